/*
 * Wraps a list of TrendingStory items and bases equality, hashing and text form on that one list,
 * so two models are equal exactly when their lists are.
 */
package indiatimes.android.model.pojo;

import android.support.v4.media.StringBuilderHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingStoriesModel {
    public static final int $stable = 8;
    /**
     * Can be null: equals compares it null-safely through Intrinsics.areEqual, but hashCode calls
     * list.hashCode() directly and throws NullPointerException when it is null.
     */
    private ArrayList<TrendingStory> list;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("TrendingStoriesModel(list=");
        builder.append(this.list);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrendingStoriesModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.list, ((TrendingStoriesModel) obj).list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }
}
