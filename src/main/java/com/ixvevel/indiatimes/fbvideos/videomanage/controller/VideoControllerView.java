/*
 * Built only through Builder.build, which creates the view and adds it over the given container at
 * full size. The view catches taps itself: a finger down toggles the bottom bar, and every show
 * restarts a timer on the main looper that hides the bar again. The play/pause and full-screen
 * buttons call the listener, then redraw their icons from the state the listener reports and
 * restart the timer. While canShowControllerView is false, show does nothing and the bar stays
 * hidden.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.controller;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvevel.indiatimes.fbvideos.videomanage.ui.VideoPlayerView;

/**
 * The controls laid over the floating video: title, exit, play/pause and full screen. A tap on
 * the video shows them for a few seconds (while showing them is allowed); they drive the player
 * through a MediaPlayerControlListener.
 */
public class VideoControllerView extends FrameLayout {

    /**
     * How long the bar stays up after the last show, in milliseconds.
     */
    private static final long SHOW_TIME_MS = 3000;

    private final MediaPlayerControlListener listener;
    /**
     * Kept for its icon ids, which updateIcons reads every time it redraws the icons.
     */
    private final Builder builder;
    private final LinearLayout bar;
    private final ImageButton playPause;
    private final ImageButton fullScreen;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable, so removeCallbacks can cancel exactly the pending hide before a
     * new one is posted.
     */
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    /**
     * Starts true; setCanShowControllerView clears it and also hides the bar at once.
     */
    private boolean canShowControllerView = true;
    /**
     * Mirrors the bar's visibility; every place that changes the visibility also sets this flag.
     */
    private boolean showing;

    private VideoControllerView(Builder builder) {
        super(builder.activity);
        this.builder = builder;
        this.listener = builder.listener;
        bar = new LinearLayout(builder.activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Alpha 0x88 is 136 of 255, so the black strip is about 53% opaque and the video shows
        // through.
        bar.setBackgroundColor(0x88000000);
        ImageButton exit = button(builder.exitIcon);
        exit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.exit();
            }
        });
        TextView title = new TextView(builder.activity);
        title.setText(builder.title);
        title.setTextColor(0xFFFFFFFF);
        // Starts with the pause icon; updateIcons replaces it from the listener's state on every
        // show.
        playPause = button(builder.pauseIcon);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the listener's reported state rather than a local flag, so it
                // stays correct when playback is changed elsewhere.
                if (listener.isPlaying()) {
                    listener.pause();
                } else {
                    listener.start();
                }
                updateIcons();
                // show restarts the hide timer, so after each press the bar stays up another 3
                // seconds.
                show();
            }
        });
        fullScreen = button(builder.stretchIcon);
        fullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toggleFullScreen();
                updateIcons();
                show();
            }
        });
        bar.addView(exit);
        // Width 0 with weight 1 lets the title take all the space the three buttons leave.
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(playPause);
        bar.addView(fullScreen);
        // Gravity.BOTTOM pins the bar to the bottom edge of this full-size overlay.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Hidden until the first tap or show call, which matches showing starting false.
        bar.setVisibility(GONE);
    }

    private ImageButton button(int icon) {
        ImageButton button = new ImageButton(builder.activity);
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private void updateIcons() {
        playPause.setImageResource(listener.isPlaying() ? builder.pauseIcon : builder.playIcon);
        fullScreen.setImageResource(listener.isFullScreen() ? builder.shrinkIcon : builder.stretchIcon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger down toggles, and returning true takes the gesture, so the rest of it
        // comes to this view and views beneath do not get the tap.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (showing) {
                hide();
            } else {
                show();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Shows the controls for a few seconds, if showing them is allowed. */
    public void show() {
        if (!canShowControllerView) {
            return;
        }
        // Icons are refreshed first, so the bar never appears with a stale play or full-screen
        // icon.
        updateIcons();
        bar.setVisibility(VISIBLE);
        showing = true;
        // Cancelling the pending hide before posting gives a fresh 3 seconds: a show at 0 s and
        // another at 2 s hide the bar at 5 s, not at 3 s.
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, SHOW_TIME_MS);
    }

    public void hide() {
        // Leaves any pending hideTask queued; when it runs, it only hides the bar again.
        bar.setVisibility(GONE);
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setCanShowControllerView(boolean canShowControllerView) {
        this.canShowControllerView = canShowControllerView;
        // Hides at once, so turning showing off takes effect even while the bar is up.
        if (!canShowControllerView) {
            hide();
        }
    }

    /** Stops the pending hide and takes the controls off the video. */
    public void removeAllCallBacks() {
        // Cancelling first keeps a queued hide from running after the view has left its container.
        handler.removeCallbacks(hideTask);
        // The view is removed only from a FrameLayout parent; under any other parent it stays
        // attached.
        if (getParent() instanceof FrameLayout) {
            ((FrameLayout) getParent()).removeView(this);
        }
    }

    /** What the controls ask of the player. */
    public interface MediaPlayerControlListener {
        void start();

        void pause();

        void seekTo(int position);

        boolean isPlaying();

        boolean isComplete();

        boolean isFullScreen();

        int getDuration();

        int getCurrentPosition();

        int getBufferPercentage();

        void toggleFullScreen();

        void exit();
    }

    /** Builds the controls for a video and lays them over a container. */
    public static class Builder {
        private final Activity activity;
        private final MediaPlayerControlListener listener;
        /**
         * Defaults to an empty string, so the title shows nothing when withVideoTitle is never
         * called.
         */
        private String title = "";
        private String url;
        private VideoPlayerView videoView;
        private boolean canControlBrightness;
        private boolean canControlVolume;
        private boolean canSeekVideo;
        /**
         * exitIcon is read only once, when build creates the view, so it must be set before build.
         * The play, pause, shrink and stretch ids are read again by updateIcons on every show.
         */
        private int exitIcon;
        private int pauseIcon;
        private int playIcon;
        private int muteIcon;
        private int unMuteIcon;
        private int shrinkIcon;
        private int stretchIcon;

        /**
         * The listener is needed from the start, since every button click calls it.
         */
        public Builder(Activity activity, MediaPlayerControlListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder withVideoTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withVideoUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withVideoView(VideoPlayerView videoView) {
            this.videoView = videoView;
            return this;
        }

        public Builder canControlBrightness(boolean canControlBrightness) {
            this.canControlBrightness = canControlBrightness;
            return this;
        }

        public Builder canControlVolume(boolean canControlVolume) {
            this.canControlVolume = canControlVolume;
            return this;
        }

        public Builder canSeekVideo(boolean canSeekVideo) {
            this.canSeekVideo = canSeekVideo;
            return this;
        }

        public Builder exitIcon(int icon) {
            exitIcon = icon;
            return this;
        }

        public Builder pauseIcon(int icon) {
            pauseIcon = icon;
            return this;
        }

        public Builder playIcon(int icon) {
            playIcon = icon;
            return this;
        }

        public Builder muteIcon(int icon) {
            muteIcon = icon;
            return this;
        }

        public Builder unMuteIcon(int icon) {
            unMuteIcon = icon;
            return this;
        }

        public Builder shrinkIcon(int icon) {
            shrinkIcon = icon;
            return this;
        }

        public Builder stretchIcon(int icon) {
            stretchIcon = icon;
            return this;
        }

        /**
         * Each call creates a new controller and adds it to the container at match-parent size, so
         * it covers the container and receives its taps.
         */
        public VideoControllerView build(FrameLayout container) {
            VideoControllerView view = new VideoControllerView(this);
            container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
        }
    }
}
