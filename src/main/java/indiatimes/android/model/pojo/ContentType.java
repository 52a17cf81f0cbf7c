/*
 * Holds a content type's string name, int id and slug as a value type whose equals, hashCode and
 * toString cover those three fields in that order.
 */
package indiatimes.android.model.pojo;


import kotlin.jvm.internal.Intrinsics;

public final class ContentType {
    public static final int $stable = 0;

    private String content_type;

    private int id;
    private String slug;

    /**
     * Computes (content_type * 31 + id) * 31 + slug, with both strings required to be non-null.
     * For content_type "a", id 2 and slug "b" it gives (3007 + 2) * 31 + 98 = 93377.
     */
    @Override
    public final int hashCode() {
        return this.slug.hashCode() + ((this.content_type.hashCode() * 31 + this.id) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("ContentType(content_type=");
        f.append(this.content_type);
        f.append(", id=");
        f.append(this.id);
        f.append(", slug=");
        return f.append(this.slug).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentType)) {
            return false;
        }
        ContentType contentType = (ContentType) obj;
        if (!Intrinsics.areEqual(this.content_type, contentType.content_type)) {
            return false;
        }
        if (this.id != contentType.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, contentType.slug)) {
            return false;
        }
        return true;
    }
}
