/*
 * Value object for one author entry: name, numeric ids, tagline, priority, slug, image and a read
 * flag. It has no accessors of its own. toString, equals and hashCode cover the same nine fields
 * in the same order, so two records are equal only when every field matches.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final  class ContentNativeAuthorRecord implements Serializable {

    public static final int $stable = 8;
    private String name;
    private int id;
    private String tagline;
    private int media_id;
    private int priority;
    private String slug;

    private int main_author_id;

    private String authorImage;

    /**
     * Part of equality as well, so two records that match in every other field still differ when
     * only this flag differs.
     */
    private boolean isReadMark;

    @Override
    public final String toString() {
        return "ContentNativeAuthorRecord(name=" + this.name + ", id=" + this.id + ", tagline=" + this.tagline + ", media_id=" + this.media_id + ", priority=" + this.priority + ", slug=" + this.slug + ", main_author_id=" + this.main_author_id + ", authorImage=" + this.authorImage + ", isReadMark=" + this.isReadMark + ')';
    }

    @Override
    public final int hashCode() {
        // Each String field counts as 0 when null, each int goes in as is, and the boolean adds 1
        // or 0 last. With every field null, zero or false the result is 0, and setting only
        // isReadMark to true gives 1.
        int taglineHash = 0;
        int nameHash;
        if (this.name != null) {
            nameHash = this.name.hashCode();
        } else {
            nameHash = 0;
        }

        int result = nameHash * 31 + this.id;
        if (this.tagline != null) {
            taglineHash = this.tagline.hashCode();
        }

        result = (result * 31 + taglineHash) * 31 + this.media_id;
        result = result * 31 + this.priority;
        int slugHash = this.slug != null ? this.slug.hashCode() : 0;
        result = (result * 31 + slugHash) * 31 + this.main_author_id;
        result = result * 31 + (this.authorImage != null ? this.authorImage.hashCode() : 0);
        return result * 31 + (this.isReadMark ? 1 : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentNativeAuthorRecord)) {
                return false;
            } else {
                ContentNativeAuthorRecord record = (ContentNativeAuthorRecord)o;
                // Intrinsics.areEqual treats two nulls as equal, so a record with a null name
                // matches another with a null name.
                if (!Intrinsics.areEqual(this.name, record.name)) {
                    return false;
                } else if (this.id != record.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tagline, record.tagline)) {
                    return false;
                } else if (this.media_id != record.media_id) {
                    return false;
                } else if (this.priority != record.priority) {
                    return false;
                } else if (!Intrinsics.areEqual(this.slug, record.slug)) {
                    return false;
                } else if (this.main_author_id != record.main_author_id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.authorImage, record.authorImage)) {
                    return false;
                } else {
                    return this.isReadMark == record.isReadMark;
                }
            }
        } else {
            return true;
        }
    }
}
