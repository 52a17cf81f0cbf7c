/*
 * Wraps one nullable country string and makes equality and hashing depend on it alone, so two
 * locations with the same country, or two with no country, are equal.
 */
package indiatimes.android.model.pojo.network;


import kotlin.jvm.internal.Intrinsics;

public final class LocationValidationLocation {
    public static final int $stable = 0;
    private String country;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("LocationValidationLocation(country=");
        builder.append(this.country);
        builder.append(')');
        return builder.toString();
    }


    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationValidationLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, ((LocationValidationLocation) obj).country)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null country hashes to 0, which matches equals, where two null countries count as
        // equal.
        if (this.country == null) {
            return 0;
        }
        return this.country.hashCode();
    }
}
