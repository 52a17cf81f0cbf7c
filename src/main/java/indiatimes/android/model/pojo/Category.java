/*
 * Pairs a category image with a category name as a value type, comparing, hashing and printing the
 * two fields in the same order.
 */
package indiatimes.android.model.pojo;


import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public static final int $stable = 8;

    private String categoryImage;
    private String categoryName;

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("Category(categoryImage=");
        f.append(this.categoryImage);
        f.append(", categoryName=");
        return f.append(this.categoryName).append(')').toString();
    }

    /**
     * Computes imageHash * 31 + nameHash and counts a null image as 0. categoryName is
     * dereferenced directly and must be non-null. For example, a null image and the name "a" give
     * 0 * 31 + 97 = 97.
     */
    @Override
    public final int hashCode() {
        String str = this.categoryImage;
        return this.categoryName.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        Category category = (Category) obj;
        if (!Intrinsics.areEqual(this.categoryImage, category.categoryImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, category.categoryName)) {
            return false;
        }
        return true;
    }
}
