/*
 * Summary of a brand in a content listing: id, name, slug, type, image, size chart and designer
 * details. It does not implement Serializable. Equality checks every field, comparing the id as a
 * primitive and the Strings null-safely. The hashCode method reads every String without null
 * checks, so all of them must be set before hashing.
 */
package indiatimes.android.model.pojo.network;



import kotlin.jvm.internal.Intrinsics;

public final class ContentListingBrandSummaryData {
    public static final int $stable = 0;
    private String designer_detail;
    private String designer_image;
    /**
     * Primitive, so it reads as 0 when never assigned.
     */
    private int id;
    private String image;
    private String name;
    private String size_chart;
    private String slug;
    private String type;

    @Override
    public int hashCode() {
        // designer_detail and type are dereferenced directly, so both must be non-null. The rest
        // are folded in with the 31 multiplier.
        int result = this.designer_detail.hashCode() * 31;
        // The int id joins the sum as its raw value and is multiplied by 31 five times before type
        // is added, so it contributes id*28629151 to the total, wrapping on int overflow.
        result = ((result + this.designer_image.hashCode()) * 31 + this.id) * 31;
        result = (result + this.image.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.size_chart.hashCode()) * 31;
        result = (result + this.slug.hashCode()) * 31;
        return this.type.hashCode() + result;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, matching the order used by equals and hashCode.
        StringBuilder builder = new StringBuilder("ContentListingBrandSummaryData(designer_detail=");
        builder.append(this.designer_detail);
        builder.append(", designer_image=");
        builder.append(this.designer_image);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", image=");
        builder.append(this.image);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", size_chart=");
        builder.append(this.size_chart);
        builder.append(", slug=");
        builder.append(this.slug);
        builder.append(", type=");
        return builder.append(this.type).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentListingBrandSummaryData)) {
            return false;
        }
        ContentListingBrandSummaryData contentListingBrandSummaryData = (ContentListingBrandSummaryData) obj;
        if (!Intrinsics.areEqual(this.designer_detail, contentListingBrandSummaryData.designer_detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.designer_image, contentListingBrandSummaryData.designer_image)) {
            return false;
        }
        // The id is a primitive int, so it is compared with != rather than a null-safe helper.
        if (this.id != contentListingBrandSummaryData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, contentListingBrandSummaryData.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, contentListingBrandSummaryData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size_chart, contentListingBrandSummaryData.size_chart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, contentListingBrandSummaryData.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, contentListingBrandSummaryData.type)) {
            return false;
        }
        return true;
    }
}
