/*
 * Holds a record of twenty fields: a child list, String fields such as name, slug and type, and
 * int ids and is_ values. equals, hashCode and toString all cover the fields in declaration order;
 * child takes part through List equality and each Child's own equals and hashCode, so a change
 * deep in the child list changes both the hash and the equality result.
 */
package indiatimes.android.model.pojo;



import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Record1 {
    public static final int $stable = 8;

    /**
     * List equality is order-sensitive, so the same children in another order make two records
     * unequal.
     */
    private List<Child> child;
    private String color;
    private String component;
    private String created_at;
    private String description;
    /**
     * These int fields are compared with == and hashed as raw values, so negative or zero ids
     * behave like any other number.
     */
    private int id;
    private int is_digital_cover;
    private int is_microsite;
    private int is_webseries;
    private int logo_id;
    private int media_id;
    private String media_path;
    private int meta_id;
    private String name;
    private int og_image_id;
    private String og_media_path;
    private int parent_id;
    private String publish_date;
    private String slug;
    private String type;

    @Override
    public final int hashCode() {
        // The hash is built in stages over the fields in declaration order. Each String's hash
        // is added to the running result, which is then multiplied by 31, and each int is added and then multiplied
        // by 31.
        int result = (((this.child.hashCode() * 31 + this.color.hashCode()) * 31 + this.component.hashCode()) * 31 + this.created_at.hashCode()) * 31;
        // Adds description, then six ints in a row, each step multiplying by 31, so id through
        // media_id keep their declaration order in the weights.
        result = (((((((result + this.description.hashCode()) * 31 + this.id) * 31 + this.is_digital_cover) * 31 + this.is_microsite) * 31 + this.is_webseries) * 31 + this.logo_id) * 31 + this.media_id) * 31;
        result = ((result + this.media_path.hashCode()) * 31 + this.meta_id) * 31;
        result = ((result + this.name.hashCode()) * 31 + this.og_image_id) * 31;
        result = ((result + this.og_media_path.hashCode()) * 31 + this.parent_id) * 31;
        // publish_date ends with weight 31^2 = 961 and slug with weight 31 before the return adds
        // type unscaled; for example, slug hash 2 and type hash 5 with everything else zero give
        // 67.
        result = ((result + this.publish_date.hashCode()) * 31 + this.slug.hashCode()) * 31;
        return this.type.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Record1(child=");
        sb.append(this.child);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", component=");
        sb.append(this.component);
        sb.append(", created_at=");
        sb.append(this.created_at);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", is_digital_cover=");
        sb.append(this.is_digital_cover);
        sb.append(", is_microsite=");
        sb.append(this.is_microsite);
        sb.append(", is_webseries=");
        sb.append(this.is_webseries);
        sb.append(", logo_id=");
        sb.append(this.logo_id);
        sb.append(", media_id=");
        sb.append(this.media_id);
        sb.append(", media_path=");
        sb.append(this.media_path);
        sb.append(", meta_id=");
        sb.append(this.meta_id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", og_image_id=");
        sb.append(this.og_image_id);
        sb.append(", og_media_path=");
        sb.append(this.og_media_path);
        sb.append(", parent_id=");
        sb.append(this.parent_id);
        sb.append(", publish_date=");
        sb.append(this.publish_date);
        sb.append(", slug=");
        sb.append(this.slug);
        sb.append(", type=");
        return sb.append(this.type).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Record1)) {
            return false;
        }
        Record1 record = (Record1) obj;
        // Strings and the child list use null-safe Intrinsics.areEqual and ints use ==, in
        // declaration order, so the list is compared first and its element-by-element check runs
        // before any id.
        return Intrinsics.areEqual(this.child, record.child) && Intrinsics.areEqual(this.color, record.color) && Intrinsics.areEqual(this.component, record.component) && Intrinsics.areEqual(this.created_at, record.created_at) && Intrinsics.areEqual(this.description, record.description) && this.id == record.id && this.is_digital_cover == record.is_digital_cover && this.is_microsite == record.is_microsite && this.is_webseries == record.is_webseries && this.logo_id == record.logo_id && this.media_id == record.media_id && Intrinsics.areEqual(this.media_path, record.media_path) && this.meta_id == record.meta_id && Intrinsics.areEqual(this.name, record.name) && this.og_image_id == record.og_image_id && Intrinsics.areEqual(this.og_media_path, record.og_media_path) && this.parent_id == record.parent_id && Intrinsics.areEqual(this.publish_date, record.publish_date) && Intrinsics.areEqual(this.slug, record.slug) && Intrinsics.areEqual(this.type, record.type);
    }
}
