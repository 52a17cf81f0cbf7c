/*
 * Gesture overlay for an SLPlayer. setControl works only for player type 6: it stores the config
 * and player, inflates an overlay holding an icon and a disabled progress bar, adds it beside the
 * gesture view, and registers a SlikeGestureCore on that view. The core calls back through
 * ISlikeGesture. Vertical drags on the right half change the music stream volume, vertical drags
 * on the left half change the window brightness, and horizontal drags seek the player on release
 * unless the stream is live. touchType records which of these owns the current touch, and the
 * core's enableGesture flag is switched by player status, ads and errors.
 */
package in.slike.player.v3.gestures;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import in.slike.player.v3.R;
import in.slike.player.v3.SLControl;
import in.slike.player.v3.SLControlHelper;
import in.slike.player.v3.SLControlListener;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;

public class SlikeGestureControl implements ISlikeGesture, SLControl {

    private final String TAG = "sgcontrol";
    /**
     * Brightness is handled on a 0–255 scale here: the window gets this value divided by 255, and
     * the progress bar max is set to it during brightness drags.
     */
    private final int maxBrightness = 255;

    private View gestureViewLayout;
    private Activity mActivity;
    private ViewGroup mGestureView;

    private ImageView imgGestureControl;
    private SeekBar sbGesturePercentage;
    private SLPlayer slPlayer;
    private MediaConfig mediaConfig;

    private SlikeGestureCore slikeGesture;

    private int maxHeight;
    private int maxVolume;
    /**
     * Records which gesture owns the current touch: 0 none (the core resets it on each first
     * finger down), 1 volume, 2 brightness, 3 seek. The core forwards a move only when it is
     * unclaimed or matches this type.
     */
    private int touchType = 0;
    private final int maxValueForSeek = 90;
    /**
     * Holds the last position read from the player, which is returned unchanged when no player is
     * set.
     */
    private long currentPosition = 0;

    private float currentBrightness;
    private float brightness;
    /**
     * Set by the core on finger down: 1 (volume) for the right half, 2 (brightness) for the left
     * half.
     */
    private int gestureType;
    private SLControl mainControl;
    /**
     * A live stream makes the core register with seek disabled.
     */
    private boolean isLive;

    public SlikeGestureControl(Activity activity, ViewGroup gestureView, SLControl slControl) {
        mActivity = activity;
        mGestureView = gestureView;
        mainControl = slControl;
    }

    private void buildGestureUI() {

        // The stream lookup must run before the core is registered, because isLive decides whether
        // seek gestures are enabled. A missing stream counts as not live.
        Stream stream = ConfigLoader.get().getStream(mediaConfig.getId());
        isLive = stream != null && stream.getIsLive() == 1;

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        gestureViewLayout = inflater.inflate(R.layout.slike_gesture_view, null);
        // The overlay copies the gesture view's layout params and is added to the same parent
        // after its existing children, so it gets the same size as the gesture view.
        ViewGroup.LayoutParams gestureViewLP = new ViewGroup.LayoutParams(mGestureView.getLayoutParams());
        gestureViewLayout.setLayoutParams(gestureViewLP);
        ViewGroup parentView = (ViewGroup) mGestureView.getParent();
        parentView.addView(gestureViewLayout);
        setGesture();

    }

    /**
     * Converts a horizontal drag to milliseconds: the drag's fraction of the device width times
     * the duration, capped at 90 s. Example: a 540 px drag on a 1080 px wide screen gives 0.5 ×
     * 90000 = 45000 ms for a 10-minute video, or 30000 ms for a 60 s video. Negative drags give
     * negative offsets.
     */
    private float calculateSeekDistance(float distanceX) {
        float seekToPosition;
        long max = getCurrentPlayer().getDuration();
        long maxDuration = max > 90000 ? 90000 : max; //90 seconds duration max gesture
        seekToPosition = distanceX / CoreUtilsBase.getDeviceWidth() * maxDuration;

        return seekToPosition;
    }

    private boolean gestureSeekEnable() {
        return !isLive;
    }

