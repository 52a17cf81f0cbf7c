/*
 * Pairs a trending id with a trending name, both nullable strings, as a value type with matching
 * equals, hashCode and toString.
 */
package indiatimes.android.model.pojo;


import kotlin.jvm.internal.Intrinsics;

public final class ExploreListData {
    public static final int $stable = 0;
    private String trendingId;
    private String trendingName;

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("ExploreListData(trendingId=");
        f.append(this.trendingId);
        f.append(", trendingName=");
        return f.append(this.trendingName).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreListData)) {
            return false;
        }
        ExploreListData exploreListData = (ExploreListData) obj;
        // The id is checked before the name. Both use Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.trendingId, exploreListData.trendingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trendingName, exploreListData.trendingName)) {
            return false;
        }
        return true;
    }

    /**
     * Both fields are null-checked, so hashCode works on any instance. With trendingId "a" and a
     * null trendingName it returns 97 * 31 + 0 = 3007, and with both null it returns 0.
     */
    @Override
    public final int hashCode() {
        String str = this.trendingId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.trendingName;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
