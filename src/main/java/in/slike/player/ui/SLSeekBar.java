/*
 * Connects a SeekBar and an elapsed/total time label to playback of one MediaConfig, passing user
 * drags on to a SeekBarCallback, which supplies the duration and state and performs seeks. The
 * caller builds it, calls initUI to attach the views and register it as listener, calls setMax
 * once the duration is known, then feeds each Status to updatePlaybackProgress. The bar works in
 * milliseconds: its max is the duration and its progress the position. The isSeeking flag, set
 * between the start and end of a drag, keeps status updates from moving the thumb or text under
 * the user's finger. For live streams visibility comes from a DVR check; otherwise the label's tag
 * tracks its state.
 */
package in.slike.player.ui;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;

import java.util.Formatter;
import java.util.Locale;

class SLSeekBar implements SeekBar.OnSeekBarChangeListener {
    /**
     * Log tag; messages are written only when ConfigLoader.showLogs is on.
     */
    private final String TAG_CONTROL = "slike-control";
    private SeekBar seekBar;
    private TextView timeCurrent;
    private MediaConfig config;
    private boolean isLive;
    private boolean isSimulive;
    private SeekBarCallback seekBarCallback;
    private boolean isSeeking = false;

    public SLSeekBar(MediaConfig config, boolean isLive, SeekBarCallback seekBarCallback) {
        this.config = config;
        this.isLive = isLive;
        this.seekBarCallback = seekBarCallback;
    }

    /**
     * isSimulive keeps the live time label from being rewritten.
     */
    public SLSeekBar(MediaConfig config, boolean isLive, boolean isSimulive, SeekBarCallback seekBarCallback) {
        this.config = config;
        this.isLive = isLive;
        this.isSimulive = isSimulive;
        this.seekBarCallback = seekBarCallback;
    }

    /**
     * Returns the value only when it is a boxed Long; null or any other type falls into the catch
     * and yields -1.
     */
    private long getLongValue(Object value) {
        try {
            long val = (Long) value;
            return val;
        } catch (Exception e) {

        }
        return -1;
    }

    public void initUI(SeekBar seekBar, TextView current) {
        this.seekBar = seekBar;
        this.timeCurrent = current;
        set();
    }

