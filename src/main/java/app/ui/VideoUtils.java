/*
 * Helpers that find a playable video in a Tweet's media. findVideoMedia picks the first entity
 * that is a video or an animated GIF, and findVideoVariant picks that entity's first HLS or MP4
 * variant.
 */
package app.ui;

import com.twitter.sdk.android.core.models.MediaEntity;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public final class VideoUtils {

    public static MediaEntity findVideoMedia(Tweet tweet) {
        final List<MediaEntity> media = new ArrayList<>();
        // Media from entities is added before extendedEntities, so it is searched first; a missing
        // list is skipped.
        if (tweet.entities != null && tweet.entities.media != null) {
            media.addAll(tweet.entities.media);
        }
        if (tweet.extendedEntities != null && tweet.extendedEntities.media != null) {
            media.addAll(tweet.extendedEntities.media);
        }

        for (final MediaEntity entity : media) {
            if (entity.type != null && isVideo(entity)) {
                return entity;
            }
        }
        // Null when neither list holds a video or an animated GIF.
        return null;
    }

    public static VideoInfo.Variant findVideoVariant(MediaEntity media) {
        // Takes the first variant in list order whose content type is HLS or MP4, or null if none
        // is; media.videoInfo is dereferenced, so it must not be null.
        for (final VideoInfo.Variant videoVariant : media.videoInfo.variants) {
            if ("application/x-mpegURL".equals(videoVariant.contentType)
                    || "video/mp4".equals(videoVariant.contentType)) {
                return videoVariant;
            }
        }
        return null;
    }

    public static boolean isVideo(MediaEntity media) {
        // The comparison is exact and case-sensitive; a null type gives false.
        return "video".equals(media.type) || "animated_gif".equals(media.type);
    }
}
