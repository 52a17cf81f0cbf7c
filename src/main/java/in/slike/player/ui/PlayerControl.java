/*
 * Android view that overlays playback controls on a player. The constructor inflates a base layout
 * with a poster and a big play icon, and setControl later inflates a live or on-demand control
 * layout into controlContainer and wires its buttons. The player pushes Status and AdsStatus
 * updates into onStatus and onAdStatus, whose integer states drive control visibility, the play
 * button icon, the poster and a live slate with a countdown. Clicks go back to the SLPlayer, with
 * next, previous and picture-in-picture first offered to an optional SLControlListener, while a
 * delayed runnable on mHandler hides the controls after the configured timeout. setControl must
 * run before most methods have control views to act on, and destroyControl releases the control
 * view, handler, timer and poster request.
 */
package in.slike.player.ui;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import in.slike.player.ui.views.settings.ISettingsCallback;
import in.slike.player.ui.views.settings.SettingsHelper;
import in.slike.player.v3.AdWrapper;
import in.slike.player.v3.SLControl;
import in.slike.player.v3.SLControlListener;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3.SlikePlayer2;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.livehandling.LiveStatusMDO;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.squareup.picasso.Picasso;

/**
 * Also a lifecycle observer; onPause and onResume do nothing until setControl has supplied a
 * player.
 */
public class PlayerControl extends FrameLayout implements View.OnClickListener, LifecycleObserver, SLControl {

    private static final String TAG_CONTROL = "slike-control";
    private SLPlayer player = null;
    private MediaConfig config = null;
    private FrameLayout controlContainer;
    private FrameLayout containerSetting;
    private FrameLayout rootControlLayout;
    private NetworkImageView posterImage;
    private ImageButton liveCircle;
    private View controlView=null;
    private View bottomView, topView, midView;


    /**
     * Bound to the constructing thread's looper; destroyControl clears and nulls it and setControl
     * recreates it on the main looper, so every use checks for null.
     */
    private Handler mHandler = new Handler();
    private ImageView play = null;
    private ImageView pip = null;
    private ImageView next = null;
    private ImageView prev = null;
    private ImageView fullscreen = null;
    private ImageView share = null;
    private ImageView crossButton = null;
    private ImageView imgSetting = null;
    private ImageView mute = null;
    private TextView mediaTitle = null;
    private SLSeekBar slSeekBar = null;
    private ThumbnailView thumbnailView;
    private RelativeLayout seekBack, seekForward;
    private TextView seekBackText, seekForwardText;

    private boolean isLive = false;
    private boolean isSettingShowing = false;
    private boolean isFullScreen = false;
    /**
     * Set by ad state 22 and cleared by 23; while set, the default branch of onAdStatus leaves the
     * poster alone.
     */
    private boolean showProgressForceful = false;
    /**
     * Requested visibility of optional buttons; the hide and show methods record them so that
     * initControlUI applies the same choice to a control view inflated by a later setControl.
     */
    private boolean isCloseBtn = true;
    private boolean isShareBtn = true;
    private boolean isFSBtn = true;
    private boolean isSettingsBtn = true;
    private boolean isMuteBtn = true;
    private boolean isFastSeek = false;
    private boolean showTitle = false;
    private boolean showPip = false;
    private boolean showNext = false;
    private boolean showPrev = false;
    /**
     * True from ad state 53 until 54; isAdInProgress combines it with the AdWrapper check.
     */
    private boolean isDaiAdInProgress = false;
    /**
     * Toggled by the DVR button: true while the secondary stream plays, false while on the live
     * stream.
     */
    public boolean isDVRRunning=false;
    /**
     * Lazily created buffer and formatter shared by stringForTime; the buffer is emptied at the
     * start of each call.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private Stream stream;
    private ImageView childThumb;
    private RelativeLayout liveSlateView;
    private ImageView parentThumb;
    private TextView hours;
    private TextView minutes;
    private TextView seconds;
    private TextView liveStatus;
    private RelativeLayout countdownTimerLayout;
    private ImageView bigPlayICon;
    private Runnable mRunnable = null;
    /**
     * Pending Volley poster request, kept so destroyControl can cancel it.
     */
    private ImageLoader.ImageContainer imageContainer;
    private CountDownTimer countDownTimer;
    private ConfigResolver resolver = ConfigResolver.get();
    private Button jumpToLiveDVR;
    /**
     * Last duration seen in onStatus; SLSeekBar reads it through the callback's getDuration, and
     * stringForTime formats it for the replay label.
     */
    private long duration;
    private TextView timeCurrent;
    private TextView textViewAdResume;
    /**
     * -1 until the first update; becomes 3 only when the replay icon is set and 2 or 4 in state 5,
     * and onStatus skips its state-12 branch while it is 3.
     */
    private int lastButtonStatus = -1;

    private SLControlListener slControlListener;

    public PlayerControl(Context context) {
        this(context, null);
    }

    public PlayerControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the base layout is inflated here; the control layout waits for setControl, which needs
     * the stream to choose between the live and on-demand layouts.
     */
    public PlayerControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        int layoutId = R.layout.base_layout;

        // Passing this as root attaches the base layout directly to this frame, so both lookups
        // below search it.
        View mainUIView = inflater.inflate(layoutId, this);

