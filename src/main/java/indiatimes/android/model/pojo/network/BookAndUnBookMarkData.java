/*
 * Value object for the record carried in BookAndUnBookMarkPojo's data field, with equals, hashCode
 * and toString built from all ten fields.
 */
package indiatimes.android.model.pojo.network;

import kotlin.jvm.internal.Intrinsics;

public final class BookAndUnBookMarkData {
    private String created_at;
    private String entity_action;
    private int entity_id;
    private String entity_type;
    private int id;
    private String locale_id;
    private String property_id;
    private String status;
    private String updated_at;
    private int user_id;

    @Override
    public final int hashCode() {
        // hashCode calls hashCode() directly on created_at, entity_action, entity_type, locale_id,
        // property_id and updated_at, so each of those must be non-null or a NullPointerException
        // is thrown; only status is null-guarded. Equal objects still get equal hashes because the
        // same ten fields feed both methods.
        int hashCode = ((this.created_at.hashCode() * 31) + this.entity_action.hashCode()) * 31;
        // Each step multiplies the running total by 31 and adds the next field in declaration
        // order, and int overflow simply wraps. Reordering the terms changes every hash value.
        return ((((((((hashCode + this.entity_id) * 31 + this.entity_type.hashCode()) * 31 + this.id) * 31 + this.locale_id.hashCode()) * 31 + this.property_id.hashCode()) * 31 + (this.status == null ? 0 : this.status.hashCode())) * 31 + this.updated_at.hashCode()) * 31 + this.user_id);
    }

    @Override
    public final String toString() {
        // Produces the form BookAndUnBookMarkData(created_at=..., ..., user_id=...), and null
        // fields print as the text null.
        StringBuilder sb = new StringBuilder("BookAndUnBookMarkData(created_at=");
        sb.append(this.created_at);
        sb.append(", entity_action=");
        sb.append(this.entity_action);
        sb.append(", entity_id=");
        sb.append(this.entity_id);
        sb.append(", entity_type=");
        sb.append(this.entity_type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", locale_id=");
        sb.append(this.locale_id);
        sb.append(", property_id=");
        sb.append(this.property_id);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", updated_at=");
        sb.append(this.updated_at);
        sb.append(", user_id=");
        sb.append(this.user_id);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof BookAndUnBookMarkData)) {
            return false;
        }
        BookAndUnBookMarkData bookAndUnBookMarkData = (BookAndUnBookMarkData) obj;
        // Intrinsics.areEqual is null-safe: two nulls compare equal, one null does not, and
        // otherwise String.equals decides.
        if (!Intrinsics.areEqual(this.created_at, bookAndUnBookMarkData.created_at)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entity_action, bookAndUnBookMarkData.entity_action)) {
            return false;
        }
        if (this.entity_id != bookAndUnBookMarkData.entity_id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entity_type, bookAndUnBookMarkData.entity_type)) {
            return false;
        }
        if (this.id != bookAndUnBookMarkData.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale_id, bookAndUnBookMarkData.locale_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.property_id, bookAndUnBookMarkData.property_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, bookAndUnBookMarkData.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updated_at, bookAndUnBookMarkData.updated_at)) {
            return false;
        }
        if (this.user_id != bookAndUnBookMarkData.user_id) {
            return false;
        }
        return true;
    }
}
