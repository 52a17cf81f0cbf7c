/*
 * Passing true animates the bar to the new value; this two-argument setProgress exists only from
 * API 24.
 */
package compat;

import android.widget.ProgressBar;

/** Outlined API 24 call: sets a ProgressBar's progress with animation. */
public final class ProgressBarApi24 {
    private ProgressBarApi24() {
    }

    public static void setProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress, true);
    }
}
