/*
 * A MediaPlayer completion callback holding one ProgressBar. It only ever sets the bar to VISIBLE
 * and never hides it, so repeated completions leave it shown.
 */
package app.content;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;

import indiatimes.android.view.activity.SplashScreenActivity;
import kotlin.jvm.internal.Intrinsics;

// Shows the splash progress bar once media playback has completed.
public final class SplashProgressCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ProgressBar progressBar;
    public SplashProgressCompletionListener(final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onCompletion(MediaPlayer it) {
        final View progress = this.progressBar;
        final int defaultIndex = SplashScreenActivity.DEFAULT_INDEX;
        // Throws if the captured bar is null, with the message naming $mSplashProgress, before
        // visibility is touched.
        Intrinsics.checkNotNullParameter(progress, "$mSplashProgress");
        progress.setVisibility(View.VISIBLE);
    }
}
