/*
 * Plays the YouTube video whose id arrives in the "com.toi.reader.widget.youtubeid" intent extra.
 * onCreate starts player initialization, onInitializationSuccess cues the video, and a recoverable
 * failure shows a dialog whose result in onActivityResult retries initialization. comScore is told
 * about foreground changes in onResume and onPause, and about active playback through the state
 * listener. indicator_ComUX counts started playback that has not yet ended, so the back key
 * reports inactivity only while playback is active.
 */
package com.ixvevel.indiatimes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.comscore.analytics.comScore;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;

/**
 * This is an YoutubeVideoPlayActivity to Playback Youtube video.
 */
public class YoutubeVideoPlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public static final String API_KEY = MasterFeedConstants.YOUTUBE_API_KEY;

    /**
     * Request code that ties the error dialog in onInitializationFailure to the retry in
     * onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 10;

    private String VIDEO_ID = "";
  /**
   * Goes up in onVideoStarted and down in onVideoEnded. For example, after one start and no end it
   * is 1, so pressing back calls onUxInactive.
   */
  private int indicator_ComUX = 0;
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the recovery dialog trigger a retry; other results are ignored, and
        // super is not called.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            try {
                // Retry initialization if user performed a recovery action
                getYouTubePlayerProvider().initialize(API_KEY, YoutubeVideoPlayActivity.this);
            }catch (Exception e){

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comScore.setAppContext(this.getApplicationContext());
        comScore.enableAutoUpdate(300, false);
        setContentView(R.layout.activity_youtube_video_play);
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // When this extra is missing, the player is never initialized and no analytics are sent,
        // so the screen stays empty.
        VIDEO_ID = getIntent().getStringExtra("com.toi.reader.widget.youtubeid");

        if (VIDEO_ID != null) {
            youTubePlayerView.initialize(API_KEY, YoutubeVideoPlayActivity.this);
            ConstantFunction.updateGAScreenView(getResources().getString(R.string.videos_event_name)+"Youtube" + VIDEO_ID);
            Answers.getInstance().logCustom(new CustomEvent("Youtube Video")
                    .putCustomAttribute("url","Youtube" + VIDEO_ID));

        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors, such as an outdated YouTube service, get the library's fix-it
        // dialog. Other errors show a toast with the error name.
        if (errorReason.isUserRecoverableError()) {
            // Recovery dialog lets the user fix a recoverable error
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(
                    "YouTube Error (%1$s)",
                    errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                        boolean wasRestored) {
        player.setPlayerStateChangeListener(playerStateChangeListener);
        // wasRestored is true when the player brought back its own state, so the video is cued
        // only on a fresh start. cueVideo loads the video without starting playback.
        if (!wasRestored && VIDEO_ID != null && !VIDEO_ID.isEmpty()) {
            try {
                player.cueVideo(VIDEO_ID);
            }catch (Exception e){}
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key only reports inactivity when playback was reported active and has not
            // ended.
            if (indicator_ComUX > 0) {
                comScore.onUxInactive();
            }
            Log.d(YoutubeVideoPlayActivity.class.getName(), "back button pressed");
        }
        return super.onKeyDown(keyCode, event);
    }

    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override
        public void onLoading() {
        }

        @Override
        public void onLoaded(String arg0) {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
            indicator_ComUX++;
            comScore.onUxActive();
        }

        @Override
        public void onVideoEnded() {
            comScore.onUxInactive();
            indicator_ComUX--;
            // The activity closes itself once the video finishes, after balancing the active state
            // with onUxInactive.
            finish();
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason arg0) {
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onEnterForeground in onResume, so comScore's foreground state follows this
        // activity.
        comScore.onExitForeground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        comScore.getCore().setCurrentActivityName(YoutubeVideoPlayActivity.class.getSimpleName());
        comScore.onEnterForeground();
    }
}
