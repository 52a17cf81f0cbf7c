/*
 * Top-level location validation reply that pairs a LocationValidationData payload with a
 * LocationValidationStatus. Equality is deep: it delegates to the equals of both nested types, so
 * two replies match when the data fields, its location and the status all match.
 */
package indiatimes.android.model.pojo.network;


import kotlin.jvm.internal.Intrinsics;

public final class LocationValidationPojo {
    public static final int $stable = 0;
    private LocationValidationData data;
    private LocationValidationStatus status;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("LocationValidationPojo(data=");
        builder.append(this.data);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(')');
        return builder.toString();
    }


    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationValidationPojo)) {
            return false;
        }
        LocationValidationPojo locationValidationPojo = (LocationValidationPojo) obj;
        if (!Intrinsics.areEqual(this.data, locationValidationPojo.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, locationValidationPojo.status)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // data is weighted by 31 and the status hash is added, each counting 0 when null, so two
        // replies with both parts null hash to 0; equal replies hash alike because the nested
        // hashCodes follow their own equals.
        int hashCode = (this.data == null ? 0 : this.data.hashCode()) * 31;
        int statusHash = 0;
        if (this.status != null) {
            statusHash = this.status.hashCode();
        }
        return hashCode + statusHash;
    }
}