        controlContainer = mainUIView.findViewById(R.id.controlContainer);

        initBaseUI(mainUIView);
    }

    /**
     * Fades the view from opaque to transparent over 200 ms, then removes it from layout.
     */
    private void fadeOutAndHideImage(final ImageView img) {

        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(200);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation does not keep its end state by default, so without setting
                // GONE here the image would reappear once the fade ended.
                img.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationStart(Animation animation) {}
        });
        img.startAnimation(fadeOut);
    }

    private String getPosterUrl(Stream stream) {

        // Picks the first non-empty of poster, thumb and image, in that order; an empty result
        // makes loadLiveSlateBackground use the bundled background drawable.
        return !TextUtils.isEmpty(stream.getPoster()) ? stream.getPoster() : !TextUtils.isEmpty(stream.getThumb())?  stream.getThumb() :  !TextUtils.isEmpty(stream.getImage())?stream.getImage() : "";
    }

    /**
     * Returns the listener's answer for pip, next and prev; true tells onClick the event is
     * handled and skips its own hiding, while no listener or any other id gives false.
     */
    private boolean handleClickEvents(int id) {

        if (slControlListener != null) {

            if (R.id.pip == id) {
                return slControlListener.onPipClick(id);

            } else if (R.id.next == id) {
                return slControlListener.onNextClick(id);

            } else if (R.id.prev == id) {
                return slControlListener.onPrevClick(id);
            }
        }

        return false;
    }

    /*
     * Hide Control
     */
    /** The delayed hide of the controls under the static name the SDK's DeferredRunnable calls. */
    static void hideControlOf(PlayerControl control) {
        control.hideControl();
    }

    /**
     * Same as hideControl(false), so the controls stay visible in the player states that method
     * exempts.
     */
    private void hideControl() {
        hideControl(false);
    }

    /**
     * Applies one visibility to the header, centre and bottom views together; the settings panel
     * uses GONE to clear them and VISIBLE to restore them.
     */
    private void hideControlItem(int status) {
        if (topView != null)
            topView.setVisibility(status);

        if (bottomView != null)
            bottomView.setVisibility(status);

        if (midView != null)
            midView.setVisibility(status);
    }

    /**
     * Cancelling the countdown keeps a pending onFinish from starting simulive playback after the
     * slate is gone.
     */
    private void hideLiveSlate() {
        liveSlateView.setVisibility(View.GONE);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    private void initBaseUI(View mainUIView) {

        bigPlayICon = mainUIView.findViewById(R.id.bigPlayICon);
        posterImage = mainUIView.findViewById(R.id.img_video_poster);
        bigPlayICon.setOnClickListener(this);

        // The big play icon is only offered when autoplay is off; showControl(boolean) refuses to
        // show controls while it is visible.
        boolean isAutoPlay = ConfigLoader.get().getPlayerConfig().isAutoPlay();
        bigPlayICon.setVisibility(isAutoPlay ? GONE : VISIBLE);
    }

    /**
     * Called by setControl after isLive, slSeekBar and thumbnailView are set and config is
     * non-null, because this method reads all four.
     */
    private void initControlUI(View viewList, Stream stream) {

        rootControlLayout = viewList.findViewById(R.id.rootControlLayout);
        topView = viewList.findViewById(R.id.header_view);
        bottomView = viewList.findViewById(R.id.centerControl);
        midView = viewList.findViewById(R.id.bottom_holder);

        play = viewList.findViewById(R.id.play);
        play.setOnClickListener(this);

        pip = viewList.findViewById(R.id.pip);
        pip.setOnClickListener(this);
        setVisibility(pip, showPip);

        mute = viewList.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        setVisibility(mute, isMuteBtn);

        try {
            // Next, previous and the fast-seek buttons are only looked up for non-live,
            // non-simulive streams; otherwise their fields stay null and the null checks elsewhere
            // skip them.
            if (!isLive){
                if(stream != null && !stream.isSimulive()) {
                    next = viewList.findViewById(R.id.next);
                    next.setOnClickListener(this);
                    setVisibility(next, showNext);

                    prev = viewList.findViewById(R.id.prev);
                    prev.setOnClickListener(this);
                    setVisibility(prev, showPrev);

                    seekBackText =  viewList.findViewById(R.id.seek_back_text);
                    if (seekBackText != null) {
                        // The rewind step is divided by 1000 with integer division, so a rewind of
                        // 10000 shows 10 and 15500 shows 15.
                        seekBackText.setText(String.valueOf(ConfigLoader.get().getPlayerConfig().getRewind() / 1000));
                    }

                    seekBack = viewList.findViewById(R.id.seek_back);
                    if (seekBack != null) {
                        seekBack.setOnClickListener(this);
                    }

                    // Shown only after enableFastSeek has set isFastSeek; setVisibility also
                    // ignores a null view.
                    setVisibility(seekBack, isFastSeek);

                    seekForwardText = viewList.findViewById(R.id.seek_forward_text);
                    if(seekForwardText != null)
                        seekForwardText.setText(String.valueOf(ConfigLoader.get().getPlayerConfig().getForward() / 1000));

                    seekForward = viewList.findViewById(R.id.seek_forward);
                    if(seekForward != null)
                        seekForward.setOnClickListener(this);

                    setVisibility(seekForward, isFastSeek);
                }
            }
        } catch (Exception ignored) {}


        fullscreen = viewList.findViewById(R.id.fullscreen);
        fullscreen.setOnClickListener(this);
        setVisibility(fullscreen, isFSBtn);

        share = viewList.findViewById(R.id.share);
        share.setOnClickListener(this);
        setVisibility(share, isShareBtn);

        crossButton = viewList.findViewById(R.id.crossButton);
        crossButton.setOnClickListener(this);
        setVisibility(crossButton, isCloseBtn);

        imgSetting = viewList.findViewById(R.id.imgSetting);
        imgSetting.setOnClickListener(this);
        setVisibility(imgSetting, isSettingsBtn);

        timeCurrent = viewList.findViewById(R.id.tv_video_time);
        liveCircle=viewList.findViewById(R.id.liveCircle);

        mediaTitle = viewList.findViewById(R.id.tv_media_title);
        // The title is rendered through Html.fromHtml, so markup in it is interpreted rather than
        // shown literally.
        mediaTitle.setText(Html.fromHtml(resolver.getMediaTitle(config)));

        // INVISIBLE rather than GONE keeps the title's space in the layout, and
        // updateFullscreenButton toggles between the same two states.
        if (showTitle)
            mediaTitle.setVisibility(VISIBLE);
        else
            mediaTitle.setVisibility(INVISIBLE);

        textViewAdResume = viewList.findViewById(R.id.textViewAdResume);

        final SeekBar playerSeekBar = viewList.findViewById(R.id.mediacontroller_progress);

        // A live stream replaces the seek bar with the live label; the DVR button is only wired
        // when the stream's video has a secondary source.
        if (stream.getIsLive() == 1) {

            timeCurrent.setText(R.string.live);
            playerSeekBar.setVisibility(GONE);
            timeCurrent.setVisibility(VISIBLE);
            if(stream.getVideo(config).hasSecondary())
            {
                jumpToLiveDVR =viewList.findViewById(R.id.dvrButton);
                jumpToLiveDVR.setText(R.string.gotodvr);
                jumpToLiveDVR.setVisibility(VISIBLE);
                jumpToLiveDVR.setOnClickListener(this);
            }

        }

        // Looked up from this whole view tree rather than the inflated control view, and kept
        // hidden until the settings button is pressed.
        containerSetting = findViewById(R.id.containerSetting);
        containerSetting.setVisibility(View.GONE);

        RelativeLayout layoutPreview = viewList.findViewById(R.id.layoutPreview);
        ImageView imgSeekPreview = viewList.findViewById(R.id.imgSeekPreview);
        TextView tvPreviewTime = viewList.findViewById(R.id.tvPreviewTime);

        // The config's poster wins over the stream image; loadPosterImage ignores an empty URL.
        loadPosterImage(config.getPoster() != null ? config.getPoster().toString() : stream.getImage());

        // Live streams never get a seek bar, so slSeekBar stays unbound to any view for them.
        if(!isLive && slSeekBar != null) {
            slSeekBar.initUI(playerSeekBar, timeCurrent);
        }

        if (thumbnailView != null) {
            thumbnailView.initUI(tvPreviewTime, imgSeekPreview, playerSeekBar, layoutPreview);
        }

        // Cached for showLiveSlate, hideLiveSlate and the countdown's onTick.
        liveSlateView = viewList.findViewById(R.id.liveSlateView);
        parentThumb = viewList.findViewById(R.id.parentThumb);
        childThumb = viewList.findViewById(R.id.childThumb);
        liveStatus = viewList.findViewById(R.id.liveText);
        hours = viewList.findViewById(R.id.hours);
        minutes = viewList.findViewById(R.id.minutes);
        seconds = viewList.findViewById(R.id.seconds);
        countdownTimerLayout = viewList.findViewById(R.id.countDownTimer);



    }

    /**
     * Covers both ads reported by AdWrapper and the DAI ad flagged through onAdStatus; while true,
     * showControl(boolean) and setVisibility do nothing.
     */
    private boolean isAdInProgress() {
        return AdWrapper.get().isAdInProgress() || isDaiAdInProgress;
    }

    private void loadLiveSlateBackground(Stream stream) {
        String imgUrl = getPosterUrl(stream);

        if (TextUtils.isEmpty(imgUrl)) {
            Picasso.get().load(R.drawable.background).into(parentThumb, null);
            Picasso.get().load(R.drawable.background).into(childThumb, null);
        } else {
            Picasso.get().load(imgUrl).into(parentThumb, null);
            Picasso.get().load(imgUrl).into(childThumb, null);
        }

        // Both copies of the image are dimmed, the back one more, so the slate text stays readable
        // over them.
        parentThumb.setAlpha(0.3f);
        childThumb.setAlpha(0.5f);
    }

    /**
     * Shows the pre-event countdown or the ended message over forcibly hidden controls; the stream
     * is fetched again by config id so its current live status is used.
     */
    private void showLiveSlate() {

        hideControl(true);
        liveSlateView.setVisibility(View.VISIBLE);

        final Stream stream = ConfigLoader.get().getStream(config.getId());

        final LiveStatusMDO liveStatusMDO = stream.getLiveStatusMDO();
        // Without live status the slate stays visible but gets no background, countdown or
        // message.
        if (liveStatusMDO == null)
            return;

        loadLiveSlateBackground(stream);

        // Status -1 starts the countdown and status 0 shows the ended message; any other value
        // leaves the slate with only its background.
        if (liveStatusMDO.getEvtstatus() == -1) {

            liveStatus.setVisibility(View.GONE);
            countdownTimerLayout.setVisibility(View.VISIBLE);

            if (stream.isSimulive()) {
                // Simulive counts down against server time, falling back to the device clock when
                // the result is missing or not a number.
                stream.getCurrentServerTime(new IGenericListener() {
                    @Override
                    public void onLoaded(Object result, SAException e) {

                        try {

                            // The event time is compared in seconds, matching the device fallback
                            // of currentTimeMillis divided by 1000.
                            long nowTime = Long.parseLong(result.toString());
                            startTimer(stream, liveStatusMDO.getEvttime() -  nowTime);

                        } catch (Exception ex) {
                            startTimer(stream, liveStatusMDO.getEvttime() -  System.currentTimeMillis() / 1000);
                        }
                    }
                });

            } else
                startTimer(stream, liveStatusMDO.getEvttime() - (System.currentTimeMillis() / 1000));

        } else if (liveStatusMDO.getEvtstatus() == 0) {
            // Hides the countdown in favour of a fixed message at 20 sp.
            liveStatus.setVisibility(View.VISIBLE);
            countdownTimerLayout.setVisibility(View.GONE);
            liveStatus.setText("Live event has been ended");
            liveStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }

    /**
     * Volley's listener shows the default drawable while loading and on failure; showPoster then
     * makes the poster visible and, because it is not an app event, hides the control layout.
     */
    private void loadPosterImage(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            if (posterImage != null) {
                ImageLoader imageLoader = Volley.get().getImageLoader();
                final int resId =R.drawable.bg_image_default;
                imageContainer = imageLoader.get(imgUrl, ImageLoader.getImageListener(posterImage, resId, resId));
                posterImage.setImageUrl(imgUrl, imageLoader);
            }

            showPoster(View.VISIBLE, false);

        }
    }

    /**
     * The control layout is only shown for an app event asking for VISIBLE, for example onPause
     * with state 12; every other call hides it.
     */
    private void showPoster(int visibility, boolean isAppEvent) {

        if(rootControlLayout!=null) {
            if (!isAppEvent || visibility != VISIBLE)
                rootControlLayout.setVisibility(GONE);
            else
                rootControlLayout.setVisibility(VISIBLE);
        }

        if (posterImage == null)
            return;

        // During any ad the poster is removed outright, whatever was requested.
        if (isAdInProgress()) {
            posterImage.setVisibility(View.GONE);
            return;
        }

        // Showing is immediate while hiding fades out, and nothing happens when the poster already
        // has the requested visibility.
        if (posterImage != null && posterImage.getVisibility() != visibility) {
            if (visibility == View.VISIBLE)
                posterImage.setVisibility(visibility);
            else
                fadeOutAndHideImage(posterImage);
        }
    }

    /**
     * Takes seconds, so 3725 gives a 3,725,000 ms timer ticking every second; a zero or negative
     * length, when the event time has passed, makes CountDownTimer finish at once.
     */
    private void startTimer(final Stream stream, long duration) {

        if (countDownTimer != null)
            countDownTimer.cancel();

        countDownTimer = new CountDownTimer(1000 * duration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // For 3,725,000 ms: hours is 1, minutes 62 minus 60 is 2, and seconds 3725 minus
                // 62 times 60 is 5, shown as 01, 02 and 05.
                hours.setText(String.format("%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished)));
                minutes.setText(String.format("%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));
                seconds.setText(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                // Only simulive acts on expiry, closing the slate and asking the player to start
                // the simulive stream; for other streams the last tick stays on screen.
                if (stream.isSimulive()) {
                    hideLiveSlate();

                    if (player != null && config != null)
                        player.playSimulive(config);
                }

            }
        }.start();
    }

    /**
     * Negative times become zero and milliseconds are rounded to the nearest second: 3,725,400 ms
     * gives 1:02:05 and 59,600 ms rounds to 60 s, giving 01:00.
     */
    private String stringForTime(long timeMs) {
        if (formatBuilder == null) {
            formatBuilder = new StringBuilder();
        } else {
            formatBuilder.setLength(0);
        }
        if (formatter == null) {
            formatter = new Formatter(formatBuilder, Locale.getDefault());
        }
        if (timeMs < 0)
            timeMs = 0;
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        // Hours appear only when non-zero; otherwise the format is minutes and seconds, both
        // padded to two digits.
        return (hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds)
                : formatter.format("%02d:%02d", minutes, seconds)).toString();
    }

    /**
     * Mode 1 shows the enter-fullscreen icon and hides a visible title, while mode 2 shows the
     * exit icon and reveals an invisible title, whatever showTitle holds; other modes change
     * nothing.
     */
    private void updateFullscreenButton(int videoDisplayMode) {
        if (fullscreen != null) {
            if (videoDisplayMode == 1) {
                isFullScreen = false;
                fullscreen.setImageResource(R.drawable.ic_slike_fullscreen);

                if (mediaTitle != null && mediaTitle.getVisibility() == VISIBLE)
                    mediaTitle.setVisibility(INVISIBLE);

            } else if (videoDisplayMode == 2) {
                isFullScreen = true;
                fullscreen.setImageResource(R.drawable.ic_slike_fullscreen_exit);

                if (mediaTitle != null && mediaTitle.getVisibility() == INVISIBLE)
                    mediaTitle.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Drops the pending auto-hide and clears mRunnable, so a second call does nothing.
     */
    public void cancelControlTimer() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
    }

    @Override
    public void destroyControl() {

        // Detaches the control view; a later setControl inflates a fresh one.
        controlContainer.removeView(controlView);
        controlView = null;

        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

        // After this, hideAfterTimeout posts nothing until setControl creates a new handler.
        mHandler = null;

        if (countDownTimer != null)
            countDownTimer.cancel();

        if(thumbnailView != null)
            thumbnailView.resetPreviewParams();

        if (posterImage != null) {
            if (imageContainer != null)
                imageContainer.cancelRequest();
            posterImage.setImageDrawable(null);
        }
    }
    @Override
    public void enableFastSeek() {

        // Shows the seek views directly rather than through setVisibility, so this works even
        // while an ad is running.
        isFastSeek = true;

        if (seekBack != null)
            seekBack.setVisibility(VISIBLE);

        if (seekForward != null)
            seekForward.setVisibility(VISIBLE);
    }

    /**
     * Each call replaces any pending hide, so every interaction restarts the full timeout read
     * from the player config.
     */
    public void hideAfterTimeout() {

        cancelControlTimer();
        mRunnable = () -> hideControl();

        if (mHandler != null)
            mHandler.postDelayed(mRunnable,
                    ConfigLoader.get().getPlayerConfig().getControlTimeout());

    }

    @Override
    public void hideCloseButton() {
        if (crossButton != null)
            crossButton.setVisibility(GONE);

        // The flag keeps the button hidden in any control view inflated later; the other hide and
        // show button methods follow the same pattern.
        isCloseBtn = false;
    }

    @Override
    public void hideControl(boolean isAppInback) {

        if (rootControlLayout == null)
            return;

        // A background event hides the controls unconditionally.
        if (isAppInback) {
            rootControlLayout.setVisibility(GONE);
        }

        // Otherwise they are hidden only with a player whose state is neither -10 nor 12, so in
        // those two states the controls stay up.
        if (player != null && player.getState() != -10 && player.getState() != 12)
            rootControlLayout.setVisibility(GONE);
    }

    @Override
    public void hideFullScreenButton() {
        if (fullscreen != null)
            fullscreen.setVisibility(GONE);

        isFSBtn = false;
    }


    @Override
    public void hideMuteButton() {
        if (mute != null)
            mute.setVisibility(GONE);

        isMuteBtn = false;
    }

    @Override
    public void hideNextButton() {

        showNext = false;

        if (next != null) {
            next.setVisibility(GONE);
        }
    }

    @Override
    public void hidePipButton() {

        showPip = false;

        if (pip != null) {
            pip.setVisibility(GONE);
        }
    }

    @Override
    public void hidePrevButton() {
        showPrev = false;

        if (prev != null) {
            prev.setVisibility(GONE);
        }
    }

    @Override
    public void hideSettingButton() {
        if (imgSetting != null)
            imgSetting.setVisibility(GONE);

        isSettingsBtn = false;
    }

    @Override
    public void hideShareButton() {
        if (share != null)
            share.setVisibility(GONE);

        isShareBtn = false;
    }

    @Override
    public boolean isControlShowing() {
        // False before setControl has inflated a control layout.
        return rootControlLayout != null && rootControlLayout.getVisibility() == VISIBLE;
    }

    @Override
    public void onAdStatus(AdsStatus adStatus) {

        // Every ad type other than 4 hides the controls first.
        if (adStatus.adType != 4) {
            hideControl(true);
        }

        switch (adStatus.currentState) {
            case 22:
                showProgressForceful = true;
                break;

            case 23:
                showProgressForceful = false;
                break;

            case 45:
                // Shows the resume countdown in whole seconds, so an adResumeTime of 5000 appends
                // 5, and switches the play button to its pause icon.
                textViewAdResume.setText(getContext().getString(R.string.ad_in) + " " + adStatus.adResumeTime/1000 + " ");
                textViewAdResume.setVisibility(VISIBLE);
                updatePlayPauseButton(2);
                break;

            case 46:
                if (textViewAdResume != null) {
                    textViewAdResume.setVisibility(GONE);
                }
                break;

            case 35:
                showPoster(GONE, false);
                if (textViewAdResume != null)
                    textViewAdResume.setVisibility(GONE);
                break;

            // Hides the controls and raises the DAI flag, which then blocks showing controls and
            // changing button visibility until state 54.
            case 53:
                hideControl();
                isDaiAdInProgress = true;
                break;

            case 54:
                isDaiAdInProgress = false;
                break;

            case 27:
                // For ad type 3 with more than one second of content left, seeks to the current
                // position after hiding the controls.
                if (player.getDuration() - player.getPosition() > 1000 && adStatus.adType == 3) {
                    hideControl();
                    player.seekTo(player.getPosition());
                }

                break;

            default:
                // Any other ad state hides the poster unless state 22 has set the forceful flag.
                if (!showProgressForceful) {
                    showProgressForceful = false;
                    showPoster(GONE, false);
                }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.bigPlayICon) {
            // Hidden through setVisibility, which skips the change while an ad is in progress.
            setVisibility(bigPlayICon, false);
            if (player != null)
                player.play();

        } else if (id == R.id.play) {
            // In states 14 and 15 the button only resets the time label to zero over the known
            // duration, skipped for simulive, then hides poster and controls without calling play.
            if (player != null && (player.getState() == 14
                    || player.getState() == 15)) {
                timeCurrent.setTag("replay");
                String time = "00:00 / " + stringForTime(duration);
                if(!stream.isSimulive())
                    timeCurrent.setText(time);
                showPoster(GONE, false);
                hideControl(false);
                return;
            }
            // In state 12 the player restarts, the controls are forcibly hidden and the fast-seek
            // buttons hidden at the end come back if enabled.
            if (player != null && player.getState() == 12) {
                player.restart();
                showPoster(GONE, false);
                hideControl(true);
                if (!isLive && stream != null && !stream.isSimulive() && isFastSeek) {
                        setVisibility(seekBack, true);
                        setVisibility(seekForward, true);
                }
                return;
            }

            // Any other press shows the controls with the timeout; pausing in state 5 then cancels
            // that timeout so the controls stay up while paused.
            showControl(true);

            if (player != null && player.getState() == 5) {
                player.pause();
                cancelControlTimer();
                return;
            }
            if (player == null)
                return;
            player.play();

        } else if (id == R.id.mute) {
            // Toggles the shared player's mute and reads the result back, so the icon follows the
            // state actually reached.
            SlikePlayer2.get().mute(!SlikePlayer2.get().isMuted());
            updateMute(SlikePlayer2.get().isMuted());

        } else if (id == R.id.next) {
            if (handleClickEvents(id))
                return;

            // Without a listener handling it, both navigation buttons and the controls are hidden.
            prev.setVisibility(GONE);
            next.setVisibility(GONE);
            hideControl(false);

        } else if (id == R.id.prev) {
            if (handleClickEvents(id))
                return;

            next.setVisibility(GONE);
            prev.setVisibility(GONE);
            hideControl(false);

        } else if (id == R.id.pip) {
            if (handleClickEvents(id))
                return;

            hideControl(false);

        } else if (id == R.id.fullscreen) {
            if (player != null)
                player.showFullscreen();

        } else if (id == R.id.share) {
            if (player != null)
                player.share();

        } else if (id == R.id.crossButton) {

            // In fullscreen only the player is closed; otherwise the host is also finished, which
            // requires this view to have been created with an Activity context.
            if (isFullScreen) {
                if (player != null)
                    player.close();

            } else {
                if (player != null)
                    player.close();
                ((Activity) getContext()).finish();
            }

        } else if (id == R.id.imgSetting) {

            // Pauses playback, swaps the control bars for the settings container and stops the
            // auto-hide while the panel is open.
            hideControlItem(GONE);
            this.player.pause();

            containerSetting.setVisibility(View.VISIBLE);

            cancelControlTimer();
            isSettingShowing = true;

            // Without a network the panel is undone at once and the auto-hide restarts, but
            // playback stays paused.
            if (!CoreUtilsBase.isNetworkAvailable(getContext())) {
                containerSetting.setVisibility(GONE);
                isSettingShowing = false;
                hideControlItem(VISIBLE);
                hideAfterTimeout();

                return;
            }

            // The panel is built from the player's bitrates; dismissing it restores the bars,
            // restarts the auto-hide and resumes playback.
            SettingsHelper settingsHelper = new SettingsHelper(getContext(), containerSetting, isLive);
            settingsHelper.build(this.player.getAvailableBitrates(), new ISettingsCallback() {
                @Override
                public void onSettingDismiss() {
                    containerSetting.setVisibility(GONE);
                    isSettingShowing = false;
                    hideControlItem(VISIBLE);
                    hideAfterTimeout();
                    if(player != null)
                        player.play();
                }

                @Override
                public void onSpeedControlChanged(String speed) {
                    if(player != null)
                    player.setSpeed(speed);
                }

                @Override
                public void setBitrateQuality(String key) {

                    if(player != null)
                    player.setBitrate(key);

                }
            });
        } else if (id == R.id.dvrButton) {
            // Each press flips between the live and secondary streams, updating the label, the
            // live dot and the button text to offer the other one.
            if(isDVRRunning) {
                isDVRRunning = false;
                timeCurrent.setText("LIVE");
               if (liveCircle != null)
                   liveCircle.setVisibility(VISIBLE);
                if(jumpToLiveDVR!=null)
                jumpToLiveDVR.setText(R.string.gotodvr);
                player.switchToLive();
            } else {
                isDVRRunning = true;
                timeCurrent.setText("");
               if (liveCircle != null)
                   liveCircle.setVisibility(GONE);
                if(jumpToLiveDVR!=null)
                jumpToLiveDVR.setText(R.string.gotolive);
                player.switchToSecondary();

            }
        } else if(id == R.id.seek_back){
            if(player != null) {
                player.rewind();
            }
        } else if(id == R.id.seek_forward) {
            if(player != null) {
                player.fastForward();
            }
        }
    }

    @Override
    public void onError(SAException t) {
    }

    /**
     * Monitors android activity onPause
     * event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (player == null)
            return;

        // Checks only AdWrapper, not the DAI flag; in state 12 it shows the poster with isAppEvent
        // set, which also makes the control layout visible.
        if (!AdWrapper.get().isAdInProgress() && player.getState() == 12)
            showPoster(View.VISIBLE, true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (player == null)
            return;

        // In state 7 the controls come back without the auto-hide timer.
        if (!isAdInProgress() && player.getState() == 7)
            showControl(false);
    }

    /**
     * Called on every player status update.
     */
    @Override
    public void onStatus(Status status) {

        if (ConfigLoader.showLogs)
            Log.d(TAG_CONTROL, " status :: " + status);

        if (status != null) {
            // Stores the duration before setMax, since SLSeekBar reads it back through the
            // callback's getDuration.
            if (duration != status.duration) {
                duration = status.duration;
                if (slSeekBar != null)
                    slSeekBar.setMax();
            }

            if (slSeekBar != null)
                slSeekBar.updatePlaybackProgress(status);

                // Each case maps one player state to UI changes; states with no case only update
                // the seek bar and preview.
                switch (status.currentState) {

                    case 8:
                        hideControl(false);
                        break;

                    // States 48 and 51 put the live slate over a hidden poster.
                    case 48:
                    case 51:
                        showPoster(View.GONE, false);
                        showLiveSlate();
                        break;

                    // A simulive stream starts playing as soon as it reaches state 4.
                    case 4:
                        if (stream != null && stream.isSimulive())
                            player.play();
                        break;

                    case 49:
                        showPoster(View.GONE, false);
                        hideLiveSlate();
                        break;

                    case 50:
                        showPoster(View.GONE, false);
                        break;

                    // Restores the settings button and records the icon, stop for live and pause
                    // otherwise, which also re-arms the state-12 handling.
                    case 5:
                        setVisibility(imgSetting, isSettingsBtn);
                        updatePlayPauseButton(isLive ? 4: 2 );
                        lastButtonStatus = isLive? 4: 2;
                        break;

                    case 7:
                        showControl(false);
                        updatePlayPauseButton(1);
                        break;

                    case 14:
                        hideControl(false);
                        posterImage.setVisibility(GONE);
                        break;

                    // Skipped once the replay icon is set, so repeated state-12 updates do not
                    // redo this work.
                    case 12:
                        if (lastButtonStatus != 3) {
                            if (imgSetting != null)
                                imgSetting.setVisibility(GONE);

                            // Simulive hides the controls and refreshes its live status before
                            // showing the slate from the callback.
                            if (stream != null && stream.isSimulive()) {
                                hideControl();
                                stream.updateLiveStatusForSimulive(new IGenericListener() {
                                    @Override
                                    public void onLoaded(Object result, SAException e) {
                                        showLiveSlate();
                                    }
                                });
                            } else {
                                // Live streams get the play icon, others the replay icon, with the
                                // controls shown until hidden and the fast-seek buttons removed.
                                updatePlayPauseButton(isLive ? 1 : 3);
                                showControl();
                                if (seekBack != null && seekForward != null) {
                                    seekBack.setVisibility(GONE);
                                    seekForward.setVisibility(GONE);
                                }
                            }
                        }
                        break;

                    case 18:
                        updateFullscreenButton(2);
                        break;

                    case 19:
                        updateFullscreenButton(1);
                        break;

                    case 3:
                        hideControl(false);
                        break;

                    // States 10 and 11 bring back the fast-seek buttons for on-demand streams when
                    // they are enabled.
                    case 10:
                    case 11:
                        if(!isLive && stream != null && !stream.isSimulive()) {
                            if (isFastSeek) {
                                setVisibility(seekBack, true);
                                setVisibility(seekForward, true);
                            }
                        }
                        break;

                }

            // State 6 hides the poster and also closes an open settings panel, restoring the bars
            // without resuming playback.
            if (status.currentState == 6)
                showPoster(GONE, false);

            if(isSettingShowing && status.currentState == 6) {
                containerSetting.setVisibility(GONE);
                isSettingShowing = false;
                hideControlItem(VISIBLE);
            }

            // The preview image is requested for the buffered position on every update, with 0
            // when no player is set.
            long bufferedPos = player != null ? player.getBufferedPosition() : 0;
            if (thumbnailView != null) {
                thumbnailView.getImage(bufferedPos);
            }
        }
    }

    @Override
    public void setControl(MediaConfig config, SLPlayer player) {


        // Any player type other than 6 clears config and player and builds no controls, leaving
        // any earlier control view in place.
        if (player.getPlayerType() != 6)
        {
            this.config = null;
            this.player = null;
            return;
        }

        this.config = config;
        this.player = player;

        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }

        // With a null config the player is kept but nothing is inflated.
        if (config == null) {
            return;
        }

        String id = config.getId();

        LayoutInflater inflater = LayoutInflater.from(getContext());

        int layoutId;

        // No control view is built when the config's id has no stream.
        stream = ConfigLoader.get().getStream(config.getId());


        if (stream != null) {

            isLive = stream.getIsLive() == 1;

            // Simulive uses the live layout even though isLive stays false for it.
            if (isLive || stream.isSimulive()) {
                layoutId = R.layout.slk_cntrl_live_view;
            } else {
                layoutId = R.layout.slk_cntrl_vod_view;
            }

            controlView = inflater.inflate(layoutId, null);

            // Clearing first makes a repeated setControl replace the previous control view instead
            // of stacking a new one.
            controlContainer.removeAllViews();
            controlContainer.addView(controlView);

            thumbnailView = new ThumbnailView(getContext());
            // The seek bar and thumbnail view are created before initControlUI, which binds them
            // to the new views; the callback forwards seeks, state queries and visibility changes
            // to this control and the player.
            slSeekBar = new SLSeekBar(config, isLive, stream.isSimulive(), new SeekBarCallback() {
                @Override
                public void cancelControlTimer() {
                    PlayerControl.this.cancelControlTimer();
                }

                @Override
                public long getDuration() {
                    return duration;
                }

                @Override
                public int getState() {
                    return player.getState();
                }

                @Override
                public void hideAfterTimeout() {
                    PlayerControl.this.hideAfterTimeout();
                }

                @Override
                public void seekTo(int position) {
                    player.seekTo(position);
                }

                @Override
                public void setVisibility(View view, boolean status) {
                    PlayerControl.this.setVisibility(view, status);
                }

                @Override
                public void showControl() {
                    PlayerControl.this.showControl();
                }

                @Override
                public void showHidePreview(int flag) {
                    if (thumbnailView != null)
                        thumbnailView.showHidePreview(flag);
                }

                @Override
                public void updatePlayPauseButton(int flag) {
                     PlayerControl.this.updatePlayPauseButton(flag);
                }

                @Override
                public void updatePreview(int progress) {
                    if (thumbnailView != null)
                        thumbnailView.updatePreview(progress);
                }
            });

            initControlUI(controlView, stream);

            // The controls start hidden unless the player's state is -10 or 12.
            hideControl(false);

            if (thumbnailView != null)
                thumbnailView.init(stream, id);

        }

    }

    @Override
    public void setControl(MediaConfig config, SLPlayer player, SLControlListener listener) {
        // The listener is stored before the type check in setControl, so it remains set even when
        // that check clears the player.
        slControlListener = listener;
        setControl(config, player);
    }

    /**
     * Ignores a null view and, during any ad, drops the request entirely; the matching flag still
     * applies when controls are next inflated.
     */
    public void setVisibility(View imageview, boolean status) {
        if (imageview == null || isAdInProgress()) {
            return;
        }
        imageview.setVisibility(status ? VISIBLE : GONE);
    }


    /**
     * <p>Shows control UI.</p>
     */
    public void showControl() {

        if (rootControlLayout == null)
            return;

        // This overload skips the ad, big-play and settings checks and cancels the auto-hide, so
        // the controls stay until something hides them.
        cancelControlTimer();

        rootControlLayout.setVisibility(VISIBLE);
    }

    @Override
    public void showControl(boolean showWithTimer) {

        // Returns early during an ad, before a control layout exists, while the big play icon is
        // up or while the settings panel is open.
        if (isAdInProgress())
            return;

        if (rootControlLayout == null)
            return;

        if (bigPlayICon.getVisibility() == View.VISIBLE)
            return;

        if (isSettingShowing)
            return;

        rootControlLayout.setVisibility(VISIBLE);

        if (showWithTimer)
            hideAfterTimeout();
    }

    @Override
    public void showNextButton() {

        // Recorded even before the button exists, so initControlUI shows it once the on-demand
        // layout is inflated.
        showNext = true;

        if (next != null) {
             next.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showPipButton() {

        showPip = true;

        if (pip != null) {
            pip.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showPrevButton() {
        showPrev = true;

        if (prev != null) {
            prev.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showTitle() {

        showTitle = true;

        if (mediaTitle != null) {
            mediaTitle.setVisibility(VISIBLE);
        }
    }

    @Override
    public void toggleControlVisibility(boolean showWithTimer) {
        // Hiding goes through hideControl(false), so in states -10 and 12 this cannot hide the
        // controls.
        if (isControlShowing())
            hideControl(false);

        else
            showControl(showWithTimer);

    }

    @Override
    public void updateMute(boolean isMuted) {

        if (mute == null) {
            return;
        }

        // Shows the muted or unmuted speaker icon; does nothing before setControl has found the
        // button.
        mute.setImageResource(isMuted ? R.drawable.ic_baseline_volume_off_24
                : R.drawable.ic_baseline_volume_up_24);
    }

    /**
     * 1 is play, 2 pause, 3 replay and 4 stop; other values change nothing.
     */
    public void updatePlayPauseButton(int buttonState) {
        if (play != null) {

            if (buttonState == 1) {
                play.setImageResource(R.drawable.ic_slike_player_play);

            } else if (buttonState == 2) {
                play.setImageResource(R.drawable.ic_slike_player_pause);

            } else if (buttonState == 3) {
                play.setImageResource(R.drawable.ic_slike_player_replay);
                // Only the replay icon updates lastButtonStatus here, which makes onStatus skip
                // its state-12 branch until state 5 resets it.
                lastButtonStatus = buttonState;

            } else if (buttonState == 4) {
                play.setImageResource(R.drawable.ic_slike_player_stop);

            }
        }
    }

}
