/*
 * Contract between a seek bar handler and the player controls: seeking, preview updates, control
 * visibility, timers, play/pause state and duration.
 */
package in.slike.player.ui;

import android.view.View;

interface SeekBarCallback
{
    void showControl();
    void setVisibility(View view, boolean isVisible);
    void cancelControlTimer();
    void seekTo(int progress);
    void hideAfterTimeout();
    void updatePreview(int progress);
    int  getState();
    long getDuration();
    void updatePlayPauseButton(int id);
    void showHidePreview(int vis);
}
