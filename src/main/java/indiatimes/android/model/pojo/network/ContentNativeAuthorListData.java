/*
 * Holds a list of author records alongside a list of media objects and gives both lists
 * value-style toString, equals and hashCode. equals compares records first, then media, each
 * through the null-tolerant Intrinsics.areEqual.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentNativeAuthorListData implements Serializable{

    public static final int $stable = 8;
    private List<ContentNativeAuthorRecord> records;
    private List<ContentMedia> media;

    @Override
    public final String toString() {
        return "ContentNativeAuthorListData(records=" + this.records + ", media=" + this.media + ')';
    }

    @Override
    public final int hashCode() {
        // Both lists must be non-null here because their hashCode is called directly; equal lists
        // give equal hashes, in line with equals.
        int result = this.records.hashCode();
        return result * 31 + this.media.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentNativeAuthorListData)) {
                return false;
            } else {
                ContentNativeAuthorListData data = (ContentNativeAuthorListData) o;
                if (!Intrinsics.areEqual(this.records, data.records)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.media, data.media);
                }
            }
        } else {
            return true;
        }
    }
}