    private void set() {

        // Padding is 14dp on both sides, 11dp above and 5dp below, converted to pixels; this also
        // makes the instance the bar's listener.
        int deltaX = CoreUtilsBase.dp2Pixel(14.0F);
        int deltaY = CoreUtilsBase.dp2Pixel(11.0F);
        int bottomSeek = CoreUtilsBase.dp2Pixel(5.0F);
        seekBar.setPadding(deltaX, deltaY, deltaX, bottomSeek);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /*create current time mm:ss or h:mm:ss string according to the duration*/
    private String stringForTime(long timeMs) {
        StringBuilder mFormatBuilder;
        Formatter mFormatter;
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Negative times clamp to zero, and adding 500 rounds to the nearest second. For example,
        // 3725400 gives 3725 s, shown as "1:02:05", while 65400 gives 65 s, shown as "01:05".
        if (timeMs < 0) {
            timeMs = 0;
        }
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /*set seekbar progress*/
    private void setSeekBarProgress(int progress) {
        ProgressBar bar = seekBar;
        if (bar != null) {
            bar.setProgress(progress);
        }
    }


    /**
     * Narrows the millisecond value to an int for the bar.
     */
    private int progressBarValue(long duration) {
        return (int) (duration);
    }

    /**
     * For live streams the bar is visible only when the stream's video for this config has a
     * secondary and the duration exceeds 10000 ms; otherwise it is hidden.
     */
    private void setDvrSeekBar(long duration) {
        Stream stream = ConfigLoader.get().getStream(config.getId());
        if (seekBar == null) return;
        if ((stream.getVideo(config)).hasSecondary() && duration > 10000L) {
            seekBar.setVisibility(View.VISIBLE);
            return;
        }
        seekBar.setVisibility(View.GONE);
    }

    /*Updates current time and duration text and seekbar's current progress*/
    public void updatePlaybackProgress(Status currentStatus) {
        try {
            if (ConfigLoader.showLogs)
                Log.d(TAG_CONTROL, "status.currentState >>>>>>:: " + currentStatus.currentState);

            long position = currentStatus.position;
            if (isLive) {
                // Live time and progress are drawn only when the duration exceeds one minute, but
                // the label is made visible in every live case.
                if (seekBarCallback.getDuration() > 60000) {
                    String timeStr;
                    if (!isSeeking) {
                        //set current play time
                        timeStr = stringForTime((int) position);
                        timeStr = timeStr + " / " + stringForTime(seekBarCallback.getDuration());
                        if (!isSimulive && timeCurrent != null) {
                            timeCurrent.setText(timeStr);
                        }
                    }

                    if (seekBar != null) {
                        //set current seekbar progress
                        if (!isSeeking) setSeekBarProgress(progressBarValue(position));
                        //set playback buffer
                        seekBar.setSecondaryProgress(progressBarValue(0));
                    }
                }
                seekBarCallback.setVisibility(timeCurrent, true);
            } else {
                // A duration of -1 means unknown. In that case the label is hidden, but only while
                // its tag is still null, that is, before setMax has run.
                if (timeCurrent != null && seekBarCallback.getDuration() != -1L) {
                    // Updates need a tag and not "replay": setMax sets "0", and this branch marks
                    // it "1" once progress has been shown.
                    if (timeCurrent.getTag() != null && !timeCurrent.getTag().equals("replay")) {
                        timeCurrent.setTag("1");
                        seekBarCallback.setVisibility(timeCurrent, true);
                        if (!isSeeking) {
                            //set current play time
                            String timeStr = stringForTime((int) position);
                            timeStr = timeStr + " / " + stringForTime(seekBarCallback.getDuration());
                            timeCurrent.setText(timeStr);
                        }

                        if (seekBar != null) {
                            if (!isSeeking) setSeekBarProgress(progressBarValue(position));
                            seekBar.setSecondaryProgress(progressBarValue(getLongValue(0)));
                        }
                    }
                } else if (timeCurrent != null && timeCurrent.getTag() == null) {
                    seekBarCallback.setVisibility(timeCurrent, false);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Dragging in non-live mode previews the target time; for example, progress 90000 with
            // duration 300000 shows "01:30 / 05:00". All other changes are only logged.
            if (!isLive && fromUser && timeCurrent != null) {
                seekBarCallback.setVisibility(timeCurrent, true);

                String time = stringForTime(progress);
                time = time + " / " + stringForTime(seekBarCallback.getDuration());
                timeCurrent.setText(time);
                seekBarCallback.updatePreview(progress);
                return;
            }
            if (ConfigLoader.showLogs)
                Log.d(TAG_CONTROL, " progress :: " + progress);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Cancelling the control timer keeps the controls up for the whole drag.
        isSeeking = true;
        seekBarCallback.cancelControlTimer();
        seekBarCallback.showHidePreview(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        onStopTracking(seekBar);
    }

    private void onStopTracking(SeekBar seekBar) {
        try {
            isSeeking = false;
            // State 7 brings the controls back; any other state lets them hide after the timeout.
            // Unless the thumb is at or past the end, the play/pause button gets 1 for state 7 and
            // 2 otherwise, before the seek is issued and the preview hidden.
            if (seekBarCallback.getState() == 7) seekBarCallback.showControl();
            else seekBarCallback.hideAfterTimeout();

            if (seekBar.getProgress() < seekBarCallback.getDuration())
                seekBarCallback.updatePlayPauseButton(seekBarCallback.getState() == 7 ? 1 : 2);
            seekBarCallback.seekTo(seekBar.getProgress());
            seekBarCallback.showHidePreview(View.GONE);
        } catch (Exception e) {
        }
    }

    public void setMax() {
        // The max is the duration in milliseconds cast to int, and it is left unchanged when the
        // duration is -1. On the first call for non-live media, the label gets tag "0" and shows
        // "00:00 / total".
        long duration = seekBarCallback.getDuration();
        if (isLive) setDvrSeekBar(duration);

        if (timeCurrent != null && timeCurrent.getTag() == null && !isLive) {
            timeCurrent.setTag("0");
            String info = "00:00 / " + stringForTime(duration);
            timeCurrent.setText(info);

        }
        if (seekBar != null && duration != -1L) {
            seekBar.setMax((int) duration);
        }
    }
}
