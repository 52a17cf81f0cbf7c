/*
 * Carries one boolean flag as a value type whose equals, hashCode and toString depend only on that
 * flag.
 */
package indiatimes.android.model.pojo;



public final class BrowseShowsHeader {
    public static final int $stable = 0;

    private boolean isShowBrowseShowsHeader;

    @Override
    public final String toString() {
        return new StringBuilder("BrowseShowsHeader(isShowBrowseShowsHeader=").append(this.isShowBrowseShowsHeader).append(')').toString();
    }

    /**
     * Maps the flag to 1 when true and 0 when false. Headers with the same flag share a hash, and
     * headers with different flags never collide.
     */
    @Override
    public final int hashCode() {
        boolean z = this.isShowBrowseShowsHeader;
        if (z) {
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseShowsHeader)) {
            return false;
        }
        if (this.isShowBrowseShowsHeader != ((BrowseShowsHeader) obj).isShowBrowseShowsHeader) {
            return false;
        }
        return true;
    }
}
