/*
 * Value holder for an ad setup: a showAds flag, an ad unit id, and lists of banner widths and
 * heights. It is Serializable and gives field-by-field equals, hashCode and toString, so two
 * instances with the same four values compare and hash alike.
 */
package indiatimes.android.model.pojo.network;



import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleAdsConfig implements Serializable {
    public static final int $stable = 8;
    private String adUnitId;
    private List<Integer> bannerHeight;
    private List<Integer> bannerWidth;
    private boolean showAds;

    @Override // java.lang.Object
    public final int hashCode() {
        int showAdsHash = this.showAds ? 1 : 0;
        // Folds the fields in the order showAds (1 or 0), adUnitId (0 when null), bannerWidth,
        // bannerHeight, multiplying by 31 between steps. Both lists are dereferenced here, so they
        // must be non-null before hashing, though equals accepts null lists. Example: showAds
        // true, null id and two empty lists (hash 1 each) give ((1*31+0)*31+1)*31+1 = 29823.
        return this.bannerHeight.hashCode() + ((((showAdsHash != 0 ? 1 : showAdsHash) * 31) + (this.adUnitId == null ? 0 : this.adUnitId.hashCode())) * 31 + this.bannerWidth.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("GoogleAdsConfig(showAds=");
        builder.append(this.showAds);
        builder.append(", adUnitId=");
        builder.append(this.adUnitId);
        builder.append(", bannerWidth=");
        builder.append(this.bannerWidth);
        builder.append(", bannerHeight=");
        builder.append(this.bannerHeight);
        builder.append(')');
        return builder.toString();
    }


    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoogleAdsConfig)) {
            return false;
        }
        GoogleAdsConfig googleAdsConfig = (GoogleAdsConfig) obj;
        if (this.showAds != googleAdsConfig.showAds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adUnitId, googleAdsConfig.adUnitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerWidth, googleAdsConfig.bannerWidth)) {
            return false;
        }
        return Intrinsics.areEqual(this.bannerHeight, googleAdsConfig.bannerHeight);
    }
}
