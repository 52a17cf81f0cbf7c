/*
 * Product list filters type with no fields, referenced by ContentListingProductListData.
 */
package indiatimes.android.model.pojo.network;

public final class ContentListingProductListFilters {
    public static final int $stable = 0;

    public ContentListingProductListFilters() {
        // Always throws a NullPointerException.
        throw null;
    }
}
