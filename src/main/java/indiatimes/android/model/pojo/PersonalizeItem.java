package indiatimes.android.model.pojo;

import android.support.v4.media.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one category name; equality and hash come from that name alone, and a null name makes
 * hashCode throw.
 */
public final class PersonalizeItem {
    public static final int $stable = 8;

    private String categoryName;

    @Override
    public final int hashCode() {
        return this.categoryName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = e_2.f("PersonalizeItem(categoryName=");
        return e_2.d(sb, this.categoryName, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonalizeItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryName, ((PersonalizeItem) obj).categoryName);
    }
}
