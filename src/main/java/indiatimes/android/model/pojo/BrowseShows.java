/*
 * Wraps one list of BrowseShowsItems so that a whole list compares and hashes as a value. equals,
 * hashCode and toString all delegate to that list.
 */
package indiatimes.android.model.pojo;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BrowseShows {
    public static final int $stable = 8;

    private List<BrowseShowsItems> browseShowsList;

    @Override
    public final String toString() {
        StringBuilder f = new StringBuilder("BrowseShows(browseShowsList=");
        f.append(this.browseShowsList);
        f.append(')');
        return f.toString();
    }

    /**
     * Delegates to List.hashCode and expects the list to be non-null. An empty list hashes to 1
     * under the List contract.
     */
    @Override
    public final int hashCode() {
        return this.browseShowsList.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseShows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.browseShowsList, ((BrowseShows) obj).browseShowsList)) {
            return false;
        }
        return true;
    }
}
