/*
 * Immutable tag entry with a name, a slug and an integer id, compared and hashed by all three. No
 * constructor is declared, so the default one applies and the initializer gives every instance
 * tag_id -1, name All and an empty slug.
 */
package indiatimes.android.model.pojo.network;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCategoryTags {
    private final String name;
    private final String slug;
    private final int tag_id;

    {
        this.tag_id = -1;
        this.name = "All";
        this.slug = "";
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof ContentCategoryTags)) {
            return false;
        } else {
            ContentCategoryTags contentCategoryTags = (ContentCategoryTags) that;
            if (this.tag_id != contentCategoryTags.tag_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, contentCategoryTags.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.slug, contentCategoryTags.slug);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes in the same order as equals: tag_id, then name, then slug. Each is multiplied by
        // a different power of 31, so moving a value from one field to another changes the hash.
        return (tag_id * 31 + name.hashCode()) * 31 + slug.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentCategoryTags(tag_id=").append(tag_id);
        sb.append(", name=").append(name);
        sb.append(", slug=").append(slug);
        sb.append(')');
        return sb.toString();
    }
}
