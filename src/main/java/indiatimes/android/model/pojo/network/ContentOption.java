/*
 * Describes one answer option by id, title, media id, display order, a correctness value and an
 * attached media object. getMediaId exposes the numeric media id, while mediaInfo holds the media
 * object and is the only field with a setter. equals and hashCode cover all six fields, so
 * replacing mediaInfo changes both the option's hash and its equality.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentOption implements Serializable {

    public static final int $stable = 8;

    private int id;

    private String title;

    private int media_id;

    private int display_order;

    private ContentMedia mediaInfo;

    /**
     * Stored as an int and compared numerically in equals, not as a boolean.
     */
    private int is_correct;

    public final ContentMedia getMediaInfo() {
        return this.mediaInfo;
    }

    public final int getMediaId() {
        return this.media_id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setMediaInfo(ContentMedia mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public final String toString() {
        return "ContentOption(id=" + this.id + ", title=" + this.title + ", media_id=" + this.media_id + ", display_order=" + this.display_order + ", is_correct=" + this.is_correct + ", mediaInfo=" + this.mediaInfo + ')';
    }

    @Override
    public final int hashCode() {
        // The order is id, title, media_id, display_order, is_correct, mediaInfo. It differs from
        // the declaration order but matches toString and equals. A null title or mediaInfo counts
        // as 0, so id 1 with every other field zero or null gives 31^5 = 28629151.
        int result = this.id * 31;
        int fieldHash;
        if (this.title != null) {
            fieldHash = this.title.hashCode();
        } else {
            fieldHash = 0;
        }

        int combined = (result + fieldHash) * 31 + this.media_id;
        int displayOrder = this.display_order;
        combined = (combined * 31 + displayOrder) * 31 + this.is_correct;
        // Reset so that a null mediaInfo adds 0 rather than the title hash still held in this
        // variable.
        fieldHash = 0;
        if (this.mediaInfo != null) {
            fieldHash = this.mediaInfo.hashCode();
        }

        return combined * 31 + fieldHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentOption)) {
                return false;
            } else {
                ContentOption option = (ContentOption)o;
                if (this.id != option.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, option.title)) {
                    return false;
                } else if (this.media_id != option.media_id) {
                    return false;
                } else if (this.display_order != option.display_order) {
                    return false;
                } else if (this.is_correct != option.is_correct) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.mediaInfo, option.mediaInfo);
                }
            }
        } else {
            return true;
        }
    }
}
