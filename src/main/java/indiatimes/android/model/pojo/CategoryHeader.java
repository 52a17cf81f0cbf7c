package indiatimes.android.model.pojo;



public final class CategoryHeader {
    public static final int $stable = 8;

    private boolean isCategoryVisible;

    @Override
    public final String toString() {
        return new StringBuilder("CategoryHeader(isCategoryVisible=").append(this.isCategoryVisible).append(')').toString();
    }

    @Override
    public final int hashCode() {
        boolean z = this.isCategoryVisible;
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
        if (!(obj instanceof CategoryHeader)) {
            return false;
        }
        if (this.isCategoryVisible != ((CategoryHeader) obj).isCategoryVisible) {
            return false;
        }
        return true;
    }
}
