// Stand-in for the video site's Android player API (not served). This build has no API key and no
// player service: every initialization fails with SERVICE_MISSING.
package com.google.android.youtube.player;

/** A player; none is ever handed out here. */
public interface YouTubePlayer {

    void cueVideo(String videoId);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /** What gives players. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told how initialization ended. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    /** Why playback failed. */
    enum ErrorReason {
        UNKNOWN
    }

    /** Told of the playback state. */
    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }
}
