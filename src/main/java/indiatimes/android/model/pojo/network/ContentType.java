/*
 * Names a content type by a type string, a numeric id and a slug. Only content_type has a getter,
 * but all three fields drive equals and hashCode.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentType implements Serializable {


    public static final int $stable = 0;

    private String content_type;
    private int id;

    private String slug;

    public final String getContentType() {
        return this.content_type;
    }

    @Override
    public final String toString() {
        return "ContentType(content_type=" + this.content_type + ", id=" + this.id + ", slug=" + this.slug + ')';
    }

    @Override
    public final int hashCode() {
        // A null String counts as 0, so a null content_type, id 3 and a null slug give
        // (0*31+3)*31+0 = 93.
        int slugHash = 0;
        int result;
        if (this.content_type != null) {
            result = this.content_type.hashCode();
        } else {
            result = 0;
        }

        result = result * 31 + this.id;
        if (this.slug != null) {
            slugHash = this.slug.hashCode();
        }

        return result * 31 + slugHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentType)) {
                return false;
            } else {
                ContentType type = (ContentType)o;
                // Compares content_type, then id, then slug; two nulls match through
                // Intrinsics.areEqual.
                if (!Intrinsics.areEqual(this.content_type, type.content_type)) {
                    return false;
                } else if (this.id != type.id) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.slug, type.slug);
                }
            }
        } else {
            return true;
        }
    }
}
