/*
 * Serializable description of one content category from the network: color, date, text, slug and
 * type strings, several int ids, and four int fields named as flags. Only description, id,
 * media_path, name and slug have getters. equals, hashCode and toString each cover all nineteen
 * fields in one fixed order, which differs from declaration order by putting logo_media_path and
 * media_path last. Any change to the field set has to be made in all three for equals and hashCode
 * to stay consistent.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCategory implements Serializable {
    private String color;
    private String created_at;
    private String description;
    private int id;
    /**
     * Stored as int rather than boolean, so equality compares the exact number held, not only zero
     * versus non-zero.
     */
    private int is_digital_cover;
    private int is_microsite;
    private int is_primary;
    private int is_webseries;
    private int logo_id;
    private String logo_media_path;
    private int media_id;
    private String media_path;
    private int meta_id;
    private String name;
    private int og_image_id;
    private int parent_id;
    private String publish_date;
    private String slug;
    private String type;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getMediaPath() {
        return media_path;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public boolean equals(Object other) {
        // Returns false at the first differing field. Strings go through Intrinsics.areEqual, so
        // two nulls match; ints are compared with ==.
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentCategory)) {
            return false;
        } else {
            ContentCategory category = (ContentCategory) other;
            if (!Intrinsics.areEqual(this.color, category.color)) {
                return false;
            } else if (!Intrinsics.areEqual(this.created_at, category.created_at)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, category.description)) {
                return false;
            } else if (this.id != category.id) {
                return false;
            } else if (this.is_digital_cover != category.is_digital_cover) {
                return false;
            } else if (this.is_microsite != category.is_microsite) {
                return false;
            } else if (this.is_primary != category.is_primary) {
                return false;
            } else if (this.is_webseries != category.is_webseries) {
                return false;
            } else if (this.logo_id != category.logo_id) {
                return false;
            } else if (this.media_id != category.media_id) {
                return false;
            } else if (this.meta_id != category.meta_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, category.name)) {
                return false;
            } else if (this.og_image_id != category.og_image_id) {
                return false;
            } else if (this.parent_id != category.parent_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.publish_date, category.publish_date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.slug, category.slug)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, category.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logo_media_path, category.logo_media_path)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.media_path, category.media_path);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold as equals order, with nulls counted as 0 and int overflow
        // wrapping. partHash is reused for every string after created_at, and zero only clears it
        // before the last one. A default instance hashes to 0. With only id set, the result is id
        // times 31 to the 15th power modulo 2 to the 32, because fifteen fields follow id.
        byte zero = 0;
        String text = this.color;
        int result;
        if (text == null) {
            result = 0;
        } else {
            result = text.hashCode();
        }

        text = this.created_at;
        int partHash;
        if (text == null) {
            partHash = 0;
        } else {
            partHash = text.hashCode();
        }

        text = this.description;

        int descriptionHash;
        if (text == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = text.hashCode();
        }

        // Adds id through meta_id, then ends with a multiply by 31 so that the name hash can be
        // added directly next.
        result = ((((((((((result * 31 + partHash) * 31 + descriptionHash) * 31 + this.id) * 31 + this.is_digital_cover) * 31 + this.is_microsite) * 31 + this.is_primary) * 31 + this.is_webseries) * 31 + this.logo_id) * 31 + this.media_id) * 31 + this.meta_id) * 31;
        text = this.name;

        if (text == null) {
            partHash = 0;
        } else {
            partHash = text.hashCode();
        }

        // Each later step also ends in a multiply by 31 for the same reason, leaving room for the
        // following field.
        result = (((result + partHash) * 31 + this.og_image_id) * 31 + this.parent_id) * 31;
        text = this.publish_date;

        if (text == null) {
            partHash = 0;
        } else {
            partHash = text.hashCode();
        }

        result = (result + partHash) * 31;
        text = this.slug;
        if (text == null) {
            partHash = 0;
        } else {
            partHash = text.hashCode();
        }

        result = (result + partHash) * 31;
        text = this.type;
        if (text == null) {
            partHash = 0;
        } else {
            partHash = text.hashCode();
        }

        result = (result + partHash) * 31;
        text = this.logo_media_path;
        if (text == null) {
            partHash = 0;
        } else {
            partHash = text.hashCode();
        }

        result = (result + partHash) * 31;
        text = this.media_path;
        partHash = zero;
        if (text != null) {
            partHash = text.hashCode();
        }

        // media_path, the final field, is added without a further multiply.
        return result + partHash;
    }

    @Override
    public String toString() {
        // Lists the fields in equals order; nulls print as null.
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentCategory(color=").append(color);
        sb.append(", created_at=").append(created_at);
        sb.append(", description=").append(description);
        sb.append(", id=").append(id);
        sb.append(", is_digital_cover=").append(is_digital_cover);
        sb.append(", is_microsite=").append(is_microsite);
        sb.append(", is_primary=").append(is_primary);
        sb.append(", is_webseries=").append(is_webseries);
        sb.append(", logo_id=").append(logo_id);
        sb.append(", media_id=").append(media_id);
        sb.append(", meta_id=").append(meta_id);
        sb.append(", name=").append(name);
        sb.append(", og_image_id=").append(og_image_id);
        sb.append(", parent_id=").append(parent_id);
        sb.append(", publish_date=").append(publish_date);
        sb.append(", slug=").append(slug);
        sb.append(", type=").append(type);
        sb.append(", logo_media_path=").append(logo_media_path);
        sb.append(", media_path=").append(media_path);
        sb.append(')');
        return sb.toString();
    }
}
