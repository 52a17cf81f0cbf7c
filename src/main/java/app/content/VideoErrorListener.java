/*
 * Handles a playback error of a VideoView by hiding the video and showing a ProgressBar in its
 * place. All three references are fixed at construction, and the handler changes only the two
 * views.
 */
package app.content;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import indiatimes.android.view.activity.SplashScreenActivity;

// When the splash video cannot play, hides it and leaves the progress bar on screen.
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final SplashScreenActivity activity;
    public final VideoView videoView;
    public final ProgressBar progressBar;

    public VideoErrorListener(SplashScreenActivity activity, VideoView videoView, ProgressBar progressBar) {
        this.activity = activity;
        this.videoView = videoView;
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // GONE rather than INVISIBLE also removes the video from layout, so the progress bar does
        // not sit beside an empty box.
        this.videoView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
