/*
 * Pairs a headline with an image name and defines value equality over both strings, checking
 * headline first and then image name.
 */
package indiatimes.android.model.pojo;

import android.support.v4.media.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingStory {
    public static final int $stable = 8;
    private String headline;
    private String imageName;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("TrendingStory(headline=");
        builder.append(this.headline);
        builder.append(", imageName=");
        return StringBuilderHelper.appendAndClose(builder, this.imageName, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrendingStory)) {
            return false;
        }
        TrendingStory trendingStory = (TrendingStory) obj;
        if (!Intrinsics.areEqual(this.headline, trendingStory.headline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageName, trendingStory.imageName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with the usual 31 multiplier: for headline hash h and image hash i the result
        // is 31*h + i, wrapping on int overflow. Both fields are dereferenced here, while equals
        // accepts nulls.
        int result = this.headline.hashCode() * 31;
        return this.imageName.hashCode() + result;
    }
}
