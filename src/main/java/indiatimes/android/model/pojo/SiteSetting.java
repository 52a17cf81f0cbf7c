/*
 * Holds three Strings, ads_density, is_rb and test_name, with equality, hashing and text form
 * based on exactly those fields in that order.
 */
package indiatimes.android.model.pojo;



import kotlin.jvm.internal.Intrinsics;

public final class SiteSetting {
    public static final int $stable = 0;

    private String ads_density;
    private String is_rb;
    private String test_name;

    @Override
    public final int hashCode() {
        // Equals ads_density hash times 961 plus is_rb hash times 31 plus test_name hash; with
        // hashes 1, 2 and 3 that is 961 + 62 + 3 = 1026.
        return this.test_name.hashCode() + (this.ads_density.hashCode() * 31 + this.is_rb.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SiteSetting(ads_density=");
        sb.append(this.ads_density);
        sb.append(", is_rb=");
        sb.append(this.is_rb);
        sb.append(", test_name=");
        return sb.append(this.test_name).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SiteSetting)) {
            return false;
        }
        SiteSetting siteSetting = (SiteSetting) obj;
        return Intrinsics.areEqual(this.ads_density, siteSetting.ads_density) && Intrinsics.areEqual(this.is_rb, siteSetting.is_rb) && Intrinsics.areEqual(this.test_name, siteSetting.test_name);
    }
}
