package indiatimes.android.model.pojo;

import android.support.v4.media.e_2;

import b0.f0_2;

public final class CategoryHeader {
    public static final int $stable = 8;

    private boolean isCategoryVisible;

    @Override
    public final String toString() {
        return f0_2.g(e_2.f("CategoryHeader(isCategoryVisible="), this.isCategoryVisible, ')');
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
