/*
 * Shows a PlayerFragment full screen and hides its controls on a timer that each touch restarts.
 * Hiding and showing run in two phases through one Handler: the controls view changes at once, and
 * the system UI flags follow UI_ANIMATION_DELAY later. Each phase cancels the other's pending
 * step. When the user leaves the app and the device has the picture-in-picture feature on API 26
 * or later, the activity enters picture-in-picture. On finish it hands the "pos" extra it was
 * started with back to the caller.
 */
package in.slike.player.ui;

import android.annotation.SuppressLint;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.slike.player.v3core.configs.MediaConfig;

public class FullscreenPlayerActivity extends FragmentActivity {

    /**
     * Constant true, so the touch listener in onPostCreate always schedules the hide.
     */
    private static final boolean AUTO_HIDE = true;

    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;

    /**
     * Gap in milliseconds between the first phase of hide or show and its second phase.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the activity; every
     * hide and show step runs there.
     */
    private final Handler mHideHandler = new Handler();
    private final Runnable mHideRunnable = () -> hide();
    private final View.OnTouchListener mDelayHideTouchListener;
    private PictureInPictureParams.Builder mPIPBldr;
    private PlayerFragment videoFrag;

    private boolean hasPIP = false;
    private boolean mVisible;
    /**
     * Set in onStop and cleared in onStart; read when picture-in-picture ends to decide whether to
     * close the activity.
     */
    private boolean isFinished = false;

    public FullscreenPlayerActivity() {
        mDelayHideTouchListener = (view, motionEvent) -> {
            delayedHide(AUTO_HIDE_DELAY_MILLIS);
            return false;
        };
    }

    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // The fragment's root view can be null, for example once its view is destroyed, so the
            // flags are applied only when it exists.
            if (videoFrag.getView() != null)
                videoFrag.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            // Second phase of show: the controls reappear only after the delay, unless hide
            // cancels this first.
            videoFrag.getControlsView().setVisibility(View.VISIBLE);
        }
    };

    private void delayedHide(int delayMillis) {
        // Removing the pending hide before posting keeps at most one queued, so each call restarts
        // the countdown instead of adding another.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    /** The delayed hide under the static name the SDK's TaskRunnable (kind 0) calls. */
    static void runHide(FullscreenPlayerActivity activity) {
        activity.hide();
    }

    /**
     * Hides the controls at once and cancels a pending show phase, so a quick show-then-hide
     * cannot bring the controls back after the delay.
     */
    private void hide() {
        videoFrag.getControlsView().setVisibility(View.GONE);
        mVisible = false;
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    @SuppressLint("InlinedApi")
    private void show() {
        // Keeps only the layout flags, dropping fullscreen, low-profile and hide-navigation, so
        // the bars come back while the content stays laid out behind them; the pending immersive
        // phase is cancelled.
        videoFrag.getControlsView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        mVisible = true;
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Echoes the launch intent's "pos" extra, or -1 when it is absent, in a RESULT_OK intent so
     * the caller can resume that item; any exception while reading it is swallowed and finish
     * still completes.
     */
    @Override
    public void finish() {

        Intent intent2 = new Intent();
        try {
            intent2.putExtra("pos", getIntent().getIntExtra("pos", -1));
        } catch (Exception ignored) {
        }
        setResult(RESULT_OK, intent2);
        super.finish();
    }

    /**
     * Builds the picture-in-picture window from the player's last reported video size. For
     * 1920x1080 the ratio is 1920/1080 and the source rect is (0,0,1920,1080). A zero side, or any
     * exception while reading the status, falls back to 480x360.
     */
    @SuppressLint("NewApi")
    public void minimize() {
        if (!hasPIP || mPIPBldr == null)
            return; // pip not supported

        int IDEAL_WIDTH = 480;
        int IDEAL_HEIGHT = 360; // 4:3

        int width = IDEAL_WIDTH, height = IDEAL_HEIGHT;

        try {
            width = videoFrag.getPlayerService().getCurrentPlayer().getLastStatus().width;
            height = videoFrag.getPlayerService().getCurrentPlayer().getLastStatus().height;

            if (width == 0 || height == 0) {
                width = IDEAL_WIDTH;
                height = IDEAL_HEIGHT;
            }
        } catch (Exception ignored) {
        }

        Rational aspectRatio = new Rational(width, height);
        mPIPBldr.setAspectRatio(aspectRatio)
                .setSourceRectHint(new Rect(0, 0, width, height))
                .build();
        enterPictureInPictureMode(mPIPBldr.build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_player);

        // The builder exists only on API 26 and later with the feature present, so minimize's null
        // check also covers older devices.
        hasPIP = getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasPIP) {
            this.mPIPBldr = new PictureInPictureParams.Builder();
        }
        mVisible = true;
        videoFrag = PlayerFragment.getPlayer(getSupportFragmentManager(), R.id.container, R.layout.fullscreen_player, true, (MediaConfig) null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // In picture-in-picture the window is too small for controls, so they are hidden rather
        // than left to auto-hide.
        if (isInPictureInPictureMode) {
            videoFrag.getControlsView().setVisibility(View.GONE);
        } else {
            // When onStop ran before picture-in-picture ended, the activity finishes, which also
            // returns the position, instead of restoring its controls.
            if (isFinished) {
                finish();
                return;
            }
            videoFrag.getControlsView().setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Hides the controls 100 ms after start-up instead of waiting the full auto-hide delay.
        delayedHide(100);

        videoFrag.getControlsView().setOnClickListener(v -> toggle());
        // Any touch on the player shows the controls and restarts the 3000 ms countdown; returning
        // true consumes the event.
        videoFrag.getView().setOnTouchListener((v, event) -> {
            show();
            if (AUTO_HIDE) delayedHide(AUTO_HIDE_DELAY_MILLIS);
            return true;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        isFinished = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFinished = true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onUserLeaveHint() {
        // The system calls this when the user is leaving the app, for example by pressing Home,
        // which is when the player shrinks to picture-in-picture.
        minimize();
    }
}
