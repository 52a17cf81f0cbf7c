/*
 * Serializable header item that carries a description, a thumbnail, category data, counts and
 * identifiers, and exposes them to shared code through ContentInterface. equals, hashCode and
 * toString all walk the fields in constructor order. A new field must therefore go into all three
 * and into the constructor, or equal objects may hash differently. Only category and shareUrl are
 * non-final, and a ContentInterface caller can change shareUrl through setSlug.
 */
package indiatimes.android.model.pojo.local.adapterHelper;

import android.support.v4.media.StringBuilderHelper;

import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentInterface;
import indiatimes.android.model.pojo.network.ContentType;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RalroTorHeader implements Serializable, ContentInterface {
    public static final int $stable = 8;
    private final int categoryId;
    private final String description;

    /**
     * Non-final, yet assigned only in the constructor within this class. It is returned by
     * getContentCategory and takes part in equality.
     */
    private ContentCategory category;

    private final int content_id;
    private final ContentType content_type;
    private final String guid;
    private final String headline1;

    private final int videoCount;

    /**
     * Written by setSlug and returned by getTitle. It feeds equals and hashCode, so changing it
     * while the object sits in a HashSet or HashMap leaves it in the wrong bucket.
     */
    private String shareUrl;

    private final String thumbnail;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RalroTorHeader)) {
            return false;
        }
        RalroTorHeader ralroTorHeader = (RalroTorHeader) obj;
        // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal, while
        // the int fields use plain !=. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.description, ralroTorHeader.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnail, ralroTorHeader.thumbnail)) {
            return false;
        }
        if (this.categoryId != ralroTorHeader.categoryId) {
            return false;
        }
        if (this.videoCount != ralroTorHeader.videoCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guid, ralroTorHeader.guid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, ralroTorHeader.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareUrl, ralroTorHeader.shareUrl)) {
            return false;
        }
        if (this.content_id != ralroTorHeader.content_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline1, ralroTorHeader.headline1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content_type, ralroTorHeader.content_type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String description = this.description;
        int contentTypeHash = 0;
        // Each step multiplies the running value by 31 before adding the next field. A null
        // reference adds 0, and the sums wrap on int overflow.
        int afterDescription = (description == null ? 0 : description.hashCode()) * 31;
        String thumbnail = this.thumbnail;
        int afterVideoCount = (((((afterDescription + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31) + this.categoryId) * 31) + this.videoCount) * 31;
        String guid = this.guid;
        int afterGuid = (afterVideoCount + (guid == null ? 0 : guid.hashCode())) * 31;
        ContentCategory contentCategory = this.category;
        int afterCategory = (afterGuid + (contentCategory == null ? 0 : contentCategory.hashCode())) * 31;
        String shareUrl = this.shareUrl;
        int afterContentId = (((afterCategory + (shareUrl == null ? 0 : shareUrl.hashCode())) * 31) + this.content_id) * 31;
        String headline1 = this.headline1;
        int afterHeadline = (afterContentId + (headline1 == null ? 0 : headline1.hashCode())) * 31;
        ContentType contentType = this.content_type;
        if (contentType != null) {
            contentTypeHash = contentType.hashCode();
        }
        // Worked case: with every reference null and every int 0 except content_id = 1, the value
        // is 31 after content_id and 961 after headline1, so the hash is 961.
        return afterHeadline + contentTypeHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("RalroTorHeader(description=");
        builder.append(this.description);
        builder.append(", thumbnail=");
        builder.append(this.thumbnail);
        builder.append(", categoryId=");
        builder.append(this.categoryId);
        builder.append(", videoCount=");
        builder.append(this.videoCount);
        builder.append(", guid=");
        builder.append(this.guid);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", shareUrl=");
        builder.append(this.shareUrl);
        builder.append(", content_id=");
        builder.append(this.content_id);
        builder.append(", headline1=");
        builder.append(this.headline1);
        builder.append(", content_type=");
        builder.append(this.content_type);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Assigns every field directly with no null checks, so any reference field, content_type
     * included, may be null.
     */
    public RalroTorHeader(String description, String thumbnail, int categoryId, int videoCount, String guid, ContentCategory category, String shareUrl, int content_id, String headline1, ContentType content_type) {
        this.description = description;
        this.thumbnail = thumbnail;
        this.categoryId = categoryId;
        this.videoCount = videoCount;
        this.guid = guid;
        this.category = category;
        this.shareUrl = shareUrl;
        this.content_id = content_id;
        this.headline1 = headline1;
        this.content_type = content_type;
    }

    @Override
    public final ContentCategory getContentCategory() {
        return this.category;
    }

    @Override
    public final int getId() {
        return this.content_id;
    }

    /**
     * Returns shareUrl, the same field that setSlug writes, so a setSlug call changes what
     * getTitle reports.
     */
    @Override
    public final String getTitle() {
        return this.shareUrl;
    }

    @Override
    public final void setSlug(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public final ContentType getContentType() {
        return this.content_type;
    }

    /**
     * The slug accessor reads headline1, while the matching setter writes shareUrl.
     */
    @Override
    public final String getSlug() {
        return this.headline1;
    }

    /**
     * The interface image accessor is backed by guid; thumbnail is exposed separately through
     * getThumbnail.
     */
    @Override
    public final String getImage() {
        return this.guid;
    }

    /**
     * A plain int id stored beside the category object; nothing here keeps the two consistent.
     */
    public final int getCategoryId() {
        return this.categoryId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final int getVideoCount() {
        return this.videoCount;
    }
}
