/*
 * Runs a dynamic-ad-insertion live stream through CorePlayer with IMA. requestAndPlayAds builds
 * the display container around an internal VideoStreamPlayer that forwards IMA's play controls to
 * CorePlayer, hooks the player's seeks so they cannot skip unplayed ad breaks, and requests the
 * stream. IMA answers through onAdsManagerLoaded, which starts the stream manager, or onAdError.
 * Ad events are reported to the listener as AdsStatus state codes. clearResources detaches
 * everything and must come after playback ends, since IMA events after it reach no listener.
 */
package in.slike.player.v3.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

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
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plays a stream with dynamic ad insertion for CorePlayer: asks IMA for the live stream of the DAI
 * id (its asset key), hands the stream URL IMA returns to the player through setStreamUrl, and
 * reports the ad events to the listener as AdsStatus states. When IMA fails, the fallback URL is
 * played instead and the listener is told "fallback".
 */
public class DaiWrapper implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {

    /**
     * The player type reported to IMA through the SDK settings.
     */
    private static final String PLAYER_TYPE = "slike/player";

    private final Context context;
    private final CorePlayer player;
    private final ViewGroup adContainer;
    private final String daiId;
    /**
     * IMA registers these through the VideoStreamPlayer; text found in the stream is forwarded to
     * them.
     */
    private final List<VideoStreamPlayer.VideoStreamPlayerCallback> playerCallbacks = new ArrayList<>();
    /**
     * Created by requestAndPlayAds; null again after clearResources.
     */
    private AdsLoader adsLoader;
    /**
     * Set only when IMA reports the stream manager loaded; null before that and after
     * clearResources.
     */
    private StreamManager streamManager;
    /**
     * Null or empty means errors are reported with no fallback.
     */
    private String fallbackUrl;
    /**
     * A single listener; addListener replaces the previous one instead of adding another.
     */
    private IAdStatus listener;

    public DaiWrapper(Context context, CorePlayer player, ViewGroup adContainer, String daiId) {
        this.context = context;
        this.player = player;
        this.adContainer = adContainer;
        this.daiId = daiId;
    }

    public void setFallbackUrl(String url) {
        fallbackUrl = url;
    }

    public void addListener(IAdStatus adStatus) {
        listener = adStatus;
    }

    /**
     * Builds the display container and the loader, and requests the stream of the DAI id.
     */
    public void requestAndPlayAds() {
        ImaSdkFactory factory = ImaSdkFactory.getInstance();
        ImaSdkSettings settings = factory.createImaSdkSettings();
        settings.setPlayerType(PLAYER_TYPE);
        // The container holds the ad UI view and the internal VideoStreamPlayer that IMA drives.
        StreamDisplayContainer displayContainer = ImaSdkFactory.createStreamDisplayContainer(adContainer, createVideoStreamPlayer());

        // Seeks skip no unplayed ad break: they land on the start of the break before the target.
        player.setDAIVideoPlayerCallback(new CorePlayer.DAIVideoPlayerCallback() {
            @Override
            public void onSeek(int windowIndex, long positionMs) {
                // Until the stream manager exists seeks go through unchanged.
                if (streamManager != null) {
                    CuePoint cuePoint = streamManager.getPreviousCuePointForStreamTimeMs(positionMs);
                    // Example: a seek to 600000 ms whose previous cue point starts at 540000 and
                    // is unplayed lands on 540000 so the break plays; if that break was played the
                    // seek stays at 600000.
                    if (cuePoint != null && !cuePoint.isPlayed()) {
                        positionMs = cuePoint.getStartTimeMs();
                    }
                }
                // The player seeks only here, so its own seek requests take effect only through
                // this callback.
                player.seekTo(windowIndex, positionMs);
            }

            @Override
            public void onUserTextReceived(String userText) {
                for (VideoStreamPlayer.VideoStreamPlayerCallback callback : playerCallbacks) {
                    callback.onUserTextReceived(userText);
                }
            }
        });

        // Both listeners are added before requestStream, so neither a fast success nor a fast
        // error is missed.
        adsLoader = factory.createAdsLoader(context, settings, displayContainer);
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
        // The DAI id is the live stream's asset key; null is passed as the API key.
        adsLoader.requestStream(factory.createLiveStreamRequest(daiId, null));
    }

