/*
 * Hosts Google IMA SDK ad playback inside a Fragment and turns SDK callbacks into numeric state
 * codes on a single shared AdsStatus, which is passed to a registered IAdStatus listener. Once the
 * view is created, initUI and initAd build the AdsLoader, and a pending fetchAd request is
 * replayed at that point. onAdsManagerLoaded then stores and initialises the AdsManager, and
 * playAd starts it. onAdEvent tracks played time and quartiles for progress reports, and destroyAd
 * or onDestroy release the manager through clearResources.
 */
package in.slike.player.v3.ads;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import in.slike.player.v3.R;
import in.slike.player.v3.SLAds;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;

public class IMAAdView extends Fragment implements SLAds, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {
    private static String TAG = "ImaAd";
    private AdDisplayContainer adDisplayContainer = null;
    private ViewGroup mCompanionViewGroup;
    private ViewGroup mAdUiContainer;
    private AdsLoader mAdsLoader;
    private AdsManager mAdsManager;
    private boolean mIsAdDisplayed;
    private View view;
    private AdObject adObject = null;
    private IAdStatus adStatus = null;
    /**
     * One AdsStatus instance is reused for every report, so fields set by an earlier event persist
     * until a later event overwrites them.
     */
    private AdsStatus state = new AdsStatus();
    private MediaConfig mediaConfig = null;
    /**
     * A value of -1 means no minimum-play report is pending; STARTED sets it to the current time,
     * and onAdEvent resets it after sending code 31.
     */
    private long loadedTime = -1;
    private boolean isTimerEnabled = false;
    /**
     * Set by destroyAd so that onDestroy does not also send code 47.
     */
    private boolean isAdClosedByCode = false;
    private long reqtime;
    /**
     * Becomes true only after the AdsManager has been initialised; playAd requires it, and
     * destroyAd and clearResources clear it.
     */
    private boolean isAddLoaded = false;
    /**
     * All play-time fields are in milliseconds; aDPlayedBeforePause holds the time accumulated
     * before the last pause, and aDStartTime is the wall clock of the latest start or resume.
     */
    private long aDPlayedDuration = 0;
    private int aDQuartile = 0;
    private long aDDuration = 0;
    private long aDStartTime = 0;
    private long aDPlayedBeforePause = 0;
    private long lastPlayedDurationSent = 0;


    @Override
    public void addListener(IAdStatus adStatus) {
        this.adStatus = adStatus;
    }

    @Override
    public void destroyAd() {
        isAdClosedByCode = true;
        isAddLoaded = false;
        if (adStatus != null) {
            adStatus.onResult(true, -10, null, null);
        }
        clearResources();
    }

    @Override
    public void fetchAd(MediaConfig mediaConfig, AdObject adObject, String prefetchID) {

        try {
            this.mediaConfig = mediaConfig;
            state.adType = adObject.getAdType();

            // A repeat request for the same ad skips resetting reqtime and the prefetch fields, so
            // they keep the values from the first request.
            if (adObject.equals(this.adObject)) {
                if (mAdsLoader != null) requestAds(adObject.getUrl());
                return;
            }

            reqtime = System.currentTimeMillis();
            this.adObject = adObject;
            state.prefetchID = prefetchID == null ? "" : prefetchID;
            // A null prefetch ID is stored as an empty string, and isPrefetch is true only for a
            // non-empty ID.
            state.isPrefetch = (!TextUtils.isEmpty(prefetchID));
            state.adsProvider = 1;
            state.campaignId = adObject.getId();

            if (mAdsLoader != null) requestAds(adObject.getUrl());
        } catch (Exception e) {
        }

    }

    @Override
    public in.slike.player.v3core.mdos.AdObject getAdObject() {
        return adObject;
    }

    @Override
    public int getAdProvider() {
        return 1;
    }

