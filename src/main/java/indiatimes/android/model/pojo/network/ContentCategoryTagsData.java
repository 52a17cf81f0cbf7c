/*
 * Response envelope holding an ArrayList of ContentCategoryTags plus a status code and message,
 * the last two reported through the base type's getStatusCode and getMessage. The initializer sets
 * data to null, code to -1 and message to null. data is the one non-final field, though the class
 * itself never reassigns it.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCategoryTagsData extends BaseContentPojo implements Serializable {
    private ArrayList<ContentCategoryTags> data;
    private final int code;
    private final String message;

    {
        data = null;
        this.code = -1;
        this.message = null;
    }

    public ContentCategoryTagsData() {
        this(null);
    }

    /**
     * The Object parameter is not read; the no-arg constructor passes null to it.
     */
    public ContentCategoryTagsData(Object ignored) {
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
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof ContentCategoryTagsData)) {
            return false;
        } else {
            ContentCategoryTagsData contentCategoryTagsData = (ContentCategoryTagsData) that;
            // List equality compares element by element in order, using
            // ContentCategoryTags.equals.
            if (!Intrinsics.areEqual(this.data, contentCategoryTagsData.data)) {
                return false;
            } else if (this.code != contentCategoryTagsData.code) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, contentCategoryTagsData.message);
            }
        }
    }

    public ArrayList<ContentCategoryTags> getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        ArrayList<ContentCategoryTags> arrayList = this.data;
        // Folds data, code and message with 31, counting nulls as 0; the defaults give (0 * 31 +
        // -1) * 31 + 0 = -31.
        return (((arrayList == null ? 0 : arrayList.hashCode()) * 31 + code) * 31 + (message != null ? message.hashCode() : 0));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentCategoryTagsData(data=").append(data);
        sb.append(", code=").append(code);
        sb.append(", message=").append(message);
        sb.append(')');
        return sb.toString();
    }
}
