/*
 * Answer model with text fields, media and meta ids, a list of ContentOption and an optional
 * ContentMedia. guid and mediaInfo are the only fields with setters, so they can be filled in or
 * replaced after the object is built while the rest stay as constructed. Equals, hashCode and
 * toString cover all ten fields in one shared order.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAnswer implements Serializable {
    private String description;
    private String guid;
    /**
     * Set through setMediaInfo and kept alongside media_id; both take part in equality.
     */
    private ContentMedia mediaInfo;
    private int media_id;
    private int meta_id;
    /**
     * Compared with List.equals, so option order matters.
     */
    private List<ContentOption> options;
    private String share_description;
    private String share_title;
    private String title;
    private String url;

    @Override
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String description = this.description;
        int hashCode2 = (((((hashCode + (description == null ? 0 : description.hashCode())) * 31) + this.media_id) * 31) + this.meta_id) * 31;
        String url = this.url;
        int hashCode3 = (hashCode2 + (url == null ? 0 : url.hashCode())) * 31;
        String share_title = this.share_title;
        int hashCode4 = (hashCode3 + (share_title == null ? 0 : share_title.hashCode())) * 31;
        String share_description = this.share_description;
        // options.hashCode() is called without a null check, so hashCode requires a non-null list;
        // the other reference fields hash as 0 when null.
        int hashCode5 = (((hashCode4 + (share_description == null ? 0 : share_description.hashCode())) * 31) + this.options.hashCode()) * 31;
        ContentMedia contentMedia = this.mediaInfo;
        int hashCode6 = (hashCode5 + (contentMedia == null ? 0 : contentMedia.hashCode())) * 31;
        String guid = this.guid;
        if (guid != null) {
            i = guid.hashCode();
        }
        // Example: with every field null or 0 and options an empty list (hash 1), the result is
        // (1*31 + 0)*31 + 0 = 961.
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        // Prints fields in hashCode order, with mediaInfo and guid last.
        StringBuilder sb = new StringBuilder("ContentAnswer(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", media_id=");
        sb.append(this.media_id);
        sb.append(", meta_id=");
        sb.append(this.meta_id);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", share_title=");
        sb.append(this.share_title);
        sb.append(", share_description=");
        sb.append(this.share_description);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", mediaInfo=");
        sb.append(this.mediaInfo);
        sb.append(", guid=");
        sb.append(this.guid);
        sb.append(')');
        return sb.toString();
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getGuid() {
        return this.guid;
    }

    public final ContentMedia getMediaInfo() {
        return this.mediaInfo;
    }

    public final int getMediaId() {
        return this.media_id;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Fields are checked in the same order hashCode folds them, and the first mismatch returns
     * false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentAnswer)) {
            return false;
        }
        ContentAnswer contentAnswer = (ContentAnswer) obj;
        if (!Intrinsics.areEqual(this.title, contentAnswer.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, contentAnswer.description)) {
            return false;
        }
        if (this.media_id != contentAnswer.media_id) {
            return false;
        }
        if (this.meta_id != contentAnswer.meta_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, contentAnswer.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.share_title, contentAnswer.share_title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.share_description, contentAnswer.share_description)) {
            return false;
        }
        // Option lists are compared element by element through each element's equals.
        if (!Intrinsics.areEqual(this.options, contentAnswer.options)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaInfo, contentAnswer.mediaInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guid, contentAnswer.guid)) {
            return false;
        }
        return true;
    }

    /**
     * Changing guid changes equals and hashCode, so an answer must not be mutated this way while
     * it is a key in a hash-based collection.
     */
    public final void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Replaces the attached media. Null is stored and hashes as 0.
     */
    public final void setMediaInfo(ContentMedia contentMedia) {
        this.mediaInfo = contentMedia;
    }
}
