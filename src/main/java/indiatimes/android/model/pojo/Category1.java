/*
 * Holds a category record of eight string fields and ten int fields and gives it value semantics
 * over all eighteen. equals walks the fields in declaration order and returns false at the first
 * mismatch. hashCode folds the same fields in the same order as h = h * 31 + field, and toString
 * prints them in that order. A field added to the class has to be added to all three methods, or
 * equal objects could hash differently. The layout matches Child apart from the extra is_primary
 * field.
 */
package indiatimes.android.model.pojo;



import kotlin.jvm.internal.Intrinsics;

public final class Category1 {
    public static final int $stable = 0;
    private String color;
    private String created_at;
    private String description;

    /**
     * The is_ fields below are ints, not booleans, so equals and hashCode treat any two different
     * numbers as different values, not just zero versus nonzero.
     */
    private int id;

    private int is_digital_cover;

    private int is_microsite;

    private int is_primary;

    private int is_webseries;

    private int logo_id;
    private int media_id;
    private String media_path;
    private int meta_id;
    private String name;

    private int og_image_id;

    private int parent_id;
    private String publish_date;
    private String slug;
    private String type;

    /**
     * Every string field is dereferenced without a null check, so hashCode expects all eight to be
     * non-null.
     */
    @Override
    public final int hashCode() {
        int i = this.color.hashCode() * 31;
        int i1 = (i + this.created_at.hashCode()) * 31;
        // Seven of the ten ints, id through media_id, enter here in declaration order. meta_id,
        // og_image_id and parent_id follow below. Int arithmetic wraps on overflow, so the result
        // stays deterministic.
        int i2 = ((((((((i1 + this.description.hashCode()) * 31 + this.id) * 31 + this.is_digital_cover) * 31
                + this.is_microsite) * 31 + this.is_primary) * 31 + this.is_webseries) * 31 + this.logo_id) * 31
                + this.media_id) * 31;
        int i3 = ((i2 + this.media_path.hashCode()) * 31 + this.meta_id) * 31;
        int i4 = (((i3 + this.name.hashCode()) * 31 + this.og_image_id) * 31 + this.parent_id) * 31;
        int i5 = (i4 + this.publish_date.hashCode()) * 31;
        int i6 = (i5 + this.slug.hashCode()) * 31;
        // type is added without a trailing multiply because i6 already carries the final * 31. The
        // result is therefore h * 31 + type.hashCode(), where h is the fold of every earlier
        // field.
        return this.type.hashCode() + i6;
    }

    /**
     * Prints the fields in declaration order without quoting, so a null string shows as null and
     * looks the same as the text "null".
     */
    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("Category1(color=");
        f.append(this.color);
        f.append(", created_at=");
        f.append(this.created_at);
        f.append(", description=");
        f.append(this.description);
        f.append(", id=");
        f.append(this.id);
        f.append(", is_digital_cover=");
        f.append(this.is_digital_cover);
        f.append(", is_microsite=");
        f.append(this.is_microsite);
        f.append(", is_primary=");
        f.append(this.is_primary);
        f.append(", is_webseries=");
        f.append(this.is_webseries);
        f.append(", logo_id=");
        f.append(this.logo_id);
        f.append(", media_id=");
        f.append(this.media_id);
        f.append(", media_path=");
        f.append(this.media_path);
        f.append(", meta_id=");
        f.append(this.meta_id);
        f.append(", name=");
        f.append(this.name);
        f.append(", og_image_id=");
        f.append(this.og_image_id);
        f.append(", parent_id=");
        f.append(this.parent_id);
        f.append(", publish_date=");
        f.append(this.publish_date);
        f.append(", slug=");
        f.append(this.slug);
        f.append(", type=");
        return f.append(this.type).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category1)) {
            return false;
        }
        // The checks run in declaration order and stop at the first difference, so the order
        // changes only how soon a mismatch is found, not the result.
        Category1 category1 = (Category1) obj;
        if (!Intrinsics.areEqual(this.color, category1.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created_at, category1.created_at)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, category1.description)) {
            return false;
        }
        // The int comparisons are plain != checks. The string fields go through Intrinsics.areEqual.
        if (this.id != category1.id) {
            return false;
        }
        if (this.is_digital_cover != category1.is_digital_cover) {
            return false;
        }
        if (this.is_microsite != category1.is_microsite) {
            return false;
        }
        if (this.is_primary != category1.is_primary) {
            return false;
        }
        if (this.is_webseries != category1.is_webseries) {
            return false;
        }
        if (this.logo_id != category1.logo_id) {
            return false;
        }
        if (this.media_id != category1.media_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_path, category1.media_path)) {
            return false;
        }
        if (this.meta_id != category1.meta_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, category1.name)) {
            return false;
        }
        if (this.og_image_id != category1.og_image_id) {
            return false;
        }
        if (this.parent_id != category1.parent_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date, category1.publish_date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, category1.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, category1.type)) {
            return false;
        }
        return true;
    }
}
