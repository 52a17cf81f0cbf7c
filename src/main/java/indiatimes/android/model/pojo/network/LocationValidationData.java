/*
 * Data part of a location validation reply: business, IP address, a nested
 * LocationValidationLocation and a boolean status. equals and hashCode cover the same four fields
 * in the same order, and the nested location is compared through its own equals, which looks only
 * at the country.
 */
package indiatimes.android.model.pojo.network;


import builders.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LocationValidationData {
    public static final int $stable = 0;
    private String business;
    private String ip_address;
    private LocationValidationLocation location;
    private boolean status;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("LocationValidationData(business=");
        builder.append(this.business);
        builder.append(", ip_address=");
        builder.append(this.ip_address);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", status=");
        return StringBuilderUtils.appendAndBuild(builder, this.status, ')');
    }


    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationValidationData)) {
            return false;
        }
        LocationValidationData locationValidationData = (LocationValidationData) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
        // strings or a null location compare without throwing.
        if (!Intrinsics.areEqual(this.business, locationValidationData.business)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ip_address, locationValidationData.ip_address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, locationValidationData.location)) {
            return false;
        }
        return this.status == locationValidationData.status;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each reference field adds 0 when null, and status adds 1 or 0 last. Example: business
        // "a" (hash 97) with everything else null or false gives 97*31*31*31 = 2889727.
        int hashCode = ((((this.business == null ? 0 : this.business.hashCode()) * 31) + (this.ip_address == null ? 0 : this.ip_address.hashCode())) * 31) + (this.location != null ? this.location.hashCode() : 0);
        return (hashCode * 31) + (this.status ? 1 : 0);
    }
}