    @Override
    public long getRequestTime() {
        return reqtime;
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {

        sendEvent(adErrorEvent);
        if (adStatus != null) {
            adStatus.onResult(false, 39, null, new SAException(adErrorEvent.getError().getMessage(), adErrorEvent.getError().getErrorCodeNumber()));
        }
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {

        // Report once the configured minimum play time has passed since the ad started
        if (loadedTime != -1 && System.currentTimeMillis() - loadedTime >= ConfigLoader.get().getConfig().getAdPlayed()) {
            loadedTime = -1;
            sendEvent(31);
        }

        try {
            // Captured from the first event that carries an ad; the SDK reports seconds, so 15.5
            // becomes 15500 ms.
            if (aDDuration == 0)
                aDDuration = (long) (((adEvent.getAd().getDuration()) * 1000));
        } catch (Exception ex) {
        }

        AdEvent.AdEventType eventType = adEvent.getType();
        if (eventType == AdEvent.AdEventType.ALL_ADS_COMPLETED) {

        }

        // An event that arrives while the fragment is not resumed pauses playback.
        if (!isResumed() && mAdsManager != null)
            mAdsManager.pause();

        switch (adEvent.getType()) {
            case LOADED:
                sendEvent(23);
                break;
            case STARTED:
                sendEvent(35);
                // Each new ad restarts the play-time counters and the minimum-play clock.
                initPlayDurationParam();
                loadedTime = System.currentTimeMillis();
                break;
            case CONTENT_PAUSE_REQUESTED:

                mIsAdDisplayed = true;
                break;
            case CONTENT_RESUME_REQUESTED:

                mIsAdDisplayed = false;
                break;
            case PAUSED:
                // Snapshot at pause; RESUMED restarts the wall clock, so AD_PROGRESS adds only the
                // time since resuming. For example, 4000 ms before the pause plus 1500 ms after
                // resuming gives 5500.
                aDPlayedBeforePause = aDPlayedDuration;
                break;
            case RESUMED:
                aDStartTime = System.currentTimeMillis();
                break;
            case CLICKED:
                sendEvent(28, adEvent);
                break;
            case TAPPED:

                break;
            case ICON_TAPPED:

                break;
            case SKIPPED:
                sendEvent(29, adEvent);
                break;
            case COMPLETED:
                sendEvent(26, adEvent);
                break;
            case ALL_ADS_COMPLETED:
                sendEvent(27, adEvent);
                // The counters are reset before destroyAd, which reports the final result and
                // releases the manager.
                initPlayDurationParam();
                destroyAd();
                break;
            case SKIPPABLE_STATE_CHANGED:
            case AD_BREAK_READY:
                break;
            case AD_BREAK_ENDED:
                break;
            case AD_BREAK_STARTED:
                break;
            case AD_PERIOD_ENDED:
                break;
            case AD_PERIOD_STARTED:
                break;
            case AD_BREAK_FETCH_ERROR:
                break;
            case AD_PROGRESS:
                aDPlayedDuration = aDPlayedBeforePause + (System.currentTimeMillis() - aDStartTime);
                //Min play 1sec
                try {
                    // A progress event is sent only when the position has moved more than 1000 ms
                    // past the last reported one. For example, last sent 2000 and now 3100 sends;
                    // now 2900 does not. sendEvent(int, AdEvent) updates lastPlayedDurationSent.
                    if ((aDPlayedDuration - lastPlayedDurationSent) > 1000)
                        sendEvent(30, adEvent);
                } catch (Exception ex) {
                }
                break;
            case AD_BUFFERING:
                break;
            case FIRST_QUARTILE:
                // The quartile index sets the upper bound applied to the reported position in
                // sendEvent(int, AdEvent).
                aDQuartile = 1;
                sendEvent(32, adEvent);
                break;
            case MIDPOINT:
                aDQuartile = 2;
                sendEvent(33, adEvent);
                break;
            case THIRD_QUARTILE:
                aDQuartile = 3;
                sendEvent(34, adEvent);
                break;

            default:
                break;
        }


    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {

        try {
            sendEvent(44);
            mAdsManager = adsManagerLoadedEvent.getAdsManager();

            // Attach event and error event listeners.
            mAdsManager.addAdErrorListener(this);
            mAdsManager.addAdEventListener(this);
            sendEvent(43);
            mAdsManager.init();
            isAddLoaded = true;
        } catch (Exception ex) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Create the UI for the fragment. The system will load the XML
        // file specified to create the view.
        view = inflater.inflate(R.layout.slk_ima_fragment, container, false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!isAdClosedByCode)
            sendEvent(47);
        clearResources();
    }

    @Override
    public void onPause() {
        // Playback is paused only while the SDK has asked to pause content, meaning an ad is on
        // screen; onResume mirrors this.
        if (mAdsManager != null && mIsAdDisplayed) {
            mAdsManager.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAdsManager != null && mIsAdDisplayed) {
            mAdsManager.resume();
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initUI needs the inflated view, so the SDK setup is deferred until this point.
        initUI();
    }

    @Override
    public void pauseAd() {

    }

    @Override
    public void playAd() {

        try {

            // Starting requires a loaded manager and a fragment that is still attached to its
            // host.
            if (mAdsManager != null && isAdded() && isAddLoaded) {
                mAdsManager.start();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void resumeAd() {

    }

    @Override
    public void setAdObject(MediaConfig mediaConfig, AdObject adObject) {

        this.adObject = adObject;
        this.mediaConfig = mediaConfig;
    }

    @Override
    public int getState() {
        return state.currentState;
    }

    @Override
    public void setTimerEnabled(boolean enabled) {
        isTimerEnabled = enabled;
    }

    @Override
    public boolean getTimerEnabled() {
        return isTimerEnabled;
    }

    private void clearResources() {
        // The listener is detached first so that no further callbacks reach it. The display
        // container and AdsLoader are kept, so a later fetchAd can request again.
        adStatus = null;
        isAddLoaded = false;
        if (mAdsManager != null) {
            mAdsManager.pause();
            mAdsManager.discardAdBreak();
            mAdsManager.removeAdErrorListener(this);
            mAdsManager.removeAdErrorListener(this);
            mAdsManager.destroy();
            mAdsManager = null;
            mCompanionViewGroup = null;
        }
    }

    private AdDisplayContainer getAdDisplayContainer() {

        if (adDisplayContainer == null) {
            adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(mAdUiContainer, new AdVideoPlayer(mAdUiContainer));


            CompanionAdSlot companionAdSlot = ImaSdkFactory.getInstance().createCompanionAdSlot();
            int px = CoreUtilsBase.pxToDP(CoreUtilsBase.getLastContextUsingReflection().getResources(), 90);
            companionAdSlot.setContainer(mAdUiContainer);
            companionAdSlot.setSize(mAdUiContainer.getWidth(), px);
            ArrayList<CompanionAdSlot> companionSlots = new ArrayList<CompanionAdSlot>();
            companionSlots.add(companionAdSlot);
            adDisplayContainer.setCompanionSlots(companionSlots);

        }

        return adDisplayContainer;
    }

    private void initAd() {

        try {
            ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
            ImaSdkSettings settings = sdkFactory.createImaSdkSettings();
            settings.setLanguage("en");
            settings.setAutoPlayAdBreaks(true);
            settings.setPlayerType("slike");
            settings.setPlayerVersion(CoreUtilsBase.getAppVersion());

            // AdsLoader
            mAdsLoader = sdkFactory.createAdsLoader(getContext(), settings, getAdDisplayContainer());
            // Add listeners for when ads are loaded and for errors.
            mAdsLoader.addAdErrorListener(this);
            mAdsLoader.addAdsLoadedListener(this);
            // This replays a fetch that arrived before the loader existed.
            if (adObject != null)
                fetchAd(mediaConfig, adObject, state.prefetchID);
        } catch (Exception ex) {

        }
    }

    private void initPlayDurationParam() {
        // aDStartTime is set to now, so the next AD_PROGRESS measures from this reset.
        aDDuration = 0;
        aDPlayedDuration = 0;
        aDPlayedBeforePause = 0;
        aDStartTime = System.currentTimeMillis();
        aDQuartile = 0;
        lastPlayedDurationSent = 0;
    }

    private void initUI() {
        mAdUiContainer = (ViewGroup) view.findViewById(R.id.adcontainer);
        mCompanionViewGroup = (ViewGroup) view.findViewById(R.id.companionAdSlot);

        initAd();
    }

    private void requestAds(String url) {
        // Callers check that mAdsLoader is non-null first. The tag URL and content metadata come
        // from an IMAEventsHandler built from the current mediaConfig.
        sendEvent(22);
        // Create the ads request
        AdsRequest request = ImaSdkFactory.getInstance().createAdsRequest();
        IMAEventsHandler eventsHandler = new IMAEventsHandler(mediaConfig);
        String adTagUrl = eventsHandler.getVastURL(url);
        request.setAdTagUrl(adTagUrl);
        request.setContentTitle(eventsHandler.getTitle());
        request.setContentDuration(eventsHandler.getDur());
        request.setContentUrl(eventsHandler.getDescURL());
        // The VAST load timeout comes from the loaded configuration rather than the ad object.
        request.setVastLoadTimeout(ConfigLoader.get().getConfig().getAdTimeout());

        // Request the ad. After the ad is loaded, onAdsManagerLoaded() will be called.
        mAdsLoader.requestAds(request);

    }

    private void sendEvent(int eventType) {
        // Only the state code changes here; ad metadata from earlier events stays on the shared
        // state.
        state.currentState = eventType;
        if (adStatus != null)
            adStatus.onEvent(state);
    }

    private void sendEvent(int eventType, AdEvent adEvent) {

        // Without an ad on the event, only the state code is updated.
        if (adEvent != null && adEvent.getAd() != null) {
            state.adId = adEvent.getAd().getAdId();
            state.creativeId = adEvent.getAd().getCreativeId();
            state.advertiser = adEvent.getAd().getAdvertiserName();
            state.contentType = adEvent.getAd().getContentType();
            state.title = adEvent.getAd().getTitle();
            state.skippable = adEvent.getAd().isSkippable();
            state.campaignId = adObject.getId();
            state.currentAdsIndex = adEvent.getAd().getAdPodInfo().getAdPosition();
            state.totalAds = adEvent.getAd().getAdPodInfo().getTotalAds();
            state.adsProvider = 1;

            try {
                lastPlayedDurationSent = aDPlayedDuration;
                // Cap the position at the end of the current quartile
                state.position = ((int) aDPlayedDuration <= (aDQuartile + 1) * (aDDuration / 4)) ? (int) aDPlayedDuration : (int) ((aDQuartile + 1) * (aDDuration / 4));
            } catch (Exception ex) {
                state.position = (int) aDPlayedDuration;
            }


            // Seconds from the SDK are converted to milliseconds, matching the position units.
            state.duration = (int) (adEvent.getAd().getDuration() * 1000);

        }
        state.currentState = eventType;

        if (adStatus != null)
            adStatus.onEvent(state);
    }

    private void sendEvent(AdErrorEvent adEvent) {

        state.currentState = 39;
        state.adError = new SAException(adEvent.getError().getMessage(), adEvent.getError().getErrorCodeNumber());

        if (adStatus != null)
            adStatus.onEvent(state);
    }
}
