/*
 * Holds a single nullable image string as a value type. equals, hashCode and toString look only at
 * that string.
 */
package indiatimes.android.model.pojo;


import kotlin.jvm.internal.Intrinsics;

public final class BrowseShowsItems {
    public static final int $stable = 0;

    private String image;

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("BrowseShowsItems(image=");
        return f.append(this.image).append(')').toString();
    }

    /**
     * A null image hashes to 0, which matches equals treating two null images as equal through
     * Intrinsics.areEqual.
     */
    @Override
    public final int hashCode() {
        String str = this.image;
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseShowsItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, ((BrowseShowsItems) obj).image)) {
            return false;
        }
        return true;
    }
}
