/*
 * Value object for one category listing entry: ids, name, slug, media path, several int flags and
 * an optional ContentCoversMicrositeDataDetails. Equality and hashing cover all eighteen fields,
 * including isLoader. Because isLoader takes part in equality, a record with isLoader true never
 * equals an otherwise identical one with it false. microsite_data is the only field with a setter,
 * so it is the one piece of state that can change after the object is built.
 */
package indiatimes.android.model.pojo.network;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListingRecords {
    private String color;
    private String created_at;
    private String description;
    private int id;
    /**
     * These flags are plain ints, so equals and hashCode compare the exact number, not just zero
     * against nonzero.
     */
    private int is_digital_cover;
    private int is_microsite;
    private int is_webseries;
    /**
     * Read only by equals, hashCode and toString in this class.
     */
    private boolean isLoader;
    private int logo_id;
    private String media_path;
    private int meta_id;
    /**
     * Mutable through setMicrositeData. Because it feeds equals and hashCode, changing it while
     * the record is a HashMap key or HashSet element leaves the record stored under its old hash,
     * where lookups miss it.
     */
    private ContentCoversMicrositeDataDetails microsite_data;
    private String name;
    private int og_image_id;
    private int parent_id;
    private String publish_date;
    private String slug;
    private String type;

    @Override
    public final String toString() {
        // Fields print in the same order equals compares them, with microsite_data and isLoader
        // last rather than in declaration order.
        StringBuilder sb = new StringBuilder("CategoryListingRecords(color=");
        sb.append(this.color);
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
        sb.append(", media_path=");
        sb.append(this.media_path);
        sb.append(", meta_id=");
        sb.append(this.meta_id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", og_image_id=");
        sb.append(this.og_image_id);
        sb.append(", parent_id=");
        sb.append(this.parent_id);
        sb.append(", publish_date=");
        sb.append(this.publish_date);
        sb.append(", slug=");
        sb.append(this.slug);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", microsite_data=");
        sb.append(this.microsite_data);
        sb.append(", isLoader=");
        sb.append(this.isLoader);
        sb.append(')');
        return sb.toString();
    }

    public final int getId() {
        return this.id;
    }

    public final String getMediaPath() {
        return this.media_path;
    }

    public final ContentCoversMicrositeDataDetails getMicrositeData() {
        return this.microsite_data;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSlug() {
        return this.slug;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and objects of other types.
        if (!(obj instanceof CategoryListingRecords)) {
            return false;
        }
        CategoryListingRecords categoryListingRecords = (CategoryListingRecords) obj;
        // Comparison order matches the hashCode fold, and every reference field uses null-safe
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.color, categoryListingRecords.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.created_at, categoryListingRecords.created_at)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, categoryListingRecords.description)) {
            return false;
        }
        if (this.id != categoryListingRecords.id) {
            return false;
        }
        if (this.is_digital_cover != categoryListingRecords.is_digital_cover) {
            return false;
        }
        if (this.is_microsite != categoryListingRecords.is_microsite) {
            return false;
        }
        if (this.is_webseries != categoryListingRecords.is_webseries) {
            return false;
        }
        if (this.logo_id != categoryListingRecords.logo_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media_path, categoryListingRecords.media_path)) {
            return false;
        }
        if (this.meta_id != categoryListingRecords.meta_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, categoryListingRecords.name)) {
            return false;
        }
        if (this.og_image_id != categoryListingRecords.og_image_id) {
            return false;
        }
        if (this.parent_id != categoryListingRecords.parent_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publish_date, categoryListingRecords.publish_date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, categoryListingRecords.slug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, categoryListingRecords.type)) {
            return false;
        }
        // The nested data is compared through its own equals.
        if (!Intrinsics.areEqual(this.microsite_data, categoryListingRecords.microsite_data)) {
            return false;
        }
        if (this.isLoader != categoryListingRecords.isLoader) {
            return false;
        }
        return true;
    }

    /**
     * Replaces the nested data. Null is stored as is and hashes as 0.
     */
    public final void setMicrositeData(ContentCoversMicrositeDataDetails contentCoversMicrositeDataDetails) {
        this.microsite_data = contentCoversMicrositeDataDetails;
    }

    @Override
    public final int hashCode() {
        // Every reference field is null-guarded, so hashCode works with any field missing. Each
        // step is total*31 plus the next field value, in the same order equals uses.
        String color = this.color;
        // Holds microsite_data's hash and stays 0 when it is null.
        int i = 0;
        int hashCode = (color == null ? 0 : color.hashCode()) * 31;
        String created_at = this.created_at;
        int hashCode2 = (hashCode + (created_at == null ? 0 : created_at.hashCode())) * 31;
        String description = this.description;
        int hashCode3 = ((((((hashCode2 + (description == null ? 0 : description.hashCode())) * 31 + this.id) * 31 + this.is_digital_cover) * 31 + this.is_microsite) * 31 + this.is_webseries) * 31 + this.logo_id) * 31;
        String media_path = this.media_path;
        int hashCode4 = ((hashCode3 + (media_path == null ? 0 : media_path.hashCode())) * 31 + this.meta_id) * 31;
        String name = this.name;
        int hashCode5 = (((hashCode4 + (name == null ? 0 : name.hashCode())) * 31 + this.og_image_id) * 31 + this.parent_id) * 31;
        String publish_date = this.publish_date;
        int hashCode6 = (hashCode5 + (publish_date == null ? 0 : publish_date.hashCode())) * 31;
        String slug = this.slug;
        int hashCode7 = (hashCode6 + (slug == null ? 0 : slug.hashCode())) * 31;
        String type = this.type;
        int hashCode8 = (hashCode7 + (type == null ? 0 : type.hashCode())) * 31;
        ContentCoversMicrositeDataDetails contentCoversMicrositeDataDetails = this.microsite_data;
        if (contentCoversMicrositeDataDetails != null) {
            i = contentCoversMicrositeDataDetails.hashCode();
        }
        int i2 = (hashCode8 + i) * 31;
        // isLoader adds 1 or 0. Example: with all fields null or 0 the result is 0, and setting
        // only isLoader to true gives 0*31 + 1 = 1.
        return i2 + (this.isLoader ? 1 : 0);
    }
}