    public void clearResources() {
        if (streamManager != null) {
            // Listeners are removed before destroy, so no event from the stream being torn down
            // reaches this object.
            streamManager.removeAdEventListener(this);
            streamManager.removeAdErrorListener(this);
            streamManager.destroy();
            // Each reference is nulled, so a second clearResources does nothing for the parts
            // already released.
            streamManager = null;
        }
        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
            adsLoader.release();
            adsLoader = null;
        }
        // Player callbacks and the listener are dropped, so any event arriving later is ignored by
        // sendEvent.
        playerCallbacks.clear();
        listener = null;
    }

    private VideoStreamPlayer createVideoStreamPlayer() {
        return new VideoStreamPlayer() {
            @Override
            public void loadUrl(String url, List<HashMap<String, String>> subtitles) {
                // The stream URL IMA returns, with its ad breaks already inserted, becomes the
                // player's source; the subtitles list is not passed on.
                player.setStreamUrl(url);
            }

            @Override
            public void pause() {
                player.pause();
            }

            @Override
            public void resume() {
                player.play();
            }

            @Override
            public void seek(long timeMs) {
                // IMA-driven seeks go straight to the player, not through the cue-point check
                // above.
                player.seekTo(timeMs);
            }

            @Override
            public VideoProgressUpdate getContentProgress() {
                long duration = player.getDuration();
                // The player reports no positive duration until the stream is known, so IMA gets
                // not-ready rather than a zero-length progress.
                if (duration <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(player.getPosition(), duration);
            }

            @Override
            public void addCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
                playerCallbacks.add(callback);
            }

            @Override
            public void removeCallback(VideoStreamPlayer.VideoStreamPlayerCallback callback) {
                playerCallbacks.remove(callback);
            }

            // Ad-break and ad-period notices from IMA cause no action here.
            @Override
            public void onAdBreakStarted() {
            }

            @Override
            public void onAdBreakEnded() {
            }

            @Override
            public void onAdPeriodStarted() {
            }

            @Override
            public void onAdPeriodEnded() {
            }

            @Override
            public int getVolume() {
                // IMA reads the volume straight from the player.
                return player.getVolume();
            }
        };
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        // The stream manager arrives only through this callback, and this class keeps it for seeks
        // and clearResources.
        streamManager = event.getStreamManager();
        streamManager.addAdErrorListener(this);
        streamManager.addAdEventListener(this);
        // init comes after the listeners are added, so events fired during it reach them.
        streamManager.init();
        // Reports a state code that the stream manager is ready.
        sendEvent(23);
    }

    /**
     * Without a fallback URL the error is reported as is; with one, that URL is played.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        // The IMA message and numeric code are kept in the SAException sent to the listener.
        SAException sae = new SAException(adErrorEvent.getError().getMessage(), adErrorEvent.getError().getErrorCodeNumber());
        // isEmpty covers both null and "".
        if (TextUtils.isEmpty(fallbackUrl)) {
            if (listener != null) listener.onResult(false, 39, null, sae);
        } else {
            // The listener hears of the fallback before the player switches, with the same state
            // code as the plain error but the extra "fallback" argument.
            if (listener != null) listener.onResult(false, 39, "fallback", sae);
            // Plays the fallback URL without ads, since the stream manager never started.
            player.setStreamUrl(fallbackUrl);
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        // Each listed IMA event type maps to one fixed AdsStatus state code; all other types are
        // dropped.
        switch (adEvent.getType()) {
            case STARTED:
                sendEvent(35);
                break;
            case CLICKED:
                sendEvent(28);
                break;
            case SKIPPED:
                sendEvent(29);
                break;
            case COMPLETED:
                sendEvent(26);
                break;
            case FIRST_QUARTILE:
                sendEvent(32);
                break;
            case MIDPOINT:
                sendEvent(33);
                break;
            case THIRD_QUARTILE:
                sendEvent(34);
                break;
            default:
                break;
        }
    }

    private void sendEvent(int state) {
        // Nothing is built or sent once no listener is set, for example after clearResources.
        if (listener == null) return;
        AdsStatus status = new AdsStatus();
        // Each event gets a new AdsStatus with only its state set.
        status.currentState = state;
        listener.onEvent(status);
    }
}
