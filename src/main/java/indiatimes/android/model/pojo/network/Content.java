/*
 * Content item that satisfies ContentInterface by mapping its accessors onto fields with other
 * names. getId reads content_id, getSlug reads headline1, getImage reads guid, and getTitle and
 * setSlug both use shareUrl. Equality, hashing and toString cover all eighteen fields. category
 * and shareUrl are the only fields with setters, so they are the state that can change after the
 * object is built.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Content implements Serializable, ContentInterface {
    private int app_webview;
    /**
     * Compared with List.equals, so element order matters: [1, 2] and [2, 1] are different author
     * lists.
     */
    private List<Integer> author_ids;
    private ContentCategory category;
    private int category_id;
    private int content_id;
    private ContentStat content_stat;
    private ContentType content_type;
    private DateData date_data;
    /**
     * Compared element by element, through each element's own equals.
     */
    private List<Object> extra;
    private String guid;
    private String headline1;
    private String hype;
    private MediaIds media_ids;
    private int parent_category_id;
    private String photo_credit;
    private String shareUrl;
    private String summary;
    private String summary_text;

    /**
     * Fields are compared in the order hashCode folds them, ending with category and shareUrl.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Content)) {
            return false;
        }
        Content content = (Content) obj;
        if (this.app_webview != content.app_webview) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author_ids, content.author_ids)) {
            return false;
        }
        if (this.category_id != content.category_id) {
            return false;
        }
        if (this.content_id != content.content_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content_stat, content.content_stat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content_type, content.content_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date_data, content.date_data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extra, content.extra)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guid, content.guid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headline1, content.headline1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hype, content.hype)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_ids, content.media_ids)) {
            return false;
        }
        if (this.parent_category_id != content.parent_category_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo_credit, content.photo_credit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, content.summary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary_text, content.summary_text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, content.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareUrl, content.shareUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // author_ids, content_stat, content_type, date_data, extra and media_ids are dereferenced
        // without a null check, so hashCode throws NullPointerException if any of them is null.
        // equals still accepts nulls in those fields through Intrinsics.areEqual.
        int hashCode = ((((this.app_webview * 31) + this.author_ids.hashCode()) * 31 + this.category_id) * 31 + this.content_id) * 31;
        int hashCode2 = (((((hashCode + this.content_stat.hashCode()) * 31) + this.content_type.hashCode()) * 31 + this.date_data.hashCode()) * 31 + this.extra.hashCode()) * 31;
        String guid = this.guid;
        // Reused as shareUrl's contribution and stays 0 when it is null.
        int i = 0;
        int hashCode3 = (hashCode2 + (guid == null ? 0 : guid.hashCode())) * 31;
        String headline1 = this.headline1;
        int hashCode4 = (hashCode3 + (headline1 == null ? 0 : headline1.hashCode())) * 31;
        String hype = this.hype;
        int hashCode5 = (hashCode4 + (hype == null ? 0 : hype.hashCode())) * 31;
        int hashCode6 = ((hashCode5 + this.media_ids.hashCode()) * 31 + this.parent_category_id) * 31;
        String photo_credit = this.photo_credit;
        int hashCode7 = (hashCode6 + (photo_credit == null ? 0 : photo_credit.hashCode())) * 31;
        String summary = this.summary;
        int hashCode8 = (hashCode7 + (summary == null ? 0 : summary.hashCode())) * 31;
        String summary_text = this.summary_text;
        int hashCode9 = (hashCode8 + (summary_text == null ? 0 : summary_text.hashCode())) * 31;
        ContentCategory contentCategory = this.category;
        int hashCode10 = (hashCode9 + (contentCategory == null ? 0 : contentCategory.hashCode())) * 31;
        String shareUrl = this.shareUrl;
        if (shareUrl != null) {
            i = shareUrl.hashCode();
        }
        // Each field is added to total*31, so the result is shareUrl's hash plus 31 times the
        // total built from everything before it.
        return hashCode10 + i;
    }

    @Override
    public final String toString() {
        // Output lists fields in equals order, for example Content(app_webview=0,
        // author_ids=[...], ...), and nulls print as null.
        StringBuilder sb = new StringBuilder("Content(app_webview=");
        sb.append(this.app_webview);
        sb.append(", author_ids=");
        sb.append(this.author_ids);
        sb.append(", category_id=");
        sb.append(this.category_id);
        sb.append(", content_id=");
        sb.append(this.content_id);
        sb.append(", content_stat=");
        sb.append(this.content_stat);
        sb.append(", content_type=");
        sb.append(this.content_type);
        sb.append(", date_data=");
        sb.append(this.date_data);
        sb.append(", extra=");
        sb.append(this.extra);
        sb.append(", guid=");
        sb.append(this.guid);
        sb.append(", headline1=");
        sb.append(this.headline1);
        sb.append(", hype=");
        sb.append(this.hype);
        sb.append(", media_ids=");
        sb.append(this.media_ids);
        sb.append(", parent_category_id=");
        sb.append(this.parent_category_id);
        sb.append(", photo_credit=");
        sb.append(this.photo_credit);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", summary_text=");
        sb.append(this.summary_text);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", shareUrl=");
        sb.append(this.shareUrl);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final ContentCategory getContentCategory() {
        return this.category;
    }

    /**
     * Returns content_id, not category_id or parent_category_id.
     */
    @Override
    public final int getId() {
        return this.content_id;
    }

    /**
     * Returns shareUrl, the field setSlug writes. Example: after setSlug("a"), getTitle() returns
     * "a" while getSlug() still returns headline1.
     */
    @Override
    public final String getTitle() {
        return this.shareUrl;
    }

    /**
     * Changes shareUrl, which is part of equals and hashCode, so mutating a Content held as a hash
     * key leaves it under its old hash.
     */
    @Override
    public final void setSlug(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public final ContentType getContentType() {
        return this.content_type;
    }

    /**
     * Returns headline1, which setSlug does not touch.
     */
    @Override
    public final String getSlug() {
        return this.headline1;
    }

    @Override
    public final String getImage() {
        return this.guid;
    }

    public final int getAppWebview() {
        return this.app_webview;
    }

    public final List<Integer> getAuthorIds() {
        return this.author_ids;
    }

    public final int getCategoryId() {
        return this.category_id;
    }

    public final ContentStat getContentStat() {
        return this.content_stat;
    }

    public final DateData getDateData() {
        return this.date_data;
    }

    public final MediaIds getMediaIds() {
        return this.media_ids;
    }

    /**
     * Replaces the category returned by getContentCategory. Null is allowed and hashes as 0, but
     * the change alters equals and hashCode.
     */
    public final void setCategory(ContentCategory contentCategory) {
        this.category = contentCategory;
    }
}
