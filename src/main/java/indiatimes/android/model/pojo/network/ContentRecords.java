/*
 * Describes one content item by caption, description, type string, video id, media object and an
 * image count. The image count is the only field with a setter, and it takes part in equals and
 * hashCode with the other five, so setting it changes the item's hash. type and video_id have no
 * getters and are read only by toString, equals and hashCode.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentRecords implements Serializable{

    public static final int $stable = 8;
    private String caption;
    private String description;
    private String type;
    private String video_id;

    private ContentMedia media;

    /**
     * Not derived from the media object; setImageCount stores whatever int it is given, including
     * negatives.
     */
    private int imageCount;

    public final String getCaption() {
        return this.caption;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getImageCount() {
        return this.imageCount;
    }

    public final ContentMedia getMedia() {
        return this.media;
    }

    public final void setImageCount( int imageCount) {
        this.imageCount = imageCount;
    }

    @Override
    public final String toString() {
        return "ContentRecords(caption=" + this.caption + ", description=" + this.description + ", type=" + this.type + ", video_id=" + this.video_id + ", media=" + this.media + ", imageCount=" + this.imageCount + ')';
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order, with each null String or null media counting as 0 and
        // imageCount added last without a multiply. With every reference null and imageCount 4 the
        // result is 4. With only caption set, the result is caption.hashCode() times 31^5.
        int mediaHash = 0;
        int fieldHash;
        if (this.caption != null) {
            fieldHash = this.caption.hashCode();
        } else {
            fieldHash = 0;
        }

        // Shifts caption's contribution up by one multiplication before description's hash is
        // added, so the two strings land in different positions.
        fieldHash *= 31;
        int result;
        if (this.description != null) {
            result = this.description.hashCode();
        } else {
            result = 0;
        }

        result = (fieldHash + result) * 31;
        if (this.type != null) {
            fieldHash = this.type.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.video_id != null) {
            fieldHash = this.video_id.hashCode();
        } else {
            fieldHash = 0;
        }

        fieldHash = (result + fieldHash) * 31;
        if (this.media != null) {
            mediaHash = this.media.hashCode();
        }

        return (fieldHash + mediaHash) * 31 + this.imageCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentRecords)) {
                return false;
            } else {
                ContentRecords records = (ContentRecords)o;
                if (!Intrinsics.areEqual(this.caption, records.caption)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, records.description)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.type, records.type)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.video_id, records.video_id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.media, records.media)) {
                    return false;
                } else {
                    // The last and cheapest check, reached only when all five references compare
                    // equal.
                    return this.imageCount == records.imageCount;
                }
            }
        } else {
            return true;
        }
    }
}
