/*
 * Query description for a product list within a content listing: entity id and type, a filters
 * object, two flags, a sort field and direction, and a tag. Equality compares all eight fields,
 * the int and booleans by value and the rest null-safely. The hashCode method reads every
 * reference field directly, so each one must be set.
 */
package indiatimes.android.model.pojo.network;



import kotlin.jvm.internal.Intrinsics;

public final class ContentListingProductListData {
    public static final int $stable = 0;
    private int entity_id;
    private String entity_type;
    /**
     * Compared through ContentListingProductListFilters' equals, which that class does not
     * override, so two distinct filters objects are unequal.
     */
    private ContentListingProductListFilters filters;
    private boolean filters_off;
    private boolean is_featured;
    private String sort;
    private String sort_dir;
    private String tag;

    @Override
    public int hashCode() {
        // Starts from the raw entity_id, and each later field is added and the sum multiplied by
        // 31, so entity_id ends up weighted by 31^7.
        int result = (this.entity_id * 31 + this.entity_type.hashCode()) * 31;
        result = (this.filters.hashCode() + result) * 31;
        // Each boolean contributes 1 when true and 0 when false. Example: changing only
        // filters_off from false to true raises the hash by 31^4 = 923521, before int wrap-around.
        result = (result + (this.filters_off ? 1 : 0)) * 31;
        result = (result + (this.is_featured ? 1 : 0)) * 31;
        result = (result + this.sort.hashCode()) * 31;
        result = (result + this.sort_dir.hashCode()) * 31;
        return this.tag.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentListingProductListData(entity_id=");
        builder.append(this.entity_id);
        builder.append(", entity_type=");
        builder.append(this.entity_type);
        builder.append(", filters=");
        builder.append(this.filters);
        builder.append(", filters_off=");
        builder.append(this.filters_off);
        builder.append(", is_featured=");
        builder.append(this.is_featured);
        builder.append(", sort=");
        builder.append(this.sort);
        builder.append(", sort_dir=");
        builder.append(this.sort_dir);
        builder.append(", tag=");
        return builder.append(this.tag).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentListingProductListData)) {
            return false;
        }
        ContentListingProductListData contentListingProductListData = (ContentListingProductListData) obj;
        // Primitive fields are compared with != and the objects with Intrinsics.areEqual, in
        // declaration order.
        if (this.entity_id != contentListingProductListData.entity_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entity_type, contentListingProductListData.entity_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, contentListingProductListData.filters)) {
            return false;
        }
        if (this.filters_off != contentListingProductListData.filters_off) {
            return false;
        }
        if (this.is_featured != contentListingProductListData.is_featured) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort, contentListingProductListData.sort)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sort_dir, contentListingProductListData.sort_dir)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, contentListingProductListData.tag)) {
            return false;
        }
        return true;
    }
}
