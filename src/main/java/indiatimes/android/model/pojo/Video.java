/*
 * Holds a video path and a description. equals, hashCode and toString all take path first and then
 * description, and none of them fails on null fields.
 */
package indiatimes.android.model.pojo;

import android.support.v4.media.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Video {
    public static final int $stable = 0;
    private String videoDescription;
    private String videoPath;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("Video(videoPath=");
        builder.append(this.videoPath);
        builder.append(", videoDescription=");
        return StringBuilderHelper.appendAndClose(builder, this.videoDescription, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Video)) {
            return false;
        }
        Video video = (Video) obj;
        if (!Intrinsics.areEqual(this.videoPath, video.videoPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoDescription, video.videoDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String path = this.videoPath;
        int descriptionHash = 0;
        // A null field adds 0, so with both fields null the hash is 0, and with only a path of
        // hash h it is 31*h.
        int hashCode = (path == null ? 0 : path.hashCode()) * 31;
        String description = this.videoDescription;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return hashCode + descriptionHash;
    }
}
