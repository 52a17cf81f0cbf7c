/*
 * Represents a question with a title, media id, option list, media object and the position the
 * user selected. getOptions hands out the live list, and setters let callers change the title,
 * media object and selected position after construction. Every one of these fields takes part in
 * equals and hashCode, so changing a question changes its hash. A question kept in a hash-based
 * collection must not be changed while it is stored there.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentQuestion implements Serializable {

    public static final int $stable = 8;

    private int id;
    private String title;
    private int media_id;
    private List<ContentOption> options;
    private ContentMedia mediaInfo;

    /**
     * Starts at 0 like any int field. setSelectedPos overwrites it with no check against the size
     * of options.
     */
    private int selectedPos;

    public final ContentMedia getMediaInfo() {
        return this.mediaInfo;
    }

    public final int getMediaId() {
        return this.media_id;
    }

    /**
     * Returns the stored list itself, so edits made through it change this question's equality and
     * hash.
     */
    public final List<ContentOption> getOptions() {
        return this.options;
    }

    public final int getSelectedPos() {
        return this.selectedPos;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        return "ContentQuestion(id=" + this.id + ", title=" + this.title + ", media_id=" + this.media_id + ", options=" + this.options + ", mediaInfo=" + this.mediaInfo + ", selectedPos=" + this.selectedPos + ')';
    }

    @Override
    public final int hashCode() {
        // options must be non-null here because its hashCode is called directly, while a null
        // title or mediaInfo counts as 0.
        int result = this.id * 31;
        int fieldHash;
        if (this.title != null) {
            fieldHash = this.title.hashCode();
        } else {
            fieldHash = 0;
        }

        result = ((result + fieldHash) * 31 + this.media_id) * 31;
        // The options list is folded into the running hash with multiplier 31,
        // between media_id and mediaInfo.
        result = (result + this.options.hashCode()) * 31;
        fieldHash = 0;
        if (this.mediaInfo != null) {
            fieldHash = this.mediaInfo.hashCode();
        }

        return (result + fieldHash) * 31 + this.selectedPos;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentQuestion)) {
                return false;
            } else {
                ContentQuestion question = (ContentQuestion)o;
                if (this.id != question.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, question.title)) {
                    return false;
                } else if (this.media_id != question.media_id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, question.options)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mediaInfo, question.mediaInfo)) {
                    return false;
                } else {
                    return this.selectedPos == question.selectedPos;
                }
            }
        } else {
            return true;
        }
    }

    public final void setMediaInfo(ContentMedia mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    /**
     * Any int is accepted, and the new value immediately changes equals and hashCode.
     */
    public final void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
