/*
 * Holds a child category record of eight string fields and nine int fields with value semantics.
 * equals compares every field in declaration order, hashCode folds the same fields in the same
 * order with the multiplier 31, and toString prints them in that order. It has the same shape as
 * Category1 minus is_primary. Each class's equals first checks its own type, so a Child never
 * equals a Category1.
 */
package indiatimes.android.model.pojo;



import kotlin.jvm.internal.Intrinsics;

public final class Child {
    public static final int $stable = 0;
    private String color;
    private String created_at;
    private String description;

    /**
     * Stored as int, as are the is_ fields that follow, so any differing numbers make two children
     * unequal.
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

    private int parent_id;
    private String publish_date;
    private String slug;
    private String type;

    /**
     * Folds the fields as h = h * 31 + field, starting from color. Every string field is
     * dereferenced directly, so all eight must be non-null before hashing.
     */
    @Override
    public final int hashCode() {
        int i = this.color.hashCode() * 31;
        int i1 = (i + this.created_at.hashCode()) * 31;
        // The seven ints from id to media_id enter here in declaration order. is_primary is
        // absent, so the multiplier chain has one step fewer than in Category1.
        int i2 = (((((((i1 + this.description.hashCode()) * 31 + this.id) * 31 + this.is_digital_cover) * 31
                + this.is_microsite) * 31 + this.is_webseries) * 31 + this.logo_id) * 31 + this.media_id) * 31;
        int i3 = ((i2 + this.media_path.hashCode()) * 31 + this.meta_id) * 31;
        int i4 = (((i3 + this.name.hashCode()) * 31 + this.og_image_id) * 31 + this.parent_id) * 31;
        int i5 = (i4 + this.publish_date.hashCode()) * 31;
        int i6 = (i5 + this.slug.hashCode()) * 31;
        // Example: raising parent_id by 1 raises the hash by 31 cubed = 29791, modulo int
        // wraparound, because publish_date, slug and type follow it and each adds one multiply by
        // 31.
        return this.type.hashCode() + i6;
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("Child(color=");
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

    /**
     * Returns false at the first differing field. Two null strings count as equal through
     * Intrinsics.areEqual, and the ints are compared with plain !=.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Child)) {
            return false;
        }
        Child child = (Child) obj;
        if (!Intrinsics.areEqual(this.color, child.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created_at, child.created_at)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, child.description)) {
            return false;
        }
        if (this.id != child.id) {
            return false;
        }
        if (this.is_digital_cover != child.is_digital_cover) {
            return false;
        }
        if (this.is_microsite != child.is_microsite) {
            return false;
        }
        if (this.is_webseries != child.is_webseries) {
            return false;
        }
        if (this.logo_id != child.logo_id) {
            return false;
        }
        if (this.media_id != child.media_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_path, child.media_path)) {
            return false;
        }
        if (this.meta_id != child.meta_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, child.name)) {
            return false;
        }
        if (this.og_image_id != child.og_image_id) {
            return false;
        }
        if (this.parent_id != child.parent_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date, child.publish_date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, child.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, child.type)) {
            return false;
        }
        return true;
    }
}
