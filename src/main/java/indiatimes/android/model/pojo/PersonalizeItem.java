/*
 * Wraps one String, categoryName, so that equals, hashCode and toString all reduce to that string.
 */
package indiatimes.android.model.pojo;


import kotlin.jvm.internal.Intrinsics;

public final class PersonalizeItem {
    public static final int $stable = 8;

    private String categoryName;

    @Override
    public final int hashCode() {
        return this.categoryName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersonalizeItem(categoryName=");
        return sb.append(this.categoryName).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalizeItem)) {
            return false;
        }
        // Null-safe comparison through Intrinsics.areEqual, which matches two null names as well
        // as two equal strings.
        return Intrinsics.areEqual(this.categoryName, ((PersonalizeItem) obj).categoryName);
    }
}
