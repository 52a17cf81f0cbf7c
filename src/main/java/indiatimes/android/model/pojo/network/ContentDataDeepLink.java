/*
 * Pairs a ContentData item with a type string and gives the pair value equality, hashing and a
 * readable string. Two instances are equal when each field is equal or both are null.
 */
package indiatimes.android.model.pojo.network;


import kotlin.jvm.internal.Intrinsics;

public final class ContentDataDeepLink {
    public static final int $stable = 8;
    private ContentData data;
    private String type;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDataDeepLink)) {
            return false;
        }
        ContentDataDeepLink contentDataDeepLink = (ContentDataDeepLink) obj;
        if (!Intrinsics.areEqual(this.data, contentDataDeepLink.data)) {
            return false;
        }
        // The type is compared only after data matches, and two null types count as equal.
        return Intrinsics.areEqual(this.type, contentDataDeepLink.type);
    }

    public final ContentData getData() {
        return this.data;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Only data is multiplied by 31, so both fields null give 0, and null data with type "a" gives
     * 97, the hash of "a".
     */
    public final int hashCode() {
        ContentData contentData = this.data;
        int typeHash = 0;
        int hashCode = (contentData == null ? 0 : contentData.hashCode()) * 31;
        String str = this.type;
        if (str != null) {
            typeHash = str.hashCode();
        }
        return hashCode + typeHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDataDeepLink(data=");
        builder.append(this.data);
        builder.append(", type=");
        return builder.append(this.type).append(')').toString();
    }
}
