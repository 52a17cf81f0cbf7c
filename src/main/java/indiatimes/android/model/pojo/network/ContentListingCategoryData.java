/*
 * Node of a category tree in a content listing, holding identifiers, names, images, labels,
 * flash-sale fields and a list of child nodes of the same type. Because children holds more
 * ContentListingCategoryData, toString, equals and hashCode each recurse through the whole
 * subtree, so their cost grows with its size. The two flash-sale date Strings are the only fields
 * hashCode null-checks, and every other reference field must be set before hashing.
 */
package indiatimes.android.model.pojo.network;



import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentListingCategoryData {
    public static final int $stable = 8;
    private String category_type;
    /**
     * Holds the child categories. List equality and hashing visit each child in order, so two
     * trees are equal only when their children match position by position.
     */
    private List<ContentListingCategoryData> children;
    /**
     * Kept as an int and compared by value, and hashCode adds it directly.
     */
    private int flash_sale;
    private String fs_end_date;
    private String fs_start_date;
    private String id;
    private String image;
    private String is_offer_listing;
    private String label;
    private String level;
    private String name;
    private String parent_id;
    private String slug;
    private String thumb_image;

    @Override
    public int hashCode() {
        // category_type is dereferenced directly. children is folded in, then
        // flash_sale is added as a raw int before *31.
        int result = ((this.category_type.hashCode() * 31 + this.children.hashCode()) * 31 + this.flash_sale) * 31;
        String fsStartDate = this.fs_start_date;
        // The sale dates are optional, so a null start or end date adds 0 instead of failing.
        // Example: with both null the running value is simply multiplied by 31 twice.
        result = (result + (fsStartDate == null ? 0 : fsStartDate.hashCode())) * 31;
        String fsEndDate = this.fs_end_date;
        result = (result + (fsEndDate != null ? fsEndDate.hashCode() : 0)) * 31;
        // The remaining Strings, id through slug, are folded in declaration order.
        result = (result + this.id.hashCode()) * 31;
        result = (result + this.image.hashCode()) * 31;
        result = (result + this.is_offer_listing.hashCode()) * 31;
        result = (result + this.label.hashCode()) * 31;
        result = (result + this.level.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.parent_id.hashCode()) * 31;
        result = (result + this.slug.hashCode()) * 31;
        // thumb_image is added last without a multiplier, so it is the only term with weight 1.
        return this.thumb_image.hashCode() + result;
    }

    @Override
    public String toString() {
        // Each child's own toString is embedded through the list, so the output for deep trees can
        // be long.
        StringBuilder builder = new StringBuilder("ContentListingCategoryData(category_type=");
        builder.append(this.category_type);
        builder.append(", children=");
        builder.append(this.children);
        builder.append(", flash_sale=");
        builder.append(this.flash_sale);
        builder.append(", fs_start_date=");
        builder.append(this.fs_start_date);
        builder.append(", fs_end_date=");
        builder.append(this.fs_end_date);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", is_offer_listing=");
        builder.append(this.is_offer_listing);
        builder.append(", label=");
        builder.append(this.label);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", parent_id=");
        builder.append(this.parent_id);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", thumb_image=");
        return builder.append(this.thumb_image).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentListingCategoryData)) {
            return false;
        }
        ContentListingCategoryData contentListingCategoryData = (ContentListingCategoryData) obj;
        // Comparison follows toString order: category_type, then the children subtree, then
        // flash_sale as a primitive, then each String null-safely. The first mismatch returns
        // false, so a differing category_type returns before any child is visited.
        if (!Intrinsics.areEqual(this.category_type, contentListingCategoryData.category_type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.children, contentListingCategoryData.children)) {
            return false;
        }
        if (this.flash_sale != contentListingCategoryData.flash_sale) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fs_start_date, contentListingCategoryData.fs_start_date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fs_end_date, contentListingCategoryData.fs_end_date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, contentListingCategoryData.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, contentListingCategoryData.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.is_offer_listing, contentListingCategoryData.is_offer_listing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, contentListingCategoryData.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, contentListingCategoryData.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, contentListingCategoryData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parent_id, contentListingCategoryData.parent_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, contentListingCategoryData.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb_image, contentListingCategoryData.thumb_image)) {
            return false;
        }
        return true;
    }
}
