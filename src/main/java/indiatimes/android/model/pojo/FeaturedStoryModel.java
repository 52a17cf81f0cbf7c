/*
 * Wraps one ArrayList of FeaturedStory objects as a value: equals, hashCode and toString read only
 * that list, so two models whose lists hold equal stories in the same order compare equal, hash
 * alike and print the same.
 */
package indiatimes.android.model.pojo;


import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedStoryModel {
    public static final int $stable = 8;

    private ArrayList<FeaturedStory> list;

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeaturedStoryModel(list=");
        sb.append(this.list);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeaturedStoryModel)) {
            return false;
        }
        // Equal exactly when both lists compare equal under Intrinsics.areEqual.
        return Intrinsics.areEqual(this.list, ((FeaturedStoryModel) obj).list);
    }
}
