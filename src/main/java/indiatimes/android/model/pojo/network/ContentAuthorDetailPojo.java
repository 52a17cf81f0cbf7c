/*
 * Wraps a single ContentAuthor in a response envelope with a status code and message, which it
 * reports through the base type's getStatusCode and getMessage. The instance initializer sets data
 * to null, code to -1 and message to null, and no code in the class assigns them afterwards.
 * getData and getAuthor return the same field.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAuthorDetailPojo extends BaseContentPojo implements Serializable {
    private final ContentAuthor data;
    private final int code;
    private final String message;

    {
        data = null;
        this.code = -1;
        this.message = null;
    }

    public ContentAuthorDetailPojo() {
        this(0);
    }

    /**
     * The int parameter is not read; the no-arg constructor forwards 0 here, and the field values
     * come only from the initializer block.
     */
    public ContentAuthorDetailPojo(int ignored) {
    }

    @Override
    public int getStatusCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentAuthorDetailPojo)) {
            return false;
        } else {
            ContentAuthorDetailPojo pojo = (ContentAuthorDetailPojo) other;
            if (!Intrinsics.areEqual(this.data, pojo.data)) {
                return false;
            } else if (this.code != pojo.code) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, pojo.message);
            }
        }
    }

    public ContentAuthor getData() {
        return this.data;
    }

    /** The author under the name the author page reads it by. */
    public ContentAuthor getAuthor() {
        return this.data;
    }

    @Override
    public int hashCode() {
        // Folds data, code and message with multiplier 31, treating nulls as 0; with the
        // initializer values this gives (0 * 31 + -1) * 31 + 0 = -31.
        ContentAuthor author = this.data;
        int messageHash = 0;
        int result;
        if (author == null) {
            result = 0;
        } else {
            result = author.hashCode();
        }

        result = (result * 31 + this.code) * 31;
        String text = this.message;
        if (text != null) {
            messageHash = text.hashCode();
        }

        return result + messageHash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentAuthorDetailPojo(data=").append(data);
        sb.append(", code=").append(code);
        sb.append(", message=").append(message);
        sb.append(')');
        return sb.toString();
    }
}
