package app.ui;

import com.twitter.sdk.android.core.models.i_2;
import com.twitter.sdk.android.core.models.m_2;
import com.twitter.sdk.android.core.models.t;

import java.util.ArrayList;
import java.util.List;

public final class VideoUtils {

    /**
     * Searches the first entity group before the second and returns the first video or
     * animated_gif; returns null when none is found.
     */
    public static i_2 findVideoMedia(m_2 tweet) {
        final List<i_2> media = new ArrayList<>();
        if (tweet.d != null && tweet.d.c != null) {
            media.addAll(tweet.d.c);
        }
        if (tweet.e != null && tweet.e.c != null) {
            media.addAll(tweet.e.c);
        }

        for (final i_2 entity : media) {
            if (entity.m != null && isVideo(entity)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Returns the first HLS or MP4 variant in list order; returns null when there is none.
     */
    public static t.a_2 findVideoVariant(i_2 media) {
        for (final t.a_2 videoVariant : media.n.d) {
            if ("application/x-mpegURL".equals(videoVariant.c)
                    || "video/mp4".equals(videoVariant.c)) {
                return videoVariant;
            }
        }
        return null;
    }

    public static boolean isVideo(i_2 media) {
        return "video".equals(media.m) || "animated_gif".equals(media.m);
    }
}
