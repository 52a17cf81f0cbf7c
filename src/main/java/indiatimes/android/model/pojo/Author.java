/*
 * Holds one author's profile as seven private fields and gives it value semantics. equals compares
 * every field, hashCode folds the same fields in the same order with the multiplier 31, and
 * toString prints them in that order. Two Author objects with equal fields therefore hash alike
 * and can serve as keys in hash-based sets and maps.
 */
package indiatimes.android.model.pojo;



import kotlin.jvm.internal.Intrinsics;

public final class Author {
    public static final int $stable = 8;

    private String description;
    private String designation;
    private int id;
    private int media_id;
    private String name;
    private String slug;
    /**
     * Typed as Object, so equality and hashing for this field depend on whatever runtime type it
     * holds.
     */
    private Object social;

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("Author(description=");
        f.append(this.description);
        f.append(", designation=");
        f.append(this.designation);
        f.append(", id=");
        f.append(this.id);
        f.append(", media_id=");
        f.append(this.media_id);
        f.append(", name=");
        f.append(this.name);
        f.append(", slug=");
        f.append(this.slug);
        f.append(", social=");
        f.append(this.social);
        f.append(')');
        return f.toString();
    }

    /**
     * Folds description, designation, id, media_id, name, slug and social as h = h * 31 + field.
     * designation, name and slug are dereferenced without a null check, so hashCode expects all
     * three to be non-null.
     */
    @Override
    public final int hashCode() {
        // A null description or social contributes 0, matching equals and toString, which accept nulls.
        return (this.social == null ? 0 : this.social.hashCode()) + (((((((this.description == null ? 0 : this.description.hashCode()) * 31 + this.designation.hashCode()) * 31 + this.id) * 31) + this.media_id) * 31 + this.name.hashCode()) * 31 + this.slug.hashCode()) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Author)) {
            return false;
        }
        Author author = (Author) obj;
        if (!Intrinsics.areEqual(this.description, author.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.designation, author.designation)) {
            return false;
        }
        // The int fields are compared by value. Only the object fields go through Intrinsics.areEqual.
        if (this.id != author.id) {
            return false;
        }
        if (this.media_id != author.media_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, author.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, author.slug)) {
            return false;
        }
        return Intrinsics.areEqual(this.social, author.social);
    }
}
