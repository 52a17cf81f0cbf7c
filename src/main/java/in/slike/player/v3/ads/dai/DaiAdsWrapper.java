/*
 * Connects Google IMA dynamic ad insertion to a CorePlayer. The constructor stores the player and
 * ad container and then builds everything at once. The IMA SDK gets a VideoStreamPlayer adapter
 * whose pause, resume, seek and progress calls go to CorePlayer. The player in turn gets a
 * callback that adjusts seeks around ad cue points and passes timed user text back to the
 * callbacks the SDK registered. Those registered callbacks live in mPlayerCallbacks, the one piece
 * of state both directions share.
 */
package in.slike.player.v3.ads.dai;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import in.slike.player.v3.player.CorePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DaiAdsWrapper implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;

    // Declare container and player objects.
    private ImaSdkFactory mSdkFactory;
    private ViewGroup mAdUiContainer;
    private CorePlayer mVideoPlayer;
    private StreamDisplayContainer mDisplayContainer;
    private AdsLoader mAdsLoader;
    private StreamManager mStreamManager;
    /**
     * Filled and emptied only through the adapter's addCallback and removeCallback, and read by
     * onUserTextReceived.
     */
    private List<VideoStreamPlayer.VideoStreamPlayerCallback> mPlayerCallbacks;
    private String mFallbackUrl;

    /**
     * Passed to the IMA SDK through ImaSdkSettings.setPlayerType in createAdsLoader.
     */
    private static final String PLAYER_TYPE = "slike/player";

    public enum ContentType {
        LIVE_HLS, VOD_HLS, VOD_DASH;
    }

    /**
     * Enter a pre-defined content source-id and video-id pair for live, VOD HLS,
     * or VOD DASH streams.
     */
    private static final String TEST_HLS_CONTENT_SOURCE_ID = "19463";
    private static final String TEST_HLS_VIDEO_ID = "googleio-highlights";
    private static final String TEST_DASH_CONTENT_SOURCE_ID = "2474148";
    private static final String TEST_DASH_VIDEO_ID = "bbb-clear";
    private static final ContentType CONTENT_TYPE = ContentType.VOD_HLS; // Set to LIVE_HLS, VOD_HLS, or VOD_DASH.
    private static final String TEST_ASSET_KEY = "sN_IYUG8STe1ZzhIIE_ksA";

    /**
     * Everything is wired up immediately, so player and adsContainer must already be usable:
     * createAdsLoader calls setDAIVideoPlayerCallback on the player and builds the display
     * container over the container.
     */
    public DaiAdsWrapper(Context context, CorePlayer player, ViewGroup adsContainer) {
        mVideoPlayer = player;
        mContext = context;
        mAdUiContainer = adsContainer;
        mSdkFactory = ImaSdkFactory.getInstance();
        mPlayerCallbacks = new ArrayList<>();

        createAdsLoader();
    }

    /**
     * The order matters: the adapter and display container must exist before createAdsLoader,
     * because the loader takes the container. The settings object must be configured before it is
     * handed to the loader.
     */
    private void createAdsLoader() {
        ImaSdkSettings settings = mSdkFactory.createImaSdkSettings();
        settings.setPlayerType(PLAYER_TYPE);

        enableWebViewDebugging();

        VideoStreamPlayer videoStreamPlayer = createVideoStreamPlayer();
        mDisplayContainer = ImaSdkFactory.createStreamDisplayContainer(mAdUiContainer, videoStreamPlayer);

        mVideoPlayer.setDAIVideoPlayerCallback(new CorePlayer.DAIVideoPlayerCallback() {
            @Override
            public void onSeek(int windowIndex, long positionMs) {
                // Until a stream manager is assigned, seeks go straight to the player unchanged.
                if (mStreamManager != null) {
                    // Work out the adjusted seek point
                    CuePoint seekPoint = mStreamManager.getPreviousCuePointForStreamTimeMs(positionMs);
                    // If a seek to 300000 ms passes a break starting at 240000 ms that has not
                    // played, the player jumps to 240000 instead so the break is shown first. A
                    // break already played leaves the target at 300000.
                    if (seekPoint != null && !seekPoint.isPlayed()) {
                        // Cue start is read in milliseconds, e.g. 120.5 s is 120500 ms.
                        positionMs = seekPoint.getStartTimeMs();
                    }
                }
                // windowIndex is passed through untouched, so only the position changes.
                mVideoPlayer.seekTo(windowIndex, positionMs);
            }

            @Override
            public void onUserTextReceived(String userText) {
                // Each registered SDK callback receives the same text. A callback added twice
                // receives it twice, because the list allows duplicates.
                for (VideoStreamPlayer.VideoStreamPlayerCallback callback : mPlayerCallbacks) {
                    callback.onUserTextReceived(userText);
                }
            }
        });

        // Create an AdsLoader.
        mAdsLoader = mSdkFactory.createAdsLoader(mContext, settings, mDisplayContainer);
    }

    private VideoStreamPlayer createVideoStreamPlayer() {
        // The SDK drives playback through this adapter: each control call goes straight to the
        // shared CorePlayer, and progress is read back from it.
        return new VideoStreamPlayer() {
            @Override
            public void loadUrl(String url, List<HashMap<String, String>> subtitles) {

            }

            @Override
            public void pause() {
                mVideoPlayer.pause();
            }

            @Override
            public void resume() {
                mVideoPlayer.play();
            }

            @Override
            public void seek(long timeMs) {
                mVideoPlayer.seekTo(timeMs);
            }

            @Override
            public VideoProgressUpdate getContentProgress() {
                // Reports "not ready" rather than failing when there is no player.
                if (mVideoPlayer == null) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }

                // Any exception from reading position or duration becomes a zero progress update,
                // so it never reaches the SDK.
                try {
                    return new VideoProgressUpdate(mVideoPlayer.getPosition(),
                            mVideoPlayer.getDuration());
                } catch (Exception e) {
                    return new VideoProgressUpdate(0, 0);
                }
            }

            @Override
            public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
                mPlayerCallbacks.add(callback);
            }

            @Override
            public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
                // List.remove drops only the first matching entry.
                mPlayerCallbacks.remove(callback);
            }

            @Override
            public void onAdBreakStarted() {

            }

            @Override
            public void onAdBreakEnded() {

            }

            @Override
            public void onAdPeriodEnded() {

            }

            @Override
            public void onAdPeriodStarted() {

            }

            @Override
            public int getVolume() {
                // Reports a fixed volume of 100 whatever the player's actual level.
                return 100;
            }
        };
    }

    @TargetApi(Build.VERSION_CODES.KITKAT) // setWebContentsDebuggingEnabled requires API 19
    private void enableWebViewDebugging() {
        // In debuggable builds, turns on remote debugging for every WebView in the process, not
        // just the ad UI.
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {

    }

    @Override
    public void onAdEvent(AdEvent adEvent) {

    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {

    }
}
