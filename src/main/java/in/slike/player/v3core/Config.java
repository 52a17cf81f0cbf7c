/*
 * Holds the player settings that CLWorker fills from the remote configuration and hands to
 * CoreUtilsBase.writeObjectToFile. Ads are looked up through two maps, with entries in
 * externalAdsMap taking precedence over adsMap, and the GA ID is kept with a source marker so an
 * app-supplied ID outranks one from the feed. toString turns the settings into a query-string
 * fragment using the global ConfigLoader.
 */
package in.slike.player.v3core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.slike.player.v3core.mdos.AdObject;
import in.slike.player.v3core.medialoader.utils.Util;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Config implements Serializable {

    /**
     * Changing this value stops instances serialized with the old value from being read back.
     */
    private static final long serialVersionUID = -299482035708790441L;
    public String apikey = "";
    public String channel = "";
    public String product = "";
    public String platform = "";
    public String business = "";

    public int retry = 30000;
    public String analyticsUrl = "";
    public int gifInterval = 5000;
    public int interval = 8000;
    public String[] tsu = new String[]{"https://timesync.example/time", "http://timesync.example/time"};
    public String meta = "";
    public int adTimeout = 6000;
    public boolean packageBlocking = false;

    public int adPlayed = 2000, videoPlayed = 3000;
    public int maxAdRequests = 100;

    public long cueExpTime = 13000L;
    public long minCueTrigTime = 11000L;
    public int maxCueLen = 30;
    public int cuePollInterval = 3000;//CUE polling interval
    public boolean enableCue = true;//flag to enable CUE polling
    public boolean enableCueBackupPoll = true;
    public boolean enableEvtStatHandling = true;
    public int[] hIntervArray;
    public String thumbPreviewUrl = "https://images.cdn.example/";
    private Pair<Byte, String> gaID = Pair.create((byte) 0, ""); //0 uninitialized, 1 from config, 2 from app
    public HashMap<String, String> mediaMap = new HashMap<>();
    public HashMap<String, Ads> adsMap = new HashMap<>();
    /**
     * When it holds any entry, getAds ignores adsMap entirely.
     */
    public HashMap<String, Ads> externalAdsMap = new HashMap<>();
    public HashMap<String, String> extraMeta = new HashMap<>();
    public long[] arrMidRoll;
    public long lastUpdated = 0, lConfLoadTime = 0;
    public int adInterval = -1;
    public long deferredPreroll = 0;
    public long deferredMidroll = 5000;
    public long midOverlayDisplayTime = 10000L;
    public long midOverlayInterval = 20000L;
    public boolean isMute = false;
    public long simuLiveSyncTimeDiff = 8000L;

    {
        // Default for hIntervArray; CLWorker replaces it with a four-element array built from
        // hintervals.
        hIntervArray = new int[]{10, 3, 6, 30};
    }

    public int getAdTimeout() {
        return adTimeout;
    }

    public List<AdObject> getAds(final int type, final String adTag) {
        // The getters replace a null map with an empty one before the lookup below.
        if (getExternalAdsMap() == null || getAdsMap() == null)
            return new ArrayList<>();

        Ads ads;
        // If externalAdsMap holds only tag x, getAds for tag y returns an empty list even when
        // adsMap has y. A found Ads returns its stored list, not a copy.
        Map<String, Ads> hash = (externalAdsMap.size() == 0) ? adsMap : externalAdsMap;
        ads = hash.get(adTag);
        if (ads == null) {
            return new ArrayList<>();
        }

        return ads.getAdsList(type);
    }

    public Map<String, Ads> getAdsMap() {
        if (adsMap == null)
            adsMap = new HashMap<>();

        return adsMap;
    }

    public void setThumbPreviewUrl(final String thumbPreviewUrl) {
        this.thumbPreviewUrl = thumbPreviewUrl;
    }

    public String getThumbPreviewUrl() {
        return thumbPreviewUrl;
    }

    /**
     * Each call re-encodes the whole extraMeta map into meta, replacing any meta that came from
     * the feed; an empty name or null value changes nothing.
     */
    public void addMeta(@NonNull final String param, @Nullable final String val) {
        if (TextUtils.isEmpty(param) || val == null)
            return;

        extraMeta.put(param, val);
        this.meta = Util.urlEncodeUTF8(extraMeta);
    }

    public Map<String, Ads> getExternalAdsMap() {
        if (externalAdsMap == null)
            externalAdsMap = new HashMap<>();

        return externalAdsMap;
    }

    public String getApikey() {
        return apikey;
    }

    public String getGaID() {
        return (gaID == null) ? null : gaID.second;
    }

    public boolean isPackageBlocking() {
        return packageBlocking;
    }

    public int getAdPlayed() {
        return adPlayed;
    }

    public int getVideoPlayed() {
        return videoPlayed;
    }

    public String getBusiness() {
        return business;
    }

    public int getGifInterval() {
        return gifInterval;
    }

    public int getInterval() {
        return interval;
    }

    public String[] getTsu() {
        return tsu;
    }

    public int getRetry() {
        return retry;
    }

    public int[] gethIntervArray() {
        return hIntervArray;
    }

    public void sethIntervArray(int[] hIntervArray) {
        this.hIntervArray = hIntervArray;
    }

    public int getMaxCueLen() {
        return maxCueLen;
    }

    public boolean isEnableCue() {
        return enableCue;
    }

    public long getMinCueTrigTime() {
        return minCueTrigTime;
    }

    public long getCueExpTime() {
        return cueExpTime;
    }

    public int getCuePollInterval() {
        return cuePollInterval;
    }

    public long getDeferredPreroll() {
        return deferredPreroll;
    }

    public long getDeferredMidroll() {
        return deferredMidroll;
    }

    public boolean isEnableCueBackupPoll() {
        return enableCueBackupPoll;
    }

    public boolean isEnableEvtStatHandling() {
        return enableEvtStatHandling;
    }

    public long getMidOverlayDisplayTime() {
        return midOverlayDisplayTime;
    }

    public long getMidOverlayInterval() {
        return midOverlayInterval;
    }

    public void setSimuLiveSyncTimeDiff(long simuLiveSyncTimeDiff) {
        this.simuLiveSyncTimeDiff = simuLiveSyncTimeDiff;
    }

    public long getSimuLiveSyncTimeDiff() {
        return simuLiveSyncTimeDiff;
    }

    @Override
    public String toString() {
        // skipAds is true when the policy's ad rules equal 0; meta is appended as stored after the
        // encoded channel, and the user config string ends the fragment. Both ConfigLoader lookups
        // must be available when this runs.
        return String.format(Locale.getDefault(), "&skipAds=%s&ch=%s%s&tpr=%s%s", (ConfigLoader.get().policyEnforceConfig.getPolicy().getAdRules() == 0),
                CoreUtilsBase.encode(channel), meta, CoreUtilsBase.encode(product), ConfigLoader.get().getUserConfig().toString());
    }

    public void setGaID(String gaID) {
        setGaID(gaID, (byte) 2);
    }

    /**
     * An empty ID is ignored, a feed value (type 1) never replaces an app value (type 2), and a
     * case-insensitive match keeps the existing entry and its type. After setGaID(A) from the app,
     * setGaID(B, 1) leaves A in place.
     */
    public void setGaID(String gaID, Byte type) {
        if (this.gaID == null)
            this.gaID = Pair.create((byte) 0, "");

        if (TextUtils.isEmpty(gaID))
            return;

        if (this.gaID.first == 2 && type == 1)//don't override SDK provided GA ID with Config provided GA ID
            return;

        if (this.gaID.second.equalsIgnoreCase(gaID))
            return;

        this.gaID = Pair.create(type, gaID);
    }

    /**
     * Only the other config's app-supplied GA ID is taken over, and it is stored as type 2; a null
     * argument is ignored.
     */
    public void mergeConfig(Config config) {
        if (config == null)
            return;

        if (config.gaID.first == 2) {
            this.setGaID(config.gaID.second);
        }
    }

    /**
     * Returns the stored pair with its source byte, which getGaID drops.
     */
    public Pair<Byte, String> getRawGaID() {
        return gaID;
    }
}
