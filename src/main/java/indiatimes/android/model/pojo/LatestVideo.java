/*
 * Wraps a List of Video items so it can be compared and printed as a value; equals and toString
 * use only that list, and List equality means two wrappers match only when their videos are equal
 * and in the same order.
 */
package indiatimes.android.model.pojo;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LatestVideo {
    public static final int $stable = 8;

    private List<Video> videoList;

    @Override
    public final int hashCode() {
        // Throws when videoList is null, though equals would still compare two null lists through
        // Intrinsics.areEqual.
        return this.videoList.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LatestVideo(videoList=");
        sb.append(this.videoList);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LatestVideo)) {
            return false;
        }
        return Intrinsics.areEqual(this.videoList, ((LatestVideo) obj).videoList);
    }
}
