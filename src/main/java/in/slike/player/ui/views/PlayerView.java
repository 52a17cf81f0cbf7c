/*
 * Inflates the player layout into this RelativeLayout and fronts the playback controls, the error
 * overlay, the loading spinner, the video container and a background image. Player status, ad
 * status and errors arrive through its public methods and are passed on to the SLControl, while
 * this class shows or hides the overlay views. Tapping the error view runs retry. setLifeCycle
 * supplies the media status used for fallback messages and ties the control to a lifecycle.
 */
package in.slike.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import in.slike.player.ui.R;
import in.slike.player.v3.SLControl;
import in.slike.player.v3.SlikePlayer2;
import in.slike.player.v3.views.ErrorView;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;

public class PlayerView extends RelativeLayout {

    private SLControl control;
    private ErrorView errorView;
    private ProgressBar progressBar;
    private FrameLayout layoutContainer;
    /**
     * Null until setLifeCycle sets it; it is passed to CoreUtilsBase.getMsg whenever a fallback
     * message is looked up.
     */
    private IMediaStatus mediaStatus = null;
    private ImageView playerBackground = null;
    private int measuredHeight = 0; // Height captured after the view's first layout pass.
    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public static void captureMeasuredHeight(PlayerView playerView) {
        playerView.measuredHeight = playerView.getMeasuredHeight();
    }

    /**
     * Returns 0 until the runnable posted in init has run, and later resizes do not change it
     * because only init posts the capture.
     */
    public int getFirstMeasuredHeight() {
        return this.measuredHeight;
    }

    /**
     * The clicked view is ignored; ViewClickDispatcher kind 0 routes here so that a shared
     * listener can trigger retry.
     */
    public static void handleRetryClick(PlayerView playerView, View v) {
        playerView.retry();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The child lookups must come after inflate, since the ids live in player_layout. post defers
     * the height capture to a queued runnable that runs after construction.
     */
    private void init(Context context) {
        View.inflate(context, R.layout.player_layout, this);
        control = findViewById(R.id.control);
        errorView = findViewById(R.id.errorview);
        progressBar = findViewById(R.id.progress);
        layoutContainer = findViewById(R.id.container);
        errorView.setOnClickListener(v -> retry());
        playerBackground = findViewById(R.id.showPlayerBackground);
        post(() -> {
            captureMeasuredHeight(this);
        });
    }

    /**
     * When offline, the error view stays up and only its text changes. When online, the error view
     * is hidden before the player retries, so a new failure can show it again through onError.
     */
    private void retry() {
        if (!CoreUtilsBase.isNetworkAvailable()) {
            errorView.setText(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_internet));
        } else {
            errorView.setVisibility(GONE);
            SlikePlayer2.get().retry();
        }
    }

    public void destroyControl() {
        control.destroyControl();
     }

    public void enableFastSeek() {
        if (control != null) control.enableFastSeek();
    }

    /**
     * Returns the resource id of the container, not the view; getLayoutContainer returns the
     * FrameLayout itself.
     */
    public int getContainer() {
        return R.id.container;
    }

    public SLControl getControl() {
        return control;
    }

    public ErrorView getErrorView() {
        return errorView;
    }

    public FrameLayout getLayoutContainer() {
        return layoutContainer;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * These hide and show helpers do nothing when the control was not found in the layout.
     */
    public void hideCloseButton() {
        if (control != null) control.hideCloseButton();
    }

    public void hideFullScreenButton() {
        if (control != null) control.hideFullScreenButton();
    }

    public void hideMuteButton() {
        if (control != null) control.hideMuteButton();
    }

    public void hideNextButton() {
        if (control != null) control.hideNextButton();
    }

    public void hidePipButton() {
        if (control != null) control.hidePipButton();
    }

    public void hidePrevButton() {
        if (control != null) control.hidePrevButton();
    }

    public void hideSettingButton() {
        if (control != null) control.hideSettingButton();
    }

    public void hideShareButton() {
        if (control != null) control.hideShareButton();
    }

    public void onAdStatus(AdsStatus adsStatus) {
        control.onAdStatus(adsStatus);
    }

    /**
     * Uses the exception's own message, or the localized generic message when the exception or its
     * message is null. The spinner is hidden last so that it does not sit on top of the error.
     */
    public void onError(SAException exception) {
        if (exception != null && exception.getMessage() != null) {
            errorView.setText(exception.getMessage());
        } else {
            errorView.setText(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_something_went_wrong));
        }
        errorView.setVisibility(VISIBLE);
        control.onError(exception);
        showProgress(false);
    }

    public void onStatus(Status status) {
        control.onStatus(status);
    }

    /**
     * Registers the control as an observer of this lifecycle and keeps the media status for later
     * message lookups.
     */
    public void setLifeCycle(Lifecycle lifyCycle, IMediaStatus mediaStatus2) {
        lifyCycle.addObserver(this.control);
        mediaStatus = mediaStatus2;
    }

    /**
     * Only switches between GONE and VISIBLE, so a view that is INVISIBLE stays INVISIBLE in both
     * branches; showPlayerBackground and showProgress follow the same rule.
     */
    public void showHideErrorView(boolean isShow) {
        if (isShow) {
            if (errorView.getVisibility() == GONE) errorView.setVisibility(VISIBLE);
        } else {
            if (errorView.getVisibility() == VISIBLE) errorView.setVisibility(GONE);
        }
    }
    public void showNextButton() {
        if (control != null) control.showNextButton();
    }

    public void showPipButton() {
        if (control != null) control.showPipButton();
    }
    public void showPlayerBackground(boolean isShow) {
        if (isShow) {
            if (playerBackground.getVisibility() == GONE) playerBackground.setVisibility(VISIBLE);
        } else {
            if (playerBackground.getVisibility() == VISIBLE) playerBackground.setVisibility(GONE);
        }
    }
    public void showPrevButton() {
        if (control != null) control.showPrevButton();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            if (progressBar.getVisibility() == GONE) progressBar.setVisibility(VISIBLE);
        } else {
            if (progressBar.getVisibility() == VISIBLE) progressBar.setVisibility(GONE);
        }
    }

    public void showTitle() {
        if (control != null) control.showTitle();
    }
}