    private SLPlayer getCurrentPlayer() {
        return slPlayer;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setGesture() {
        sbGesturePercentage = gestureViewLayout.findViewById(R.id.seekBarGesture);
        // The progress bar only displays the level, and disabling it stops the user from dragging
        // it.
        int pad = CoreUtilsBase.dp2Pixel(15);
        sbGesturePercentage.setPadding(pad, pad, pad, pad);
        sbGesturePercentage.setEnabled(false);
        imgGestureControl = gestureViewLayout.findViewById(R.id.imgGestureControl);
        // Returning true consumes touches that land on the icon, so they are not passed on to
        // views below it.
        imgGestureControl.setOnTouchListener((v, event) -> true);

        // System brightness is read on the 0–255 setting scale, with -1 when it cannot be read. A
        // window value other than -1 means the window already overrides brightness, and that value
        // is kept.
        brightness = Settings.System.getFloat(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
        android.view.WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        if (lp.screenBrightness != -1) {
            currentBrightness = lp.screenBrightness;
        } else {
            lp.screenBrightness = brightness / maxBrightness;
        }
        // Volume gestures work on a range of 0–100 steps.
        maxVolume = 100;

        //Set gesture
        slikeGesture = new SlikeGestureCore();
        slikeGesture.registerSlikeGesture(mGestureView, gestureSeekEnable(), this);

    }

    private void setImage(int resId) {
        if (imgGestureControl != null) {
            imgGestureControl.setImageResource(resId);
        }
    }

    private void setProgressSeekBar(int percentage) {
        if (sbGesturePercentage != null) {
            sbGesturePercentage.setProgress(percentage);
        }
    }

    /**
     * Negative values are ignored. The value is applied to the music stream as an index, with
     * flags 0, so no system volume UI is shown.
     */
    private void setVolume(float val) {

        if (mActivity == null || val < 0) return;
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) val, 0);
        }
    }

    /**
     * Takes a 0–255 value and stores its 0–1 fraction on the window; for example, 128 becomes
     * about 0.502.
     */
    private void setWindowBrightness(float brightness) {
        //set to 0-1
        Window window = mActivity.getWindow();
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = brightness / maxBrightness;
        window.setAttributes(layoutParams);
    }

    @Override
    public void destroyControl() {

    }

    @Override
    public final void enableFastSeek() {
        SLControlHelper.pause(this);
    }

    /**
     * Returns the window brightness rescaled to 0–255, or the last computed value when there is no
     * activity. The core uses this as the base for brightness drags.
     */
    @Override
    public float getCurrentBrightness() {
        if (mActivity != null) {
            currentBrightness = mActivity.getWindow().getAttributes().screenBrightness * maxBrightness;
        }
        return currentBrightness;
    }

    @Override
    public long getCurrentPlayerPosition() {
        if (getCurrentPlayer() != null) {
            currentPosition = getCurrentPlayer().getPosition();
        }
        return currentPosition;
    }

    @Override
    public int getCurrentVolume() {
        // Returns the current music stream volume index, or 0 when there is no activity or no
        // audio manager.
        if (mActivity != null) {
            AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        } else {
            return 0;
        }
        return 0;
    }

    @Override
    public int getGestureType() {
        return gestureType;
    }

    @Override
    public int getTouchType() {
        return touchType;
    }

    @Override
    public final void hideCloseButton() {
        SLControlHelper.resume(this);
    }

    @Override
    public final void hideControl(boolean showCover) {
        SLControlHelper.setMuted(this, showCover);
    }

    @Override
    public final void hideFullScreenButton() {
        SLControlHelper.stop(this);
    }

    @Override
    public void hideGestureView() {
        // Hides the overlay only while it is visible. The core calls this 300 ms after each
        // release.
        if (gestureViewLayout != null && gestureViewLayout.getVisibility() == View.VISIBLE) {
            gestureViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void hideMuteButton() {

        SLControlHelper.release(this);
    }

    @Override
    public final void hideNextButton() {
        SLControlHelper.reset(this);
    }

    @Override
    public final void hidePipButton() {
        SLControlHelper.start(this);
    }

    @Override
    public final void hidePrevButton() {
        SLControlHelper.seekToStart(this);
    }

    @Override
    public final void hideSettingButton() {
        SLControlHelper.showControls(this);
    }

    @Override
    public final void hideShareButton() {
        SLControlHelper.hideControls(this);
    }

    @Override
    public final boolean isControlShowing() {
        return SLControlHelper.isFullscreen(this);
    }

    @Override
    public void onAdStatus(AdsStatus adsStatus) {
        //ad playing
        if (slikeGesture != null) {
            slikeGesture.enableGesture = false;
        }
    }

    @Override
    public void onBrightnessChange(float distanceY, float currentBrightness) {
        // These checks come first because the brightness step is derived from the gesture view's
        // height.
        if (mActivity == null || mGestureView == null) return;

        // The main controls are hidden as soon as a brightness drag is reported.
        if (mainControl != null && mainControl.isControlShowing()) {
            mainControl.hideControl(true);
        }

        if (!slikeGesture.enableGesture) return;
        //calculate total height
        maxHeight = (int) (mGestureView.getHeight() * .7);

        touchType = 2;
        sbGesturePercentage.setMax(maxBrightness);
        // distanceY is the upward travel in pixels, and each (maxHeight / 255) pixels, an integer
        // step, adds one level. Example: a 1000 px view gives maxHeight 700 and a step of 2 px, so
        // a 100 px upward drag starting from 100 gives 150.
        float calBrightness = (float) (currentBrightness + (distanceY / (maxHeight / maxBrightness)));


        if (currentBrightness != calBrightness) {
            show();
            // The result is clamped to 0–255 for both the window and the progress bar.
            if ((calBrightness > 0) && (calBrightness < maxBrightness)) {
                setWindowBrightness(calBrightness);
                setProgressSeekBar((int) calBrightness);
            } else if ((calBrightness >= maxBrightness)) {
                setWindowBrightness(maxBrightness);
                setProgressSeekBar(maxBrightness);
            } else if ((calBrightness <= 0)) {
                setWindowBrightness(0);
                setProgressSeekBar(0);
            }
        }
    }

    @Override
    public void onError(SAException exc) {
        //Error occurred
        if (slikeGesture != null) {
            slikeGesture.enableGesture = false;
        }
    }

    @Override
    public void onSeekChange(float currentX, long touchDuration) {

        if (getCurrentPlayer() == null) return;

        if (mainControl != null && mainControl.isControlShowing()) {
            mainControl.hideControl(true);
        }
        if (!slikeGesture.enableGesture) return;

        // currentX is the signed drag from finger down to release, positive for a rightward drag,
        // so seekDuration is negative for backward seeks.
        long seekDuration = (long) calculateSeekDistance(currentX);

        // Forward seeks stop at the duration and backward seeks stop at 0. Example: at 50 s into a
        // 60 s video, +30 s seeks to 60 s.
        if (currentX > 0) { //forward seek
            if (slPlayer.getDuration() <= (slPlayer.getPosition() + seekDuration)) {
                getCurrentPlayer().seekTo(slPlayer.getDuration());
            } else {
                getCurrentPlayer().seekTo(slPlayer.getPosition() + seekDuration);
            }
        } else { //backward seek
            if ((getCurrentPlayer().getPosition() + seekDuration) <= 0) {
                getCurrentPlayer().seekTo(0);
            } else {
                getCurrentPlayer().seekTo(slPlayer.getPosition() + seekDuration);
            }
        }
    }


    @Override
    public void onStatus(Status status) {
        if (slikeGesture != null) {
            // Gestures are enabled only while the player reports state 5; a null status disables
            // them.
            slikeGesture.enableGesture = status != null && status.currentState == 5;
        }
    }

    @Override
    public void onViewClicked() {

    }

    @Override
    public void onVolumeChange(float distanceY, int currentVolume) {
        //current touch duration and duration of player touched
        try {
            if (mainControl != null && mainControl.isControlShowing()) {
                mainControl.hideControl(true);
            }

            if (!slikeGesture.enableGesture) return;

            touchType = 1;

            //calculate total height
            maxHeight = (int) (mGestureView.getHeight() * .7);
            // The progress bar max here is the drag range in pixels, not the volume range.
            sbGesturePercentage.setMax(maxHeight);

            // This is the number of pixels per volume step; a 700 px range with 100 steps gives 7.
            // The bar shows the starting volume converted to pixels plus the drag.
            int perStepDistance = (maxHeight / maxVolume);
            int percent = (int) (perStepDistance * currentVolume + distanceY); //Instead of seekbar progress
            setProgressSeekBar(percent);


            int calVolume;
            // When maxHeight is under 100 px the step is 0, so the drag adds no change and there
            // is no division by zero.
            if (perStepDistance == 0) {
                calVolume = 0;
            } else {
                // Example: a 70 px upward drag with a 7 px step adds 10 to the starting volume.
                calVolume = (int) distanceY / perStepDistance;
            }

            calVolume += currentVolume;

            if (currentVolume != calVolume) {
                show();
                // The volume is clamped to 0–100 before it is applied, and 0 switches the icon to
                // the muted image.
                if (calVolume <= 0) {
                    calVolume = 0;
                } else if (calVolume >= maxVolume) {
                    calVolume = maxVolume;
                }

                setVolume(calVolume);

                if (calVolume <= 0) {
                    setImage(R.drawable.ic_gesture_volume_mute);
                } else {
                    setImage(R.drawable.ic_gesture_volume);
                }
            }
        } catch (Exception e) {
            // Any failure during the volume update is swallowed and only printed when logging is
            // on.
            if (ConfigLoader.showLogs) e.printStackTrace();
        }


    }

    /**
     * Unregisters the core's touch listener first, then removes the overlay from the gesture
     * view's parent. Either step is skipped when its object was never created.
     */
    public void removeGestureControl() {
        if (slikeGesture != null) {
            slikeGesture.unRegisterSlikeGesture();
        }
        if (gestureViewLayout != null && mGestureView != null) {
            ViewGroup parentView = (ViewGroup) mGestureView.getParent();
            parentView.removeView(gestureViewLayout);
        }
    }

    @Override
    public void setControl(MediaConfig config, SLPlayer slPlayer) {
        // For any player type other than 6, no overlay is built and no gestures are registered.
        // The player and UI set here are needed before any gesture callback runs.
        if (slPlayer.getPlayerType() != 6) {
            return;
        }
        mediaConfig = config;
        this.slPlayer = slPlayer;

        buildGestureUI();
    }

    @Override
    public final void setControl(MediaConfig config, SLPlayer slPlayer, SLControlListener listener) {
        SLControlHelper.attach(this, config, slPlayer, listener);
    }

    @Override
    public void setGestureType(int gestureType) {
        this.gestureType = gestureType;
        // Any other value keeps the current icon.
        switch (gestureType) {
            case 1:
                setImage(R.drawable.ic_gesture_volume);
                break;
            case 2:
                setImage(R.drawable.ic_gesture_brightness);
                break;
        }
    }

    @Override
    public void setSeekUI(float currentX, long touchDuration) {

        if (getCurrentPlayer() == null) return;

        // Claims the touch for seeking. The seek itself happens on release through onSeekChange,
        // which the core calls only while this touch type is 3.
        touchType = 3;


    }

    @Override
    public void setTouchType(int touchType) {
        this.touchType = touchType;
    }

    public void show() {
        if (gestureViewLayout != null) {
            gestureViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showControl(boolean shouldShowAlways) {
        SLControlHelper.setLooping(this, shouldShowAlways);
    }

    @Override
    public final void showNextButton() {
        SLControlHelper.onBuffering(this);
    }

    @Override
    public final void showPipButton() {
        SLControlHelper.onReady(this);
    }

    @Override
    public final void showPrevButton() {
        SLControlHelper.onError(this);
    }

    @Override
    public final void showTitle() {
        SLControlHelper.onComplete(this);
    }

    @Override
    public final void toggleControlVisibility(boolean showCover) {
        SLControlHelper.setAdPlaying(this, showCover);
    }

    @Override
    public final void updateMute(boolean mute) {
        SLControlHelper.setSeekable(this, mute);
    }
}
