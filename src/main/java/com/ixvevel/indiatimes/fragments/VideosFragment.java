/*
 * Shows a paged feed of videos in a list and plays the tapped one in a single floating container
 * laid over the list, not inside a row. onCreateView reads the tab position and feed URL and
 * builds the tabs. onViewCreated wires the views and fetches the first page through getFeedData,
 * which fills the list that the adapter shares. The scroll listener moves the container with the
 * playing row, shrinks it to a corner window when that row leaves the screen, restores it when the
 * row returns, and requests further pages near the end. Player callbacks, orientation changes and
 * the lifecycle flags then decide what the container shows and whether playback pauses.
 */
package com.ixvevel.indiatimes.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.tabs.TabLayout;
import com.imageloaderlib.CustomImageView;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.fbvideos.DisableRecyclerView;
import com.ixvevel.indiatimes.fbvideos.UtilsVideos;
import com.ixvevel.indiatimes.fbvideos.videomanage.controller.VideoControllerView;
import com.ixvevel.indiatimes.fbvideos.videomanage.controller.ViewAnimator;
import com.ixvevel.indiatimes.fbvideos.videomanage.manager.SingleVideoPlayerManager;
import com.ixvevel.indiatimes.fbvideos.videomanage.manager.VideoPlayerManager;
import com.ixvevel.indiatimes.fbvideos.videomanage.meta.CurrentItemMetaData;
import com.ixvevel.indiatimes.fbvideos.videomanage.meta.MetaData;
import com.ixvevel.indiatimes.fbvideos.videomanage.ui.MediaPlayerWrapper;
import com.ixvevel.indiatimes.fbvideos.videomanage.ui.VideoPlayerView;
import com.ixvevel.indiatimes.managers.FragmentChanger;
import com.ixvevel.indiatimes.models.VideoItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class VideosFragment extends BottomNavigationFragment implements View.OnClickListener {
    public static final String TAG = "SmallScreenFragment";
    /**
     * Baseline translationY of the floating container. A click sets it from the gap between the
     * play area and the container on screen. It is recorded again whenever scrolling goes idle,
     * and scroll moves add mMoveDeltaY to it.
     */
    private float mOriginalHeight;// offset between expected original position and current position.

    /**
     * Holds the player view, its background, cover mask, loading spinner, thin progress bar and
     * the small-screen close and tap views. It is resized and translated as a whole.
     */
    private FrameLayout mVideoFloatContainer; // main play area
    private VideoPlayerView mVideoPlayerView;// VideoView surfaceview
    private View mVideoPlayerBg;
    private ImageView mVideoCoverMask;
    private View mVideoLoadingView;
    private ProgressBar mVideoProgressBar;
    /**
     * Shown only by relayoutContainer2SmallScreen and hidden again by recoverFloatContainer and by
     * a tap that goes fullscreen.
     */
    private View mVideoCloseBg, mImageClickView;

    /**
     * Play area of the row that was last tapped. It is hidden while the container plays over it,
     * and made visible and clickable again on stop, completion, error or a tap on another row.
     */
    private View mCurrentPlayArea; // currently clicked video, include cover+playbutton.
    private String mUrl;
    private View mView;
    private DisableRecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private Context mContext;

    private RecyclerAdapter adapter;
    /**
     * The adapter is built with this same list instance, so addAll followed by
     * notifyDataSetChanged is enough to show a new page.
     */
    private List<VideoItems.VideoItem> mItemList = new ArrayList<VideoItems.VideoItem>();


    /**
     * Vertical scroll summed since the last idle state or play click. onScrolled negates it into
     * mMoveDeltaY so the container moves opposite to the scroll, as the row does.
     */
    int mTotalDy;
    /**
     * Adapter position of the playing row, or -1 before any play. onScrolled compares it with the
     * visible range to pick normal or small layout.
     */
    private int mCurrentActiveVideoItem = -1;
    private VideoControllerView mCurrentVideoControllerView;
    /**
     * Built lazily by getPlayerControlListener and set to null together with the controller view,
     * so the next controller gets a new listener.
     */
    private VideoControllerView.MediaPlayerControlListener mPlayerControlListener;
    /**
     * Latest buffering percent (0 to 100) from the player. The progress runnable multiplies it by
     * 10 to fit the 0 to 1000 bar scale.
     */
    private int mCurrentBuffer;
    private float mMoveDeltaY;

    /**
     * Set by a play click and cleared by stopPlaybackImmediately. While it is true,
     * onVideoStoppedMainThread leaves the current play area hidden and unclickable. Only a stop
     * through stopPlaybackImmediately makes that callback show the row's cover again.
     */
    private boolean mIsClickToStop;

    /**
     * Pages are 1-based. totalPages stays -1 until the first response gives a parseable page
     * count, and until then currentPage < totalPages is false, so no further page is requested.
     */
    private int currentPage = 1, totalPages = -1;
    /**
     * Guards against a second next-page request while one is in flight. It is cleared by the
     * response callback or, on failure, by showRetryButton.
     */
    private Boolean isNextPageCalled = false;
    private int selectedTab = 0;

    /**
     * Set once rendering starts. It gates the small-window tap that goes fullscreen, and decides
     * whether the small window shows the cover mask.
     */
    private boolean isVideoPrepeared = false;
    private ProgressBar mProgressBar;
    private Button retryButton;
    private TextView tv_retryMsg;
    private LinearLayout ll_retryContainer;

    /**
     * Paused and stopped are set by onPause and onStop and cleared together by onResume. Player
     * callbacks that arrive late check them. isSmallScreenVisible tracks the corner-window layout.
     */
    private boolean isFragmentStopped = false, isFragmentPaused = false, isSmallScreenVisible = false;
    private TabLayout mTabLayout;
    /**
     * Height of the tapped play area, reused when the container returns to normal size. Zero means
     * no tap yet, and the row-height dimension is used instead.
     */
    private int videoHeight;
    private ImageView videoPlayIcon;
    /**
     * Main-thread handler for the once-a-second progress runnable and for the deferred relayout in
     * relayoutContainer2NormalScreen.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * curVideoUrl is the permalink sent with analytics events. currFragment is the analytics
     * prefix ending in Latest/ or Popular/, chosen in onCreateView.
     */
    private String curVideoUrl, currFragment;
    /**
     * Paired switches that let the scroll listener run each normal or small relayout once per
     * transition instead of on every scroll event. Taking one path flips both flags so only the
     * opposite path can fire next.
     */
    private boolean mCanTriggerGone = true, mCanTriggerVisible = false;
    /**
     * False while the small window is shown. The container then stops following the scroll, and
     * the idle handler stops re-recording the baseline.
     */
    private boolean mCanMoveVideoContainer = true; // For Move action up or down

	/*
     * Manages the video playback life cycle
	 */

    private VideoPlayerManager<MetaData> mVideoPlayerManager = new SingleVideoPlayerManager(null);
    /**
     * True while the list is being dragged or settling. onScrolled ignores callbacks while it is
     * false, so scroll callbacks that arrive without a drag or fling, such as after a layout pass,
     * do not move the container.
     */
    private boolean mUserTouchHappened;


    /**
     * Updates the thin progress bar on a 0 to 1000 scale and reposts itself every second. It stops
     * once the listener is null or the duration reads 0. Example: position 30000 ms of 120000 ms
     * gives 250, and 40 percent buffered gives 400.
     */
    private Runnable mProgressRunnable = new Runnable() {

        @Override
        public void run() {
            if (mPlayerControlListener != null) {
                // The controller has its own progress display, so the thin bar is hidden while the
                // controller is showing.
                if (mCurrentVideoControllerView != null && mCurrentVideoControllerView.isShowing()) {
                    mVideoProgressBar.setVisibility(View.GONE);
                } else {
                    mVideoProgressBar.setVisibility(View.VISIBLE);
                }
                int position = mPlayerControlListener.getCurrentPosition();
                int duration = mPlayerControlListener.getDuration();
                // A zero duration means no player or no media yet. Returning without reposting
                // ends the loop, and the loop restarts when onInfoMainThread posts it again.
                if (duration != 0) {
                    // The 1000L factor keeps the product in long arithmetic. In int, 1000 times a
                    // position past about 2147483 ms (roughly 35 minutes) would overflow.
                    long pos = 1000L * position / duration;
                    int sp = mPlayerControlListener.getBufferPercentage() * 10;
                    mVideoProgressBar.setProgress((int) pos);
                    mVideoProgressBar.setSecondaryProgress(sp);
                    mHandler.postDelayed(this, 1000);
                }
            }

        }
    };

    /**
     * Moves the floating container with the list, switches it between normal and small layout as
     * the playing row enters or leaves the screen, and triggers paging.
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    if (mCanMoveVideoContainer) {
                        // At rest, the container's current translation becomes the new baseline
                        // and the summed scroll starts again from zero. Later moves are then
                        // measured from here and do not compound. This is skipped in the small
                        // window because the container is pinned there.
                        mOriginalHeight = mVideoFloatContainer.getTranslationY();//record current y
                        mTotalDy = 0;
                    }
                    mUserTouchHappened = false;//if true, then can do other move events.
                    break;
                default:
                    mUserTouchHappened = true;
                    break;
            }


        }

        @Override
        public void onScrolled(RecyclerView recyclerView,
                               int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // In fullscreen the list does not drive the container, which fills the screen at
            // translation 0.
            if (mPlayerControlListener != null && mPlayerControlListener.isFullScreen()) {
                return;
            }
            if (!mUserTouchHappened) {
                return;
            }

            // Example: baseline 300 and 120 px scrolled down since the last idle give mMoveDeltaY
            // -120, so startMoveFloatContainer sets translationY to 180.
            mTotalDy += dy;
            mMoveDeltaY = -mTotalDy;
            if (mCanMoveVideoContainer) {
                startMoveFloatContainer(false);
            }
            // The playing row is within the first and last visible positions, so the container
            // returns to row size if it was small. Otherwise it shrinks to the corner window. The
            // trigger flags make each switch happen once.
            if (mCurrentActiveVideoItem >= mLayoutManager.findFirstVisibleItemPosition() && mCurrentActiveVideoItem <= mLayoutManager.findLastVisibleItemPosition()) {
                if (mCanTriggerVisible) {
                    mCanTriggerVisible = false;
                    mCanTriggerGone = true;
                    relayoutContainer2NormalScreen(true);
                }
            } else {
                if (mCanTriggerGone) {
                    mCanTriggerGone = false;
                    mCanTriggerVisible = true;
                    relayoutContainer2SmallScreen();
                }
            }
            // Prefetches on downward scroll when fewer than about six rows lie past the visible
            // ones. Example: 5 visible children, first visible 20 and 30 items give 31 >= 30, so
            // the next page loads.
            if (dy > 0 && recyclerView.getLayoutManager().getChildCount() + ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 6 >= recyclerView.getLayoutManager().getItemCount()) {
                // The page number is raised before the request because loadNextPageData builds the
                // URL from it. On failure it is rolled back in loadNextPageData or
                // showRetryButton.
                if (currentPage < totalPages && isNextPageCalled == false) {
                    currentPage++;
                    isNextPageCalled = true;
                    loadNextPageData();
                }
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The hosting activity is kept as the context for inflation, fonts, tab changes and the
        // bottom-sheet fragment.
        mContext = getActivity();
        mView = inflater.inflate(R.layout.frag_videos, container, false);
        mTabLayout = (TabLayout) mView.findViewById(R.id.layout_tabs);


        // "pos" selects the initial tab and "Url" the feed. A failure reading either is ignored,
        // and the defaults below apply.
        if (getArguments() != null) {
            try {
                selectedTab = getArguments().getInt("pos");
                mUrl = getArguments().getString("Url");
            } catch (Exception e) {
            }
        }
        if (mUrl == null)
            mUrl = MasterFeedConstants.FACEBOOK_LATEST_URL;

        // The comparison ignores case. Any URL other than the latest feed is labelled Popular in
        // analytics.
        if (mUrl != null && mUrl.equalsIgnoreCase(MasterFeedConstants.FACEBOOK_LATEST_URL)) {
            currFragment = getResources().getString(R.string.videos_event_name) + "Latest/";
        } else {
            currFragment = getResources().getString(R.string.videos_event_name) + "Popular/";

        }

        // Tabs are added and the initial one selected before the listener is attached. That
        // selection therefore does not fire onTabSelected, which would replace this fragment with
        // a new one.
        addTabs();
        addTabChangeListener();

        return mView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        Drawable progressBarDrawable = mProgressBar.getIndeterminateDrawable();
        // Tints the page-loading spinner with the progress bar colour. The same tint is applied to
        // the video loading spinner below.
        progressBarDrawable.setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);
        retryButton = mView.findViewById(R.id.retry_button);
        tv_retryMsg = mView.findViewById(R.id.retry_msg);
        ll_retryContainer = mView.findViewById(R.id.retry_container);


        /*
         ** View For Video Player only Start Here
		 */
        mVideoFloatContainer = (FrameLayout) view.findViewById(R.id.layout_float_video_container);
        mVideoPlayerBg = view.findViewById(R.id.video_player_bg);
        mVideoCoverMask = (ImageView) view.findViewById(R.id.video_player_mask);
        mVideoPlayerView = (VideoPlayerView) view.findViewById(R.id.video_player_view);
        mVideoLoadingView = view.findViewById(R.id.video_progress_loading);

        // This is the same view as mVideoLoadingView, looked up again as a ProgressBar so its
        // indeterminate drawable can be tinted.
        Drawable vpbBar = ((ProgressBar) view.findViewById(R.id.video_progress_loading)).getIndeterminateDrawable();
        vpbBar.setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);

        mVideoProgressBar = (ProgressBar) view.findViewById(R.id.video_progress_bar);
        mVideoCloseBg = view.findViewById(R.id.video_close_btn);
        // The fragment handles clicks for the close button, the small-window tap area and every
        // row's play area (passed to the adapter).
        mVideoCloseBg.setOnClickListener(this);

        mImageClickView = view.findViewById(R.id.image_click_view);
        mImageClickView.setOnClickListener(this);


		/*
         ** View For Video Player only End Here
		 */

        mRecyclerView = (DisableRecyclerView) view.findViewById(R.id.recycler_view);
        // Lays out extra rows beyond the visible area. On a density-2 screen this is 1280 px of
        // extra layout space.
        mLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                //extraSpace is : 640dp*density
                int extraSpace = (int) (mContext.getResources().getDisplayMetrics().density * 640.0F);
                return extraSpace;
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The scroll listener needs mLayoutManager, which must be set first, for its
        // visible-position checks.
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        // The page request runs through FeedManager, and the list is filled when onFeedFetched
        // delivers the response.
        fetchFirstPageData();
        // Player events arrive on the main thread and drive the container's spinner, mask,
        // progress loop, controller and orientation.
        mVideoPlayerView.addMediaPlayerListener(new MediaPlayerWrapper.MainThreadMediaPlayerListener() {
            @Override
            public void onVideoSizeChangedMainThread(int width, int height) {
            }

            @Override
            public void onVideoPreparedMainThread() {
                try {
                    // Prepared is not yet rendering. On API 17 and up the spinner and cover mask
                    // stay visible until onInfoMainThread reports rendering start and hides them.
                    mVideoFloatContainer.setVisibility(View.VISIBLE);
                    mVideoPlayerView.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT > 16) {
                        mVideoLoadingView.setVisibility(View.VISIBLE);
                        mVideoCoverMask.setVisibility(View.VISIBLE);
                    }
                    /*
                     * Pause the video when the fragment has gone to the background (stopped or paused).
                     */
                    if ((isFragmentStopped == true || isFragmentPaused == true) && mVideoPlayerView != null)
                        mVideoPlayerView.pause();
                    // After onStop the controller is discarded, along with its listener, so
                    // nothing keeps calling back into a stopped fragment.
                    if (isFragmentStopped == true && mCurrentVideoControllerView != null) {
                        mCurrentVideoControllerView.hide();
                        mCurrentVideoControllerView.removeAllCallBacks();
                        mCurrentVideoControllerView = null;
                        mPlayerControlListener = null;

                    }
                    // Unlocks sensor rotation so turning the device can switch to fullscreen. This
                    // is skipped while the small window shows or the fragment is stopped.
                    if (getActivity() != null && isSmallScreenVisible == false && isFragmentStopped != true)
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

                    try {
                        if (isFragmentStopped != true || isFragmentPaused != true)
                            ConstantFunction.updateAnalyticsEvent(currFragment + getResources().getString(R.string.videos_action), getResources().getString(R.string.video_start), curVideoUrl);
                    } catch (Exception e) {
                    }


                } catch (Exception ex) {
                }
            }

            @Override
            public void onVideoCompletionMainThread() {
                try {
                    // When playback ends, the row's cover and play button come back, the container
                    // is hidden and reset to translation 0, the orientation locks to portrait and
                    // the progress loop stops.
                    if (mCurrentPlayArea != null) {
                        mCurrentPlayArea.setClickable(true);

                    }

                    if (isFragmentStopped != true || isFragmentPaused != true) {
                        try {
                            ConstantFunction.updateAnalyticsEvent(currFragment + getResources().getString(R.string.videos_action), getResources().getString(R.string.video_completed), curVideoUrl);
                        } catch (Exception e) {

                        }

                    }

                    mVideoFloatContainer.setVisibility(View.INVISIBLE);
                    mCurrentPlayArea.setVisibility(View.VISIBLE);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    // Clears the container's translation.
                    ViewAnimator.putOn(mVideoFloatContainer).translationY(0);


                    mVideoProgressBar.setVisibility(View.GONE);
                    mHandler.removeCallbacks(mProgressRunnable);

                } catch (Exception e) {
                }

            }

            @Override
            public void onVideoStoppedMainThread() {
                try {
                    // A stop after stopPlaybackImmediately restores the row's cover and click
                    // handling. A stop while mIsClickToStop is true leaves the newly tapped row
                    // hidden under the container.
                    if (!mIsClickToStop) {
                        mCurrentPlayArea.setClickable(true);
                        mCurrentPlayArea.setVisibility(View.VISIBLE);
                    }
                    mVideoProgressBar.setVisibility(View.GONE);
                    mHandler.removeCallbacks(mProgressRunnable);
                } catch (Exception e) {
                }

            }

            @Override
            public void onBufferingUpdateMainThread(int percent) {
                // Stored for getBufferPercentage and the progress runnable's secondary progress.
                mCurrentBuffer = percent;
            }

            @Override
            public void onErrorMainThread(int what, int extra) {
                // On a player error the row is shown again, the container hidden and the progress
                // loop stopped. Portrait is requested only when not in the small window and not
                // stopped.
                try {
                    if (mCurrentPlayArea != null) {
                        mCurrentPlayArea.setClickable(true);
                        mCurrentPlayArea.setVisibility(View.VISIBLE);
                    }
                    mVideoFloatContainer.setVisibility(View.INVISIBLE);
                    if (getActivity() != null && isSmallScreenVisible == false && isFragmentStopped != true)
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mVideoProgressBar.setVisibility(View.GONE);
                    mHandler.removeCallbacks(mProgressRunnable);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onInfoMainThread(int what) {

                try {
                    // On SDK 18 and lower, info codes 1 and 3 also run the reveal steps used for
                    // rendering start.
                    if (Build.VERSION.SDK_INT <= 18 && (what == 1 || what == 3)) {

                        mVideoProgressBar.setVisibility(View.VISIBLE);
                        mHandler.post(mProgressRunnable);

                        mVideoPlayerView.setVisibility(View.VISIBLE);

                        mVideoLoadingView.setVisibility(View.GONE);
                        mVideoCoverMask.setVisibility(View.GONE);
                        mVideoPlayerBg.setVisibility(View.VISIBLE);
                        createVideoControllerView();
                        isVideoPrepeared = true;
                        if (mCurrentVideoControllerView != null) {
                            if (!mCanMoveVideoContainer)
                                mCurrentVideoControllerView.setCanShowControllerView(false);
                        }
                    }
                    // Rendering has begun. The loading spinner and cover mask are hidden, the
                    // progress loop starts, a new controller is built and the video is marked
                    // prepared. In the small window, where the container does not follow
                    // scrolling, the controller is not allowed to show.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {

                        mVideoProgressBar.setVisibility(View.VISIBLE);
                        mHandler.post(mProgressRunnable);

                        mVideoPlayerView.setVisibility(View.VISIBLE);

                        mVideoLoadingView.setVisibility(View.GONE);
                        mVideoCoverMask.setVisibility(View.GONE);
                        mVideoPlayerBg.setVisibility(View.VISIBLE);
                        createVideoControllerView();
                        isVideoPrepeared = true;
                        if (mCurrentVideoControllerView != null) {
                            if (!mCanMoveVideoContainer)
                                mCurrentVideoControllerView.setCanShowControllerView(false);
                        }


                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {// buffring starts
                        mVideoLoadingView.setVisibility(View.VISIBLE);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {// buffering ends
                        mVideoLoadingView.setVisibility(View.GONE);

                    }
                    // Info can arrive after onStop, and the branch above may just have built a
                    // controller. Both are undone here so a stopped fragment neither plays nor
                    // keeps a controller.
                    if ((isFragmentStopped == true) && mVideoPlayerView != null)
                        mVideoPlayerView.pause();
                    if (isFragmentStopped == true && mCurrentVideoControllerView != null) {
                        mCurrentVideoControllerView.hide();
                        mCurrentVideoControllerView.removeAllCallBacks();
                        mCurrentVideoControllerView = null;
                        mPlayerControlListener = null;

                    }
                } catch (Exception ex) {
                }

            }

        });


    }

    /**
     * Any previous controller is hidden and dropped with its listener. getPlayerControlListener
     * therefore creates a new listener bound to this build. The container must already be in the
     * layout because the controller is built onto it. Seeking is turned off.
     */
    private void createVideoControllerView() {

        if (mCurrentVideoControllerView != null) {
            mCurrentVideoControllerView.hide();
            mCurrentVideoControllerView.removeAllCallBacks();
            mCurrentVideoControllerView = null;
            mPlayerControlListener = null;
        }

        mCurrentVideoControllerView = new VideoControllerView.Builder(getActivity(), getPlayerControlListener())
                .withVideoTitle(currFragment)
                .withVideoUrl(curVideoUrl)
                .withVideoView(mVideoPlayerView)
                .canControlBrightness(true)
                .canControlVolume(true)
                .canSeekVideo(false) // seekbar disabled
                .exitIcon(R.drawable.back_white)
                .pauseIcon(R.drawable.pause_button)
                .muteIcon(R.drawable.mute_button)
                .unMuteIcon(R.drawable.unmute_button)
                .playIcon(R.drawable.play_button)
                .shrinkIcon(R.drawable.ic_media_fullscreen_shrink)
                .stretchIcon(R.drawable.ic_media_fullscreen_stretch)
                .build((FrameLayout) mVideoFloatContainer);


    }

    /**
     * Loads page 1 and replaces the list through initAdapter. A missing or unparsable page count
     * leaves totalPages unchanged, -1 on first load, which turns off paging. The retry button also
     * calls this.
     */
    private void fetchFirstPageData() {
        getFeedData(mUrl, VideoItems.class, false, new ConstantFunction.OnFeedFeteched() {
            @Override
            public void onFeedFetched(BusinessObject businessObject) {
                // The null and type checks mean a response of any other model is ignored without
                // changing the list.
                if (businessObject != null && businessObject.getArrlistItem() != null && businessObject instanceof VideoItems) {
                    initAdapter(((VideoItems) businessObject).getArrlistItem());
                    if (((VideoItems) businessObject).getPagination() != null && !TextUtils.isEmpty(((VideoItems) businessObject).getPagination().getTotalPages())) {
                        try {
                            totalPages = Integer.parseInt(((VideoItems) businessObject).getPagination().getTotalPages());
                        } catch (NumberFormatException ex) {
                        }
                    }
                }
            }
        });
    }

    private void loadNextPageData() {
        // The page number is appended after Utils.getUrlExtraParam(mUrl). Example: with
        // currentPage 3 the URL ends in that parameter followed by "3".
        String pageUrl = mUrl + Utils.getUrlExtraParam(mUrl) + currentPage;
        getFeedData(pageUrl, VideoItems.class, false, new ConstantFunction.OnFeedFeteched() {
            @Override
            public void onFeedFetched(BusinessObject businessObject) {
                if (businessObject != null && businessObject.getArrlistItem() != null && businessObject instanceof VideoItems) {
                    List<VideoItems.VideoItem> videosList = ((VideoItems) businessObject).getArrlistItem();
                    // Appends to the list shared with the adapter, then redraws all rows.
                    mItemList.addAll(videosList);
                    adapter.notifyDataSetChanged();
                    // The in-flight flag is cleared on a valid response; other outcomes roll the
                    // page number back so it is requested again.
                    isNextPageCalled = false;
                } else {
                    currentPage--;
                    isNextPageCalled = false;
                }
            }
        });
    }

    /**
     * Builds a GET request that parses into modelClassForJson and is cached for 3 minutes, tied to
     * the activity through its hash code. Every response hides the page spinner. A successful
     * response with status -1006 still goes to showRetryButton. Otherwise the retry view is
     * cleared and the parsed object is passed to notifyObserver. On failure notifyObserver is
     * never called, so page rollback happens in showRetryButton. Both callers pass false for
     * reloading.
     */
    private void getFeedData(String pageUrl, Class<?> modelClassForJson, boolean isRequestToReloadData, final ConstantFunction.OnFeedFeteched notifyObserver) {
        FeedParams.FeedParamBuilder feedParams = new FeedParams.GetParamBuilder(pageUrl, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response objResponse) {
                hideProgressBar();
                FeedResponse feedResponse = (FeedResponse) objResponse;
                if (feedResponse.hasSucceeded()) {

                    if (feedResponse.getStatusCode() == -1006) {
                        showRetryButton(feedResponse, feedResponse.getStatusCode());
                        return;
                    }
                    hideRetryButton();
                    notifyObserver.onFeedFetched(feedResponse.getBusinessObj());

                } else {
                    showRetryButton(feedResponse, feedResponse.getStatusCode());
                }
            }
        }).setModelClassForJson(modelClassForJson)
                .setActivityTaskId(getActivity().hashCode())
                .isToBeRefreshed(isRequestToReloadData)
                .setCachingTimeInMins(3);
        FeedManager.getInstance().executeRequest(feedParams.build());
    }

    /**
     * Returns true when the player view and its media player both exist. Callers run player calls
     * only in that case and fall back to false or 0 otherwise.
     */
    private boolean checkMediaPlayerInvalid() {
        return mVideoPlayerView != null && mVideoPlayerView.getMediaPlayer() != null;
    }

    /**
     * Creates the listener the controller uses to drive the player. The same instance is returned
     * until it is set to null, which happens together with the controller view in
     * createVideoControllerView, onStop and the late-callback cleanup.
     */
    private VideoControllerView.MediaPlayerControlListener getPlayerControlListener() {

        if (mPlayerControlListener == null) {
            mPlayerControlListener = new VideoControllerView.MediaPlayerControlListener() {

                @Override
                public void start() {
                    if (checkMediaPlayerInvalid()) {
                        mVideoPlayerView.getMediaPlayer().start();
                    }
                }

                @Override
                public void seekTo(int position) {
                    if (checkMediaPlayerInvalid()) {
                        mVideoPlayerView.getMediaPlayer().seekToPosition(position);
                    }
                }

                @Override
                public void pause() {
                    mVideoPlayerView.getMediaPlayer().pause();


                }

                @Override
                public boolean isPlaying() {
                    return checkMediaPlayerInvalid() ? mVideoPlayerView.getMediaPlayer().isPlaying() : false;
                }

                @Override
                public boolean isFullScreen() {
                    // Fullscreen is read from the orientation this activity requested, not from
                    // the current configuration. So it is true right after a landscape request,
                    // before rotation finishes.
                    return (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            || (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }

                @Override
                public int getDuration() {
                    // Returns 0 without a player, which the progress runnable takes as the signal
                    // to stop reposting.
                    return checkMediaPlayerInvalid() ? mVideoPlayerView.getMediaPlayer().getDuration() : 0;
                }

                @Override
                public int getCurrentPosition() {
                    return checkMediaPlayerInvalid() ? mVideoPlayerView.getMediaPlayer().getCurrentPosition() : 0;
                }

                @Override
                public int getBufferPercentage() {
                    return mCurrentBuffer;
                }

                @Override
                public void exit() {
                    // Leaving fullscreen only requests portrait. onConfigurationChanged then
                    // restores the container and list.
                    if (isFullScreen()) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }

                @Override
                public void toggleFullScreen() {
                    if (isFullScreen()) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        // Below API 9 plain landscape is requested, since the sensor-based
                        // landscape constant only exists from that level.
                        if (Build.VERSION.SDK_INT < 9) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        }
                    }
                }

                @Override
                public boolean isComplete() {
                    // Always reports playback as not complete.
                    return false;
                }

            };
        }
        return mPlayerControlListener;
    }

    /**
     * Positions the container over the playing row. It does nothing when the container is not
     * visible. A click measures the baseline afresh. A scroll adds the negated scroll sum to the
     * stored baseline.
     */
    private void startMoveFloatContainer(boolean isFromClick) {
        if (mVideoFloatContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        float trans;
        if (isFromClick) {
            ViewAnimator.putOn(mVideoFloatContainer).translationY(0).translationX(0);
            int[] cur = new int[2], fix = new int[2];
            mCurrentPlayArea.getLocationOnScreen(cur);
            mVideoFloatContainer.getLocationOnScreen(fix);
            // Example: play area top at y=900 on screen and container top at y=300 give a baseline
            // of 600, so the container is pushed down 600 px to cover the row.
            mOriginalHeight = cur[1] - fix[1];
            trans = 0;
        } else {
            trans = mMoveDeltaY;

        }
        ViewAnimator.putOn(mVideoFloatContainer).translationY(mOriginalHeight + trans);
    }


    /**
     * Handles three targets: a row's play area starts that video, the close button ends
     * small-window playback, and the small-window tap area goes fullscreen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_play_area) {
            // Keeps the screen on while playing. It is cleared by the close button and by onStop.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // keep the screen awake while playing

            v.setPadding(0, 0, 0, 0);
            mTotalDy = 0; // reset
            mIsClickToStop = true;
            // The row cannot be tapped again until playback stops, completes or fails, or another
            // row is chosen.
            v.setClickable(false);
            isVideoPrepeared = false;
            // The container takes the tapped row's height. videoHeight keeps it so normal size can
            // be restored after the small window or fullscreen.
            mVideoFloatContainer.setMinimumHeight(v.getHeight());
            videoHeight = v.getHeight();
            isSmallScreenVisible = false;

            // Tapping another row restores the previous row's cover before switching. Tapping the
            // same row while its video is showing returns early.
            if (mCurrentPlayArea == null) {
                mCurrentPlayArea = v;
            } else {
                if (mCurrentPlayArea != v) {
                    mCurrentPlayArea.setClickable(true);
                    mCurrentPlayArea.setVisibility(View.VISIBLE);
                    mCurrentPlayArea = v;
                } else if (mVideoFloatContainer.getVisibility() == View.VISIBLE) {
                    return;
                }
            }
            mCurrentPlayArea.setVisibility(View.INVISIBLE);

            if (mCurrentVideoControllerView != null) {
                mCurrentVideoControllerView.hide();
            }
            mVideoFloatContainer.setVisibility(View.VISIBLE);
            mVideoCoverMask.setVisibility(View.GONE);
            mVideoPlayerBg.setVisibility(View.GONE);
            // onBindViewHolder stores the item as the play area's tag. Its position is also tagged
            // under R.string.id, so rebinding hides the video-type icon on this row.
            VideoItems.VideoItem vi = (VideoItems.VideoItem) v.getTag();
            mCurrentActiveVideoItem = vi.position;
            v.setTag(R.string.id, vi.position);
            // Starts in normal size, so the first scroll that hides this row shrinks the container
            // and showing it again does nothing until then.
            mCanTriggerGone = true;
            mCanTriggerVisible = false;
            // Normal size must be restored before measuring, otherwise the click offset would be
            // taken from the small window's position.
            recoverFloatContainer();
            startMoveFloatContainer(true);
            mVideoLoadingView.setVisibility(View.VISIBLE);
            mVideoPlayerView.setVisibility(View.INVISIBLE);
            // The loading spinner shows and the player view stays invisible until the player
            // reports it is prepared or rendering.
            mVideoPlayerManager.playNewVideo(new CurrentItemMetaData(vi.position, v), mVideoPlayerView, vi.getFb_source());
            // Analytics run only for items with a permalink. Without one, curVideoUrl keeps the
            // previous video's URL.
            if (vi.getFb_permalink_url() != null) {
                curVideoUrl = vi.getFb_permalink_url();
                ConstantFunction.updateAnalyticsEvent(currFragment + getResources().getString(R.string.videos_action), getResources().getString(R.string.video_click), vi.getFb_permalink_url());
                Answers.getInstance().logCustom(new CustomEvent("Facebook Video").putCustomAttribute("Clicked video url", vi.getFb_permalink_url()));
            }

        } else if (v.getId() == R.id.video_close_btn) {
            // Closing from the small window lets the screen sleep again. The container is returned
            // to normal size without unlocking rotation (false), and playback stops.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            relayoutContainer2NormalScreen(false);
            stopPlaybackImmediately();
            ConstantFunction.updateAnalyticsEvent(currFragment + getResources().getString(R.string.videos_action), "close_from_small_screen", curVideoUrl);
        } else if (v.getId() == R.id.image_click_view) {

            try {

                // Fullscreen is allowed only after rendering has started. Landscape is requested,
                // the small-window overlays are hidden and the controller may show again.
                // onConfigurationChanged handles the full-size layout.
                if (isVideoPrepeared) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    mVideoCloseBg.setVisibility(View.GONE);
                    mImageClickView.setVisibility(View.GONE);
                    mVideoCoverMask.setVisibility(View.GONE);
                    if (mCurrentVideoControllerView != null)
                        mCurrentVideoControllerView.setCanShowControllerView(true);
                    ConstantFunction.updateAnalyticsEvent(currFragment + getResources().getString(R.string.videos_action), "small_video_screen_clicked", curVideoUrl);
                }
            } catch (Exception ex) {


            }
        }
    }

    /**
     * Clears mIsClickToStop so the player's stop callback restores the row's cover. The container
     * is hidden before playback is stopped.
     */
    public void stopPlaybackImmediately() {
        mIsClickToStop = false;
        if (mCurrentPlayArea != null) {
            mCurrentPlayArea.setClickable(true);
        }
        if (mVideoPlayerManager != null) {
            mVideoFloatContainer.setVisibility(View.INVISIBLE);
            mVideoPlayerManager.stopAnyPlayback();
        }
    }

    /**
     * Returns the container to full-width row size and turns scroll following back on. The layout
     * params cast requires the container's parent to be a CoordinatorLayout.
     */
    private void recoverFloatContainer() {
        mCanMoveVideoContainer = true;
        mVideoCloseBg.setVisibility(View.GONE);
        mImageClickView.setVisibility(View.GONE);
        mVideoCoverMask.setVisibility(View.GONE);

        mVideoPlayerView.setIsSmallScreen(false);
        ViewGroup.MarginLayoutParams coverParams = (CoordinatorLayout.LayoutParams) mVideoFloatContainer.getLayoutParams();
        if (videoHeight != 0)
            coverParams.height = videoHeight;
        else
            coverParams.height = (int) (getResources().getDimension(R.dimen.video_item_portrait_height));
        coverParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoFloatContainer.setLayoutParams(coverParams);
    }

    /**
     * Called with true when scrolling brings the playing row back, which also unlocks rotation,
     * and with false from the close button. It returns early only when the container is hidden and
     * following is off.
     */
    private void relayoutContainer2NormalScreen(boolean isBackToNormal) {
        isSmallScreenVisible = false;
        if (getActivity() != null && isBackToNormal)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (mVideoFloatContainer.getVisibility() != View.VISIBLE && mCanMoveVideoContainer == false)
            return;

        if (mCurrentVideoControllerView != null) {
            mCurrentVideoControllerView.setCanShowControllerView(true);
        }

        recoverFloatContainer();

        // Posted so the on-screen positions are read after the size change from
        // recoverFloatContainer. A fixed 80 dp on API 21 and up, or 60 dp below, is subtracted
        // from the row offset. Example: row at 1000, container at 200 and density 2 on API 21 give
        // 1000 - 200 - 160 = 640.
        mHandler.post(new Runnable() {

            @Override
            public void run() {

                int[] cur = new int[2], fix = new int[2];
                mCurrentPlayArea.getLocationOnScreen(cur);
                mVideoFloatContainer.getLocationOnScreen(fix);
                int trans = 0;
                if (Build.VERSION.SDK_INT >= 21)
                    trans = cur[1] - fix[1] - ((int) (Constants.density * 80));
                else
                    trans = cur[1] - fix[1] - ((int) (Constants.density * 60));

                ViewAnimator.putOn(mVideoFloatContainer).translationX(0).translationY(trans);

            }
        });
    }


    /**
     * Shrinks the container to a fixed-size window at the bottom-right, locks portrait and stops
     * the container following the scroll. It returns early when the container is hidden and
     * following is still on. The local videoHeight shadows the field, so the row height kept for
     * restoring is unchanged.
     */
    private void relayoutContainer2SmallScreen() {
        isSmallScreenVisible = true;

        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if ((mVideoFloatContainer.getVisibility() != View.VISIBLE) && mCanMoveVideoContainer)
            return;

        if (mCurrentVideoControllerView != null) {
            mCurrentVideoControllerView.setCanShowControllerView(false);
        }


        mCanMoveVideoContainer = false;
        int videoWidth = 0;
        int videoHeight = 0;

        videoHeight = (int) getResources().getDimension(R.dimen.video_small_screen_height);
        videoWidth = (int) getResources().getDimension(R.dimen.video_small_screen_width);

        mVideoCloseBg.setVisibility(View.VISIBLE);
        mImageClickView.setVisibility(View.VISIBLE);

        // Until rendering starts, the small window shows the cover mask instead of an empty
        // player.
        if (isVideoPrepeared) {
            mVideoCoverMask.setVisibility(View.GONE);
        } else {
            mVideoCoverMask.setVisibility(View.VISIBLE);
        }
        mVideoPlayerView.setIsSmallScreen(true);
        ViewGroup.MarginLayoutParams coverParams = (CoordinatorLayout.LayoutParams) mVideoFloatContainer.getLayoutParams();
        coverParams.height = videoHeight;
        coverParams.width = videoWidth;
        mVideoFloatContainer.setLayoutParams(coverParams);
        int trans = 0;
        int transX = 0;
        // Example on API 21: device height 1920, margin 24, window height 270, status bar 72 and
        // density 3 give 1920 - 24 - 270 - 72 - 240 = 1314.
        if (Build.VERSION.SDK_INT >= 21)
            trans = UtilsVideos.getDeviceHeight(getActivity()) - (int) getResources().getDimension(R.dimen.video_small_screen_margin) - videoHeight - UtilsVideos.getStatusBarHeight(getActivity()) - ((int) (Constants.density * 80));
        else
            trans = UtilsVideos.getDeviceHeight(getActivity()) - (int) getResources().getDimension(R.dimen.video_small_screen_margin) - videoHeight - UtilsVideos.getStatusBarHeight(getActivity()) - ((int) (Constants.density * 60));


        // Example: device width 1080, margin 24 and window width 480 give transX 576, which puts
        // the window's right edge at the margin.
        transX = UtilsVideos.getDeviceWidth(getActivity()) - (int) getResources().getDimension(R.dimen.video_small_screen_margin) - videoWidth;

        ViewAnimator.putOn(mVideoFloatContainer).translationY(trans).translationX(transX);

    }


    /**
     * Pauses playback and records the paused state for callbacks that arrive later. onResume
     * clears the flag but does not resume playback.
     */
    @Override
    public void onPause() {
        isFragmentPaused = true;
        if (mVideoPlayerView != null) {
            mVideoPlayerView.pause();
        }
        super.onPause();
    }

    /**
     * Pauses playback, discards the controller and its listener, lets the screen sleep and
     * requests portrait. The stopped flag makes later player callbacks pause and clean up again.
     */
    @Override
    public void onStop() {
        isFragmentStopped = true;

        if (mVideoPlayerView != null) {
            mVideoPlayerView.pause();
        }
        if (mCurrentVideoControllerView != null) {
            mCurrentVideoControllerView.hide();
            mCurrentVideoControllerView.removeAllCallBacks();
            mCurrentVideoControllerView = null;
            mPlayerControlListener = null;
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onStop();
    }

    /**
     * Both flags are cleared together, so player callbacks after this point treat the fragment as
     * in the foreground.
     */
    @Override
    public void onResume() {
        isFragmentStopped = false;
        isFragmentPaused = false;
        super.onResume();


    }


    /**
     * Binds each video to a row with headline, like count, cover and play area. It holds the
     * fragment's own list instance and uses the fragment as the play-area click listener.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemViewHolder> {

        View.OnClickListener listener;

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView headline;

            CustomImageView cover;
            TextView shareCount;
            ImageView moreOption, placeHolder, videoIcon;
            View playArea;

            ItemViewHolder(View itemView) {
                super(itemView);
                headline = itemView.findViewById(R.id.headline);
                cover = itemView.findViewById(R.id.img_cover);
                shareCount = itemView.findViewById(R.id.tv_share_count);
                moreOption = itemView.findViewById(R.id.more_option);
                placeHolder = itemView.findViewById(R.id.placeholderImage);
                playArea = itemView.findViewById(R.id.layout_play_area);
                videoIcon = itemView.findViewById(R.id.video_type_icon);
            }
        }

        List<VideoItems.VideoItem> mListItem;

        public RecyclerAdapter(List<VideoItems.VideoItem> listItem, View.OnClickListener listener) {
            mListItem = listItem;
            this.listener = listener;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_view, parent, false);
            return new ItemViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            // Reads the item at the holder's adapter position and writes that same position back
            // into the item further down.
            final VideoItems.VideoItem videoItem = mListItem.get(holder.getAdapterPosition());
            // Row height in pixels follows the thumbnail's aspect ratio at full screen width, or
            // stays 480 when parsing fails. Example: width 1080 and a 1280x720 thumbnail give 1080
            // * 720 / 1280 = 607.
            int heightInt = 480;
            try {
                float thumbnailHeight = Float.parseFloat(videoItem.getThumbnail_height());
                float thumbnailWidth = Float.parseFloat(videoItem.getThumbnail_width());
                heightInt = (int) (Constants.widthPixel * (thumbnailHeight / thumbnailWidth));
            } catch (Exception e) {

            }


            // The title is preferred, and the description is used only when the title is null or
            // empty.
            if (videoItem.getFb_title() != null && !videoItem.getFb_title().isEmpty()) {
                holder.headline.setText(videoItem.getFb_title());
            } else if (videoItem.getFb_description() != null && !videoItem.getFb_description().isEmpty()) {
                holder.headline.setText(videoItem.getFb_description());
            }

            if (videoItem.getLikes() != null && !videoItem.getLikes().isEmpty()) {
                holder.shareCount.setText(videoItem.getLikes() + " Likes");

            } else {

                holder.shareCount.setVisibility(View.GONE);
            }

            Utils.setFonts(mContext, holder.headline, Utils.FontFamily.OSWALDBOLD);
            Utils.setFonts(mContext, holder.shareCount, Utils.FontFamily.OPENSANSREGULAR);
            // Cover and play area get the same height, so the play area lies exactly over the
            // thumbnail.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInt);

            holder.cover.setLayoutParams(params);
            holder.playArea.setLayoutParams(params);

            holder.placeHolder.setVisibility(View.VISIBLE);

            // The video-type icon is hidden only when this play area was tapped for the row now
            // bound to it, as shown by the position tag set in onClick.
            if (holder.playArea.getTag(R.string.id) == null || !(holder.playArea.getTag(R.string.id) instanceof Integer) || !((int) holder.playArea.getTag(R.string.id) == holder.getAdapterPosition())) {
                holder.videoIcon.setVisibility(View.VISIBLE);
            } else
                holder.videoIcon.setVisibility(View.GONE);

            // The placeholder is shown on every bind and hidden once the thumbnail loads. It stays
            // when loading fails.
            if (videoItem.getThumbnail_url() != null && !videoItem.getThumbnail_url().isEmpty()) {
                holder.cover.bindImage(videoItem.getThumbnail_url(), ImageView.ScaleType.FIT_XY, new com.imageloaderlib.ImageLoaderCallbacks.ImageLoadListener() {
                    /**
                     * Defines the callback for onImageloaded.
                     */
                    @Override
                    public void onImageLoaded() {
                        holder.placeHolder.setVisibility(View.GONE);
                    }

                    /**
                     * Defines the callback for onImageloadingFailed.
                     */
                    @Override
                    public void onImageLoadingFailed() {
                        holder.placeHolder.setVisibility(View.VISIBLE);
                    }
                });
            }

            // The click handler reads this position from the tag to know which row is playing.
            videoItem.position = (int) holder.getAdapterPosition();
            holder.playArea.setVisibility(View.VISIBLE);// this if need when scroll recycler
            // The click handler reads the VideoItem from this tag. It must be set before the
            // listener can fire.
            holder.playArea.setTag(videoItem);
            holder.playArea.setOnClickListener(listener);

            // Opens the bottom sheet with the serialized item and a fixed screen title.
            holder.moreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomUpSlidingfragment mBottomSheetDialogFragment1 = new BottomUpSlidingfragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("businessObj", videoItem);
                    bundle.putString("screenTitle","Videos");
                    mBottomSheetDialogFragment1.setArguments(bundle);
                    FragmentChanger.addFragment(VideosFragment.this.mContext,mBottomSheetDialogFragment1, Constants.currentFragment, "listing_slideup_fragment");

                }
            });


        }

        @Override
        public int getItemCount() {
            return mListItem.size();
        }

        public RecyclerAdapter(View.OnClickListener listener) {
            this.listener = listener;

        }
    }

    // ------------------------------------------------------
    // ---------------- Handle Tab Related Stuffs ---------------
    // ------------------------------------------------------

    private void addTabs() {

        // One tab for each entry in Constants.videosTabList. Its icon comes from
        // Constants.videosTabIcons at the same index, so that array must be at least as long.
        for (int i = 0; i < Constants.videosTabList.length; ++i) {
            LinearLayout rl = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
            final TextView tv = rl.findViewById(R.id.tabContent);
            tv.setText(" " + Constants.videosTabList[i]);
            tv.setCompoundDrawablesWithIntrinsicBounds(Constants.videosTabIcons[i], 0, 0, 0);
            tv.setCompoundDrawablePadding(0);
            Utils.setFonts(mContext, tv, Utils.FontFamily.ARIAL);
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(rl);
            mTabLayout.addTab(tab);
            // Selects the tab passed in as "pos". The listener is not attached yet, so this does
            // not start a fragment change.
            if (i == selectedTab && mTabLayout.getTabAt(i) != null) {
                mTabLayout.getTabAt(i).select();
            }
        }
    }

    private void addTabChangeListener() {

        // Selecting a tab replaces this fragment with a new one for that tab's feed. The new
        // instance reads "pos" to select the same tab when it builds its own tabs. Position 0 and
        // any position other than 1 load the latest feed, and position 1 loads the popular feed.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0: {
                        Fragment fragment = new VideosFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        bundle.putString("Url", MasterFeedConstants.FACEBOOK_LATEST_URL);
                        fragment.setArguments(bundle);
                        FragmentChanger.changeFragment(mContext, fragment, "video_fragment", "video_fragment", false);
                        ConstantFunction.updateGAScreenView(getResources().getString(R.string.videos_event_name) + "Latest");
                        break;
                    }
                    case 1: {
                        Fragment fragment = new VideosFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 1);
                        bundle.putString("Url", MasterFeedConstants.FACEBOOK_POPULAR_URL);
                        fragment.setArguments(bundle);
                        FragmentChanger.changeFragment(mContext, fragment, "video_fragment", "video_fragment", false);
                        ConstantFunction.updateGAScreenView(getResources().getString(R.string.videos_event_name) + "Popular");
                        break;
                    }
                    default: {
                        Fragment fragment = new VideosFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("pos", "0");
                        bundle.putString("Url", MasterFeedConstants.FACEBOOK_LATEST_URL);
                        fragment.setArguments(bundle);
                        FragmentChanger.changeFragment(mContext, fragment, "video_fragment", "video_fragment", false);
                        ConstantFunction.updateGAScreenView(getResources().getString(R.string.videos_event_name) + "Latest");
                        break;
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before onViewCreated has run there is no container to lay out.
        if (mVideoFloatContainer == null) {
            return;
        }
        ViewGroup.LayoutParams params = mVideoFloatContainer.getLayoutParams();

        // The controller is hidden on every rotation. It shows again only through its own controls
        // or the player callbacks.
        if (mCurrentVideoControllerView != null) {
            mCurrentVideoControllerView.hide();
        }// Hide Controller View

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mContext instanceof FragmentsContainerActivity) {
                ((FragmentsContainerActivity) mContext).mBottomNav.setVisibility(View.VISIBLE);
            }
            mTabLayout.setVisibility(View.VISIBLE);
            // In portrait the small window is rebuilt from its dimensions when it was showing.
            // Otherwise the container goes back to row height and device width at the stored
            // baseline.
            if (isSmallScreenVisible) {
                relayoutContainer2SmallScreen();
            } else {

                if (videoHeight != 0)
                    params.height = videoHeight;
                else
                    params.height = (int) (getResources().getDimension(R.dimen.video_item_portrait_height));
                params.width = UtilsVideos.getDeviceWidth(getActivity());

                if (mContext instanceof FragmentsContainerActivity) {
                    ((FragmentsContainerActivity) mContext).mBottomNav.setVisibility(View.VISIBLE);
                }
                mTabLayout.setVisibility(View.VISIBLE);
                ViewAnimator.putOn(mVideoFloatContainer).translationY(mOriginalHeight);
            }
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // List scrolling is turned back on after fullscreen disabled it.
            mRecyclerView.setEnableScroll(true);


        } else {
            if (mContext instanceof FragmentsContainerActivity) {
                ((FragmentsContainerActivity) mContext).mBottomNav.setVisibility(View.GONE);
            }
            mTabLayout.setVisibility(View.GONE);
            // Landscape is fullscreen: navigation and tabs are hidden, the window goes fullscreen
            // and the container fills it at translation 0. The list stops scrolling so it cannot
            // move beneath the video.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            ViewAnimator.putOn(mVideoFloatContainer).translationY(0).translationX(0);
            mRecyclerView.setEnableScroll(false);
            ConstantFunction.updateGAScreenView(getResources().getString(R.string.videos_event_name) + "FullScreen/");
        }


        mVideoFloatContainer.setLayoutParams(params);
    }

    /**
     * Hides the page-loading spinner shown while the first page or a retry is loading.
     */
    private void hideProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);

    }

    /**
     * Shows the full-screen retry view only while on page 1. It also rolls back a next-page
     * request that was in flight, since its callback never runs on failure. Example: a failed
     * page-2 request has currentPage 2, so no retry view appears and the counter returns to 1.
     */
    private void showRetryButton(FeedResponse feedResponse, int statusCode) {
        // Show failed view when first page can't get content
        if (currentPage <= 1) {
            ConstantFunction.showFeedErrorMsg(feedResponse, mContext);
            mRecyclerView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
            ll_retryContainer.setVisibility(View.VISIBLE);
            // Only NEWORK_UNAVAILABLE changes the message to the connection error text.
            if (statusCode == FeedResponse.NEWORK_UNAVAILABLE)
                tv_retryMsg.setText(R.string.error_message_connection_error);

            tv_retryMsg.setVisibility(View.VISIBLE);
            // Retry checks connectivity first and only shows a toast when offline. Otherwise it
            // clears the error view, shows the spinner and reloads page 1.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.hasInternetAccess(mContext)) {
                        Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                    } else {
                        hideRetryButton();
                        mProgressBar.setVisibility(View.VISIBLE);
                        fetchFirstPageData();
                    }
                }
            });

        }
        if (isNextPageCalled) {
            currentPage--;
            isNextPageCalled = false;
        }
    }

    /**
     * Brings the list back and hides the retry views. Any exception from the views is ignored.
     */
    private void hideRetryButton() {
        try {
            mRecyclerView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            ll_retryContainer.setVisibility(View.GONE);
            tv_retryMsg.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Caches display width, height and density in Constants before binding, because row heights
     * and the relayout offsets read them. It then replaces the list and resets paging to page 1.
     * The adapter is created once and reused because it holds this same list. Any exception here
     * is swallowed and leaves the list as it was.
     */
    private void initAdapter(ArrayList<VideoItems.VideoItem> listItem) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Constants.widthPixel = metrics.widthPixels;
            Constants.heightPixel = metrics.heightPixels;
            Constants.density = metrics.density;
            mItemList.clear();
            currentPage = 1;
            mItemList.addAll(listItem);
            if (adapter == null) {
                adapter = new RecyclerAdapter(mItemList, this);
            }
            mRecyclerView.setAdapter(adapter);
        } catch (Exception ee) {
        }
    }
}
