/*
 * Shows video ads and banner ads as fragments in a host container, and keeps the state of both as
 * one shared, lazily created instance. A video ad starts in tryToPlayAd, which takes an ad the
 * host supplies, else a prefetched ad, else the configured list. loadAds walks that list by index,
 * and a relay moves to the next entry when one fails, until attachAdFragment adds the fragment and
 * listens for its results and events. A deferred start stores a trigger position, and
 * playerProgress later compares it with the player position to start the ad; playerProgress also
 * loads banners when no ad is showing. Prefetching runs on a scheduled single thread and keeps at
 * most one fetched ad for the next tryToPlayAd.
 */
package in.slike.player.v3;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.slike.player.v3.ads.BannerAds;
import in.slike.player.v3.ads.IMAAdView;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.Config;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.K;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdWrapper {
    private final String TAG = "adlogs";
    private static AdWrapper inst;
    /**
     * Wall-clock milliseconds of the last video ad result for any type other than 1; tryToPlayAd
     * measures the gap between type 2 ads from it.
     */
    private long lastAdTime = 0;
    /**
     * Ad fetched ahead of time with no listener. While it is set, list loads without a listener
     * return early, so at most one is held; tryToPlayAd consumes it through burnAd.
     */
    private SLAds prefetchedAd = null;
    /**
     * Player position at which a deferred ad should start. Long.MAX_VALUE means none is pending,
     * and checkForDelay then returns Long.MAX_VALUE as well.
     */
    private long adTriggerPosition = Long.MAX_VALUE;
    /**
     * Last result of checkForDelay, computed on each playerProgress call: the distance left to
     * adTriggerPosition, which turns negative once the position has passed it.
     */
    public long delay;
    public ScheduledExecutorService prefetchExecuter = null;
    /**
     * renderingObjects is set by tryToPlayAd and cleared by destroyAdIfRunning;
     * renderingBannerObjects is set by playerProgress just before a banner list load and cleared
     * by clearBannerResources.
     */
    private RenderingObjects renderingObjects, renderingBannerObjects;
    /**
     * The video ad whose fragment is attached; while it is non-null, new video ads and banner
     * loads are refused.
     */
    private SLAds currentAd = null;
    private SLAds currentBannerAd = null;
    private long lastBannerAdTime = 0;
    /**
     * Banner fetched with no listener; playerProgress attaches it ahead of any configured banner
     * list.
     */
    private SLAds prefetchedBannerAds = null;
    /**
     * Last video ad event passed on by sendAdEvent; setAdDelay and playerProgress rewrite its
     * state and send it again.
     */
    private AdsStatus adsStatus;
    private AdsStatus adsBannerStatus;
    /**
     * Created on first use on the main looper, so the fragment attach that loadAd schedules runs
     * on the main thread.
     */
    private Handler mainHandler;
    /**
     * Maps an ad id to the last unique count seen; see checkForAdsConsumption. It is dropped
     * whenever the rendering objects are cleared.
     */
    private HashMap<String, String> adsEntryMap;

    private AdWrapper() {
        // Prevent form the reflection api.
        if (inst != null) {
            throw new RuntimeException("Use get() method to get the single instance of this class.");
        }
    }

    /**
     * The method lock alone makes sure the instance is created once, even when several threads
     * call this first.
     */
    public static synchronized AdWrapper get() {
        if (inst == null) {
            synchronized (AdWrapper.class) {
                if (inst == null) {
                    inst = new AdWrapper();
                }
            }
        }
        return inst;
    }

    /**
     * A missing or destroyed manager, or a container id of zero or less, is reported as result
     * code 39 with a 404 error, while a null pair returns silently. The pair's second element must
     * be a Fragment, because it is cast to one before it is added.
     */
    private void attachAdFragment(MediaConfig mediaConfig, IMediaStatus mediaStatus, int containerId, FragmentManager fragmentManager, Pair<AdObject, SLAds> adObject, IAdStatus adStatus, int forType) {
        try {
            if (fragmentManager == null || fragmentManager.isDestroyed() || containerId <= 0) {
                adStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_container), 404));
                return;
            }

            if (adObject == null)
                return;

            // A running banner is removed before the video ad goes in, so the two are never shown
            // together.
            if (currentBannerAd != null)
                destroyBannerAdIfRunning();

            // Add the fragment which will be used for displaying the GOOGLE IMA video as an overlay to video
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment is tagged with its class name. commitAllowingStateLoss schedules the
            // add rather than running it, and it does not throw if the host has already saved its
            // state.
            transaction.add(containerId, (Fragment) adObject.second, adObject.second.getClass().getName());
            transaction.commitAllowingStateLoss();

            // Setting currentAd here is what makes isAdInProgress and tryToPlayAd see an ad as
            // running.
            currentAd = adObject.second;

            // Each result is forwarded, then removeFragment detaches the ad and clears currentAd,
            // so a finished or failed ad frees the slot for the next one.
            currentAd.addListener(new IAdStatus() {
                @Override
                public void onResult(boolean isSuccess, int adResultCode, @Nullable Object result, SAException exception) {
                    if (adStatus != null) {
                        adStatus.onResult(isSuccess, adResultCode, result, exception);
                    }
                    if (fragmentManager != null) {
                        removeFragment(fragmentManager, (Fragment) adObject.second);
                    }

                    // Type 1 results do not move lastAdTime, so the gap check for type 2 in
                    // tryToPlayAd ignores them.
                    if (forType != 1) {
                        lastAdTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onEvent(AdsStatus adEventStatus) {
                    if (adEventStatus == null)
                        return;

                    // For state 23 the event is sent unchanged first and then rewritten. With a
                    // positive deferred time, the trigger position becomes the current position
                    // plus that time, the state becomes 45, and the ad's timer is enabled; for
                    // example, position 60000 plus deferred 5000 gives a trigger at 65000.
                    // Otherwise the state becomes 46 and the ad plays at once.
                    if (adEventStatus.currentState == 23) {
                        sendAdEvent(adStatus, adEventStatus, forType);

                        if (checkForDefferedTime(forType) > 0) {
                            setTriggeredPosition(checkForDefferedTime(forType));
                            adEventStatus.currentState = 45;
                            adEventStatus.adResumeTime = checkForDefferedTime(forType);
                            if (currentAd != null) {
                                // While the timer is enabled, isAdInProgress reports false until
                                // playerProgress starts the ad and turns the timer off again.
                                currentAd.setTimerEnabled(true);
                            }
                        } else {
                            adEventStatus.currentState = 46;
                            playAd();
                        }
                    }

                    // Every event, including one rewritten above, is stamped with forType and kept
                    // in adsStatus.
                    sendAdEvent(adStatus, adEventStatus, forType);
                }
            });
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * True only when the rendering objects and their manager exist, the manager is not destroyed,
     * and the container id is positive.
     */
    private boolean checkForRenderingObjectNotNull(RenderingObjects renderingObjects) {
        if (renderingObjects == null || renderingObjects.fragmentManager == null || renderingObjects.fragmentManager.isDestroyed() || renderingObjects.containerID <= 0)
            return false;

        return true;
    }

    /**
     * commitNowAllowingStateLoss runs the removal at once rather than scheduling it. currentAd is
     * cleared even when the checks skip the removal or it throws.
     */
    private void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager != null && fragment != null && !fragmentManager.isDestroyed() && fragment.isAdded()) {
            try {
                // Remove the ad fragment and execute the removal right away
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commitNowAllowingStateLoss();
            } catch (IllegalStateException e) {
            }
        }
        currentAd = null;
    }

    /* The load results under the static names the package's relay classes call. */
    static void invokeLoadAdCallback(AdWrapper wrapper, int currentNo, MediaConfig mediaConfig, IMediaStatus mediaStatus,
                                     List<AdObject> adObjects, IAdStatus adStatus, int adType,
                                     boolean isSuccess, int adResultCode, Object adObject, SAException exception) {
        wrapper.invokeLoadAdCallback(currentNo, mediaConfig, mediaStatus, adObjects, adStatus, adType, isSuccess, adResultCode, adObject, exception);
    }

    static void invokeLoadBannerAdCallback(AdWrapper wrapper, int currentNo, MediaConfig mediaConfig, IMediaStatus mediaStatus,
                                           List<AdObject> adObjects, IAdStatus adStatus, int adType,
                                           boolean isSuccess, int adResultCode, Object adObject, SAException exception) {
        wrapper.invokeLoadBannerAdCallback(currentNo, mediaConfig, mediaStatus, adObjects, adStatus, adType, isSuccess, adResultCode, adObject, exception);
    }

    /**
     * A failure tries the entry at currentNo + 1, and a success goes to the caller. For a list of
     * three where every entry fails, index 3 is not less than the size of 3, so loadAds reports
     * the no-ad result.
     */
    private void invokeLoadAdCallback(int currentNo, MediaConfig mediaConfig, IMediaStatus mediaStatus,
                                      List<AdObject> adObjects, IAdStatus adStatus, int adType,
                                      boolean isSuccess, int adResultCode, @Nullable Object adObject,
                                      SAException exception) {
        if (!isSuccess) {
            loadAds(mediaConfig, mediaStatus, adObjects, currentNo + 1, adStatus, adType);
        } else {
            if (adStatus != null) {
                adStatus.onResult(isSuccess, adResultCode, adObject, exception);
            }
        }
    }

    /**
     * Same fallback as the video chain, but it re-enters loadBannerAds.
     */
    private void invokeLoadBannerAdCallback(int currentNo, MediaConfig mediaConfig, IMediaStatus mediaStatus,
                                            List<AdObject> adObjects, IAdStatus adStatus, int adType,
                                            boolean isSuccess, int adResultCode, @Nullable Object adObject,
                                            SAException exception) {
        if (!isSuccess) {
            loadBannerAds(mediaConfig, mediaStatus, adObjects, currentNo + 1, adStatus, adType);
        } else {
            if (adStatus != null) {
                adStatus.onResult(isSuccess, adResultCode, adObject, exception);
            }
        }
    }

    /**
     * Created by loadBannerAds, so its results feed the banner fallback chain; it ignores events.
     */
    private class AdStatusRelay implements IAdStatus {
        int currentNo;
        MediaConfig mediaConfig;
        IMediaStatus mediaStatus;
        List<AdObject> adObjects;
        IAdStatus adStatus;
        int adType;

        AdStatusRelay(int currentNo, MediaConfig mediaConfig, IMediaStatus mediaStatus,
                      List<AdObject> adObjects, IAdStatus adStatus, int adType) {
            this.currentNo = currentNo;
            this.mediaConfig = mediaConfig;
            this.mediaStatus = mediaStatus;
            this.adObjects = adObjects;
            this.adStatus = adStatus;
            this.adType = adType;
        }

        @Override
        public void onResult(boolean isSuccess, int adResultCode, @Nullable Object adObject, SAException exception) {
            invokeLoadBannerAdCallback(currentNo, mediaConfig, mediaStatus, adObjects, adStatus, adType, isSuccess, adResultCode, adObject, exception);
        }

        @Override
        public void onEvent(AdsStatus adEventStatus) {

        }
    }

    /**
     * Created by loadAds, so its results feed the video fallback chain; it ignores events.
     */
    private class AdStatusRelay2 implements IAdStatus {
        int currentNo;
        MediaConfig mediaConfig;
        IMediaStatus mediaStatus;
        List<AdObject> adObjects;
        IAdStatus adStatus;
        int adType;

        AdStatusRelay2(int currentNo, MediaConfig mediaConfig, IMediaStatus mediaStatus,
                       List<AdObject> adObjects, IAdStatus adStatus, int adType) {
            this.currentNo = currentNo;
            this.mediaConfig = mediaConfig;
            this.mediaStatus = mediaStatus;
            this.adObjects = adObjects;
            this.adStatus = adStatus;
            this.adType = adType;
        }

        @Override
        public void onResult(boolean isSuccess, int adResultCode, @Nullable Object adObject, SAException exception) {
            invokeLoadAdCallback(currentNo, mediaConfig, mediaStatus, adObjects, adStatus, adType, isSuccess, adResultCode, adObject, exception);
        }

        @Override
        public void onEvent(AdsStatus adEventStatus) {

        }
    }

    /**
     * Unlike attachAdFragment, this does not check whether the manager is destroyed.
     */
    private void attachBannerFragment(MediaConfig mediaConfig, IMediaStatus mediaStatus, int containerId, FragmentManager fragmentManager, Pair<AdObject, SLAds> adObject, IAdStatus adStatus, int forType) {
        if (fragmentManager == null || containerId <= 0) {
            adStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_container), 404));
            return;
        }

        // A banner is never attached while a video ad is current; this return reports nothing to
        // the caller.
        if (adObject == null || currentAd != null)
            return;

        if (currentBannerAd != null) {
            destroyBannerAdIfRunning();
        }

        // Add the fragment which will be used for displaying the banner ad
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, (Fragment) adObject.second, adObject.second.getClass().getName());
        transaction.commitAllowingStateLoss();

        currentBannerAd = adObject.second;
        this.currentBannerAd.addListener(new IAdStatus() {
            @Override
            public void onResult(boolean isSuccess, int resultCode, @Nullable Object adObject, SAException exception) {
                if (adStatus != null) {
                    adStatus.onResult(isSuccess, resultCode, adObject, exception);
                }

                // Only result codes 26, 29, 39 and 28 tear the banner down; any other result
                // leaves it attached.
                if (fragmentManager != null &&
                        (resultCode == 26
                                || resultCode == 29
                                || resultCode == 39
                                || resultCode == 28)) {
                    destroyBannerAdIfRunning();
                    currentBannerAd = null;
                }
                // Every banner result restarts the midOverlayInterval wait that loadBannerAd
                // checks.
                lastBannerAdTime = System.currentTimeMillis();
            }

            @Override
            public void onEvent(AdsStatus adEventStatus) {
                if (adEventStatus == null)
                    return;

                if (adStatus != null) {
                    // Banner events are forwarded and remembered only when a listener is present.
                    adEventStatus.adType = forType;
                    adStatus.onEvent(adEventStatus);
                    adsBannerStatus = adEventStatus;
                }
            }
        });
    }

    /**
     * Picks a container for an ad that is already loaded. With valid rendering objects and a media
     * status, the host is asked through onContainerRequired, and a bad answer reports code 39.
     * With no media status, the container in the rendering objects is used. With invalid rendering
     * objects it returns without reporting anything.
     */
    private void burnAd(MediaConfig mediaConfig, SLAds slAds, RenderingObjects renderingObjects, IMediaStatus mediaStatus, IAdStatus adStatus, int forType) {
        int containerID = -1;
        FragmentManager fragmentManager = null;
        Pair<AdObject, SLAds> x = null;

        if (checkForRenderingObjectNotNull(renderingObjects) && mediaStatus != null) {
            Pair<Integer, FragmentManager> cRet
                    = mediaStatus.onContainerRequired();
            if (cRet != null && cRet.first > 0 && cRet.second != null) {
                containerID = cRet.first;
                fragmentManager = cRet.second;
            } else {
                adStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_container), 404));
                return;
            }

            // The first element is left null because a prefetched ad comes with no AdObject.
            x = Pair.create(null, slAds);
        } else {
            if (checkForRenderingObjectNotNull(renderingObjects)) {
                containerID = renderingObjects.containerID;
                fragmentManager = renderingObjects.fragmentManager;

                x = Pair.create(null, slAds);
            } else {
                return;
            }
        }

        attachAdFragment(mediaConfig, mediaStatus, containerID, fragmentManager, x, adStatus, forType);
    }

    /**
     * Chooses the container the same way burnAd does, then hands off to attachBannerFragment.
     */
    private void burnBannerAd(MediaConfig mediaConfig, SLAds slAds, RenderingObjects renderingObjects, IMediaStatus mediaStatus, IAdStatus adStatus, int forType) {
        if (checkForRenderingObjectNotNull(renderingObjects) && mediaStatus != null) {
            Pair<Integer, FragmentManager> cRet
                    = mediaStatus.onContainerRequired();

            if (cRet != null && cRet.first > 0 && cRet.second != null) {
                attachBannerFragment(mediaConfig, mediaStatus, cRet.first, cRet.second, Pair.create(null, slAds), adStatus, forType);
            } else {
                adStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_container), 404));
            }
        } else {
            if (checkForRenderingObjectNotNull(renderingObjects)) {
                attachBannerFragment(mediaConfig, mediaStatus, renderingObjects.containerID, renderingObjects.fragmentManager, Pair.create(null, slAds), adStatus, forType);
            }
        }
    }

    /**
     * Returns true only when the id was already stored with an equal count; otherwise it stores
     * the pair and returns false. For example, ("a","2") gives false, a repeat of ("a","2") gives
     * true, and ("a","3") gives false. An empty map is replaced, so the first call always returns
     * false.
     */
    private boolean checkForAdsConsumption(String id, String uniqueAdsCount) {
        if (adsEntryMap == null || adsEntryMap.size() == 0) {
            adsEntryMap = new HashMap<String, String>();
        } else {
            if (adsEntryMap.containsKey(id)) {
                if (uniqueAdsCount.equals(adsEntryMap.get(id))) {
                    return true;
                }
            }
        }

        adsEntryMap.put(id, uniqueAdsCount);
        return false;
    }

    /**
     * Type 1 reads the deferred preroll setting and type 2 the deferred midroll setting; every
     * other type gets 0, and a value of zero or less also returns 0.
     */
    private long checkForDefferedTime(int forType) {
        long deferredTimeRes = 0;

        if (forType == 1) {
            deferredTimeRes = ConfigLoader.get().getConfig().getDeferredPreroll();
        } else if (forType == 2) {
            deferredTimeRes = ConfigLoader.get().getConfig().getDeferredMidroll();
        }

        if (deferredTimeRes > 0) {
            return deferredTimeRes;
        } else {
            return 0;
        }
    }

    /**
     * The consumption map is dropped only when banner rendering objects were set.
     */
    private void clearBannerResources() {
        if (renderingBannerObjects != null) {
            renderingBannerObjects = null;
            adsEntryMap = null;
        }
    }

    private void clearResources() {
        renderingObjects = null;
        adsEntryMap = null;
    }

    /**
     * A null ad is ignored.
     */
    private void destroyAd(@Nullable SLAds slAds) {
        if (slAds != null) {
            slAds.destroyAd();
        }
    }

    private void destroyPrefetchedAd() {
        destroyAd(prefetchedAd);
        prefetchedAd = null;
    }

    private void destroyPrefetchedBannerAd() {
        destroyAd(prefetchedBannerAds);
        prefetchedBannerAds = null;
    }

    /**
     * A banner is created only when no video or banner ad is current, the ad type is 4, the URL is
     * not empty, and midOverlayInterval has passed since the last banner result. For example, with
     * an interval of 30000 and the last result 10000 ms ago, nothing happens and no callback is
     * made, so a list load stops at that entry.
     */
    private void loadBannerAd(MediaConfig mediaConfig, IMediaStatus mediaStatus, AdObject advert, IAdStatus adStatus, IAdStatus finalAdStatus, int adType) {
        if (finalAdStatus == null) {
            finalAdStatus = adStatus;
        }

        SLAds vendorObject = null;
        if (currentAd != null || isBannerAdInProgress() || advert.getAdType() != 4 || TextUtils.isEmpty(advert.getUrl()) || (System.currentTimeMillis() - lastBannerAdTime) < ConfigLoader.get().getConfig().midOverlayInterval) {
        } else {
            vendorObject = new BannerAds();
        }

        // Only the no-rendering failure goes to finalAdStatus, which moves on to the next entry;
        // results after the attach go straight to adStatus.
        if (vendorObject != null) {
            if (adStatus != null) {
                vendorObject.setAdObject(mediaConfig, advert);
                if (checkForRenderingObjectNotNull(renderingBannerObjects)) {
                    attachBannerFragment(mediaConfig, mediaStatus, renderingBannerObjects.containerID, renderingBannerObjects.fragmentManager, Pair.create(advert, vendorObject), adStatus, adType);
                } else {
                    if (finalAdStatus != null) {
                        finalAdStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_rendering), 404));
                    }
                }
            } else {
                // With no listener the banner is only fetched and kept, for playerProgress to
                // attach later.
                vendorObject.fetchAd(mediaConfig, advert, CoreUtilsBase.getSSID(".pfid"));
                prefetchedBannerAds = vendorObject;
            }
        }
    }

    /**
     * Loading without a listener while a fetched banner is held is skipped, so at most one is
     * kept.
     */
    private void loadBannerAds(final MediaConfig mediaConfig, final IMediaStatus mediaStatus, final List<AdObject> adObjects, final int currentNo, final IAdStatus listener, final int adType) {
        if (listener == null && prefetchedBannerAds != null) {
            return;
        }

        if (currentNo >= adObjects.size()) {
            if (listener != null) {
                listener.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_ad), 404));
            }

            return;
        }

        AdObject advert = adObjects.get(currentNo);
        IAdStatus callback = new AdStatusRelay(currentNo, mediaConfig, mediaStatus, adObjects, listener, adType);

        loadBannerAd(mediaConfig, mediaStatus, advert, listener, callback, adType);
    }

    /**
     * Only provider 1 gets a vendor object. Any other provider reports failure through
     * finalAdStatus, which for list loads tries the next entry. After a successful load, adStatus
     * receives all results directly, so later failures do not walk the list.
     */
    private void loadAd(MediaConfig mediaConfig, IMediaStatus mediaStatus, AdObject adObject, IAdStatus adStatus, IAdStatus finalAdStatus, int adType) {
        if (finalAdStatus == null) {
            finalAdStatus = adStatus;
        }

        SLAds vendorObject = null;
        if (adObject.getProvider() == 1) {
            vendorObject = new IMAAdView();
        } else {
            if (finalAdStatus != null) {
                finalAdStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_ad), 404));
            }
        }

        if (vendorObject != null) {
            if (adStatus != null) {
                vendorObject.setAdObject(mediaConfig, adObject);

                if (checkForRenderingObjectNotNull(renderingObjects)) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }

                    final SLAds adToShow = vendorObject;
                    // The attach is moved to the main thread, and the container is checked again
                    // inside it because destroyAdIfRunning may clear renderingObjects before it
                    // runs.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (checkForRenderingObjectNotNull(renderingObjects)) {
                                attachAdFragment(mediaConfig, mediaStatus, renderingObjects.containerID, renderingObjects.fragmentManager, Pair.create(adObject, adToShow), adStatus, adType);
                            }
                        }
                    });
                } else {
                    if (finalAdStatus != null) {
                        finalAdStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_rendering), 404));
                    }
                }
            } else {
                // With no listener the ad is only fetched and held as the prefetched ad.
                vendorObject.fetchAd(mediaConfig, adObject, CoreUtilsBase.getSSID(".pfid"));
                prefetchedAd = vendorObject;
            }
        }
    }

    /**
     * A load without a listener is a prefetch, and it is skipped when an ad is already held. Past
     * the end of the list, the no-ad result goes to the listener.
     */
    private void loadAds(final MediaConfig mediaConfig, final IMediaStatus mediaStatus, final List<AdObject> adObjects, final int currentNo, final IAdStatus listener, final int adType) {
        if (listener == null && prefetchedAd != null) {
            return;
        }

        if (currentNo >= adObjects.size()) {
            if (listener != null) {
                listener.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_ad), 404));
            }

            return;
        }

        AdObject advert = adObjects.get(currentNo);
        IAdStatus callback = new AdStatusRelay2(currentNo, mediaConfig, mediaStatus, adObjects, listener, adType);

        loadAd(mediaConfig, mediaStatus, advert, listener, callback, adType);
    }

    /**
     * The ad is destroyed but its fragment is not removed here; renderingObjects and the
     * consumption map are cleared first.
     */
    public void destroyAdIfRunning() {
        clearResources();
        if (currentAd != null) {
            currentAd.destroyAd();
        }

        currentAd = null;
    }

    public void destroyBannerAdIfRunning() {
        if (currentBannerAd != null) {
            // The fragment is removed only when the banner rendering objects are still valid; the
            // state is cleared either way.
            if (checkForRenderingObjectNotNull(renderingBannerObjects)) {
                removeBannerFragment(renderingBannerObjects.fragmentManager, (Fragment) currentBannerAd);
            }

            clearBannerResources();
            currentBannerAd = null;
        }
    }

    /**
     * Unlike removeFragment, this schedules the removal rather than running it at once, and it
     * does not check isAdded.
     */
    private void removeBannerFragment(FragmentManager fragmentManager, Fragment adView) {
        if (fragmentManager != null && adView != null && !fragmentManager.isDestroyed()) {
            try {
                // Remove the fragment from the view
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(adView);
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {

            }
        }
        currentBannerAd = null;
    }

    /**
     * Returns the index of the ad break whose window holds currentTime, with each window moved
     * earlier by the deferred midroll time, or -1 before the first window or when that break has
     * played. The playBlocks array must be sorted ascending, must not be empty, and must match
     * isAdPlayed in length. For blocks [30000, 60000] with deferred 5000: time 40000 gives 0, time
     * 56000 gives 1, time 20000 gives -1, and exactly 55000 gives -1.
     */
    public int getNearestPoint(long currentTime, long playBlocks[], boolean isAdPlayed[]) {
        int end = playBlocks.length - 1;
        long deferredMidroll = ConfigLoader.get().getConfig().getDeferredMidroll();
        if (currentTime > playBlocks[end] - deferredMidroll) {
            if (isAdPlayed[end]) {
                return -1;
            }

            return end;
        }

        if (currentTime < playBlocks[0] - deferredMidroll) {
            return -1;
        }

        for (int i = 0; i < playBlocks.length - 1; i++) {
            if (currentTime >= playBlocks[i] - deferredMidroll && currentTime < playBlocks[i + 1] - deferredMidroll) {
                if (isAdPlayed[i]) {
                    return -1;
                }

                return i;
            }
        }

        return -1;
    }

    /**
     * Negative start points are clamped to 0; other values pass through unchanged.
     */
    public long getaADRequestTriggerPos(long adStartPoint) {
        long triggerPosition = adStartPoint;
        if (triggerPosition < 0) {
            triggerPosition = 0;
        }

        return triggerPosition;
    }

    /**
     * Distance from the current player position to the stored trigger; it is negative once the
     * position has passed the trigger.
     */
    public long checkForDelay() {
        if (adTriggerPosition == Long.MAX_VALUE) {
            return Long.MAX_VALUE;
        }

        long x = (SlikePlayer2.get().getPosition()) ;
        return adTriggerPosition - x;
    }

    /**
     * While a deferred ad waits with a positive delay, the last status is sent again as state 45
     * with the time left, and any banner is removed. Otherwise adResumeTime is reset to 0.
     */
    private void setAdDelay(IAdStatus eventTriggerListener) {
        if (adsStatus != null &&
                delay > 0 &&
                delay != Long.MAX_VALUE &&
                currentAd != null) {

            adsStatus.adResumeTime = delay;
            adsStatus.currentState = 45;
            eventTriggerListener.onEvent(adsStatus);
            destroyBannerAdIfRunning();

        } else {
            if (adsStatus != null)
                adsStatus.adResumeTime = 0;
        }
    }

    private void pauseAd() {
        if (currentAd != null) {
            currentAd.pauseAd();
        }
    }

    private void playAd() {
        if (currentAd != null) {
            currentAd.playAd();
        }
    }

    public boolean isAdInProgress() {
        return currentAd != null && !currentAd.getTimerEnabled();
    }

    public boolean isBannerAdInProgress() {
        return currentBannerAd != null;
    }

    public void playerProgress(MediaConfig mediaConfig, RenderingObjects renderingObjects, int versionCode, IMediaStatus mediaStatus, String errorString, int errorType, IAdStatus eventTriggerListener) {
        delay = checkForDelay();
        setAdDelay(eventTriggerListener);

        // A delay under 1000 starts the deferred ad, and so does a negative delay once the
        // position has passed the trigger. For example, a trigger at 65000 and a position of 64200
        // give 800. Resetting the trigger to Long.MAX_VALUE afterwards stops it from firing again.
        if (delay < 1000 && currentAd != null && delay != Long.MAX_VALUE) {
            playAd();

            adsStatus.currentState = 46;
            // Turning the timer off makes isAdInProgress report the ad as running again.
            if (currentAd != null)
                currentAd.setTimerEnabled(false);

            eventTriggerListener.onEvent(adsStatus);
            destroyBannerAdIfRunning();
            adTriggerPosition = Long.MAX_VALUE;
        }

        // versionCode serves as the ad type both here and in the lookups below. For example, with
        // type 2 and a deferred time of 5000, a delay of 3000 removes any banner and skips banner
        // loading.
        if (delay > 0 && delay < checkForDefferedTime(versionCode)) {// if deffered Roll dont show banner ad
            destroyBannerAdIfRunning();
            return;
        }

        if (prefetchedBannerAds != null) {
            // A held banner is attached in the rendering objects passed in, and the held reference
            // is dropped whether or not the attach succeeds.
            burnBannerAd(mediaConfig, prefetchedBannerAds, renderingObjects, mediaStatus, eventTriggerListener, versionCode);
            prefetchedBannerAds = null;
        } else {
            Config pyrWrapper = ConfigLoader.get().getConfig();
            String pageSection = ConfigLoader.get().getPageConfig().getSection();
            List<AdObject> adsList = pyrWrapper.getAds(versionCode, pageSection);

            // When the section has no ads, the default list for type 4 is used instead.
            if (adsList.isEmpty()) {
                adsList = pyrWrapper.getAds(4, "default");
            }

            // Banners load only when no ad of either kind is current, the skip-ad policy is off,
            // and the user is not prime. The rendering objects are kept so
            // destroyBannerAdIfRunning can remove the banner later.
            if (!adsList.isEmpty()
                    && (currentBannerAd == null && currentAd == null)
                    && !ConfigLoader.get().getPolicyEnforceConfig().isSkipAd()
                    && !ConfigLoader.get().getUserConfig().isPrime()) {

                this.renderingBannerObjects = renderingObjects;

                loadBannerAds(mediaConfig, mediaStatus, adsList, 0, eventTriggerListener, 4);
            }
        }
    }

    /**
     * Any earlier executor is shut down first, so only one loop runs; it ticks every 10 seconds
     * after a first wait of 10 seconds.
     */
    public void startPrefetchLoop() {
        if (!ConfigLoader.get().getPlayerConfig().shouldPrefetch()) {
            return;
        }

        shutDownAdPrefetch();
        prefetchExecuter = Executors.newScheduledThreadPool(1);
        prefetchExecuter.scheduleAtFixedRate(new Runnable() {
            public void run() {
                runPrefetchTick();
            }
        }, 10, 10, TimeUnit.SECONDS);
    }

    public void shutDownAdPrefetch() {
        if (prefetchExecuter != null) {
            if (!prefetchExecuter.isShutdown()) {
                // shutdownNow also interrupts a tick that is running; clearing the field lets the
                // next start create a new executor.
                prefetchExecuter.shutdownNow();
            }

            prefetchExecuter = null;
        }
    }

    /**
     * Each tick prefetches ad type 1.
     */
    private void runPrefetchTick() {
        prefetchAdInt(1);
    }

    public void prefetchAd(int adType) {
        if (!ConfigLoader.get().getPlayerConfig().shouldPrefetch()) {
            return;
        }

        prefetchAdInt(adType);
    }

    private void prefetchAdInt(int adType) {
        if (!ConfigLoader.get().getPlayerConfig().shouldPrefetch()) {
            return;
        }

        // An ad held for more than 7200000 ms, which is two hours, is discarded and the loop
        // stops; it restarts only through startPrefetchLoop.
        if (prefetchedAd != null && (System.currentTimeMillis() - prefetchedAd.getRequestTime()) > 7200000L) {
            shutDownAdPrefetch();
            destroyPrefetchedAd();
            return;
        }

        if (!CoreUtilsBase.isNetworkAvailable(null)) {
            return;
        }

        List<AdObject> adsList = ConfigLoader.get().getConfig().getAds(adType, "_prefetch");
        if (adsList.isEmpty()) {
            return;
        }

        // The prefetch proceeds only when the rules check returns 0.
        int tryPlayAd = ConfigResolver.get().canPlayAd(null, "_prefetch", adType, null);
        if (tryPlayAd != 0) {
            return;
        }

        // A null listener makes loadAds fetch and hold the ad instead of showing it.
        loadAds(null, null, adsList, 0, null, adType);
    }

    /**
     * Without a listener, the event is dropped and adsStatus keeps its earlier value.
     */
    private void sendAdEvent(IAdStatus eventTriggerListener, AdsStatus adsStatus, int forType) {
        if (eventTriggerListener != null) {
            adsStatus.adType = forType;
            eventTriggerListener.onEvent(adsStatus);
            this.adsStatus = adsStatus;
        }
    }

    private void setTriggeredPosition(long delayedPos) {
        long position = SlikePlayer2.get().getPosition();
        // For example, a position of 60000 with a delay of 5000 stores a trigger at 65000.
        adTriggerPosition = position + delayedPos;
    }

    public void tryToPlayAd(MediaConfig mediaConfig, RenderingObjects renderingObjects, final int adType, long requestedAt, IMediaStatus mediaStatus, IAdStatus adStatus) {
        // The checks run in this order: a third-party id with no external ads (unless stream type
        // is -2), an ad already current (silent return), no network (409), the gap between type 2
        // ads, and then the rules.
        if (mediaConfig != null && mediaConfig.isThirdPartyID()
                && ConfigLoader.get().getConfig().getExternalAdsMap().size() == 0
                && mediaConfig.getStreamType() != -2
        ) {
            adStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_ad), 404));
            return;
        }

        if (currentAd != null) {
            return;
        }

        if (!CoreUtilsBase.isNetworkAvailable(null)) {
            adStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_internet), 409));
            return;
        }

        // A type 2 ad is refused when now plus its deferred time falls before lastAdTime plus the
        // configured gap. For example, with a gap of 120000, deferred 5000, and 100000 ms since
        // the last ad, 105000 is less than 120000, so it is refused.
        if (adType == 2
                && (System.currentTimeMillis() + checkForDefferedTime(adType)) < (lastAdTime + ConfigResolver.get().getAdGap())) {
            adStatus.onResult(false, 39, null, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_backtoback_ad), 404));
            return;
        }

        int tryPlayAd = ConfigResolver.get().canPlayAd(mediaConfig, ConfigLoader.get().getUserConfig().getSectionStr(), adType, mediaStatus);
        if (tryPlayAd != 0) {
            // The rule code returned by canPlayAd is passed as the result object, and its rule
            // name becomes the error message.
            adStatus.onResult(false, 39, tryPlayAd, new SAException(K.getRulesName(tryPlayAd), 404));
            return;
        }

        // Stored before loading, because loadAd and its main-thread attach both read this field.
        this.renderingObjects = renderingObjects;
        AdObject advert = null;
        // An ad the host supplies takes priority over both a prefetched ad and the configured
        // list.
        if (mediaStatus != null) {
            advert = mediaStatus.onAdFor(mediaConfig, adType, requestedAt);
            if (advert != null) {
                loadAd(mediaConfig, mediaStatus, advert, adStatus, null, adType);
                return;
            }
        }

        if (prefetchedAd != null) {
            burnAd(mediaConfig, prefetchedAd, renderingObjects, mediaStatus, adStatus, adType);
            // The held ad is dropped even if burnAd returned without attaching it. For every type
            // except 2, the prefetch loop then restarts to fetch a replacement.
            prefetchedAd = null;
            if (adType != 2) {
                startPrefetchLoop();
            }
        } else {
            Config pyrWrapper = ConfigLoader.get().getConfig();
            List<AdObject> adsList = pyrWrapper.getAds(adType, ConfigLoader.get().getPageConfig().getSection());

            // The section list is tried first and the default list second; when both are empty the
            // caller gets a no-ad result.
            if (adsList.isEmpty()) {
                adsList = pyrWrapper.getAds(adType, "default");
            }

            if (adsList.isEmpty()) {
                adStatus.onResult(false, 39, 7, new SAException(CoreUtilsBase.getMsg(mediaStatus, R.string.slk_no_ad), 404));
                return;
            }

            loadAds(mediaConfig, mediaStatus, adsList, 0, adStatus, adType);
        }
    }
}
