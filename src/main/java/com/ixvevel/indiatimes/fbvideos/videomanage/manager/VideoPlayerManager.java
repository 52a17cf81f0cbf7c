/*
 * Contract for list video playback, keyed by a MetaData type: start one item's video in its view,
 * or stop whatever plays.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.manager;

import com.ixvevel.indiatimes.fbvideos.videomanage.meta.MetaData;
import com.ixvevel.indiatimes.fbvideos.videomanage.ui.VideoPlayerView;

/** Plays the videos of a list, one at a time. */
public interface VideoPlayerManager<T extends MetaData> {

    void playNewVideo(T currentItemMetaData, VideoPlayerView videoPlayerView, String videoUrl);

    void stopAnyPlayback();
}
