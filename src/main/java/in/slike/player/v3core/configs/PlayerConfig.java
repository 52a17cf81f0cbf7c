/*
 * Holds player settings: playback flags, seek steps, timeouts, volume, format strings, and the
 * modes that ConfigResolver reads. Several setters clamp or replace out-of-range input. The
 * skip-ad setting is not kept here but passed through to the loader's policy enforcement config.
 */
package in.slike.player.v3core.configs;

import in.slike.player.v3core.ConfigLoader;

public final class PlayerConfig {
    private boolean autoPlay = true;

    public boolean autoPlayList = true, autoRepeat = false, autoRepeatList = false, shuffleMode = false,
            retainCurrentMedia = true, useCustomCache = false, encrypted = false, useInternalAds = false,
            isMute, useTextureView, isGestureEnable = true;

    /**
     * ConfigResolver reads these as plain ints: criticalMode 1 selects lazy loading and 2 selects
     * seek-to-edge, errorHandlingModes 2 marks a live event, and mediaSessionModes drives session
     * seek and wall cover. A minGapInAd of -1 means unset.
     */
    private int criticalMode = 0, errorHandlingModes = 0, mediaSessionModes = 0, rewind = 5000, forward = 5000,
            playerVolume = -1, preferredVideoType = -10, minGapInAd = -1, controlTimeout = 6000, previewMode = 2;

    public int resizeMode;
    /**
     * Long.MAX_VALUE is the default, and it is also what setGifMemeDuration stores for any value
     * below 5000.
     */
    private long gifMemeDuration = Long.MAX_VALUE;
    private String bitrateModes = "AUTO", speedModes = "1.0", fbid = "";
    private boolean enablePrefetch = false;

    public String getBitrateModes() {
        return bitrateModes;
    }

    public int getControlTimeout() {
        return controlTimeout;
    }

    public int getCriticalMode() {
        return criticalMode;
    }

    public int getErrorHandlingModes() {
        return errorHandlingModes;
    }

    public String getFbid() {
        return fbid;
    }

    public int getForward() {
        return forward;
    }

    public long getGifMemeDuration() {
        return gifMemeDuration;
    }

    public int getMediaSessionModes() {
        return mediaSessionModes;
    }

    public int getMinGapInAd() {
        return minGapInAd;
    }

    public int getPlayerVolume() {
        return playerVolume;
    }

    public int getPreferredVideoType() {
        return preferredVideoType;
    }

    public int getPreviewMode() {
        return previewMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public int getRewind() {
        return rewind;
    }

    public String getSpeedModes() {
        return speedModes;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isGestureEnable() {
        return isGestureEnable;
    }

    public boolean isSkipAd() {
        return ConfigLoader.get().getPolicyEnforceConfig().isSkipAd();
    }

    /**
     * Setting autoplay also overwrites the list flag, so set autoPlayList afterwards if the two
     * should differ.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        this.autoPlayList = autoPlay;
    }

    public void setBitrateModes(String bitrateModes) {
        this.bitrateModes = bitrateModes;
    }

    /**
     * Values outside 6000 to 30000 are reset to 6000 rather than to the nearer end, so 40000
     * becomes 6000.
     */
    public void setControlTimeout(int controlTimeout) {
        if (controlTimeout < 6000 || controlTimeout > 30000)
            controlTimeout = 6000;

        this.controlTimeout = controlTimeout;
    }

    public void setCriticalMode(int criticalMode) {
        this.criticalMode = criticalMode;
    }

    public void setErrorHandlingModes(int errorHandlingModes) {
        this.errorHandlingModes = errorHandlingModes;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    /**
     * Clamped to 10000..50000, so 3000 becomes 10000 and 60000 becomes 50000; the 5000 default
     * holds only until this is called.
     */
    public void setForward(int value) {
        if (value < 10000)
            value = 10000;

        else if (value > 50000)
            value = 50000;

        this.forward = value;
    }

    public void setGestureEnable(boolean gestureEnable) {
        isGestureEnable = gestureEnable;
    }

    public void setGifMemeDuration(long gifMemeDuration) {
        if (gifMemeDuration < 5 * 1000)
            gifMemeDuration = Long.MAX_VALUE;

        this.gifMemeDuration = gifMemeDuration;
    }

    public void setMediaSessionModes(int mediaSessionModes) {
        this.mediaSessionModes = mediaSessionModes;
    }

    /**
     * Negatives become 0, so the -1 that getAdGap treats as unset can only come from the default.
     */
    public void setMinGapInAd(int value) {
        if (value < 0)
            value = 0;

        this.minGapInAd = value;
    }

    /**
     * Only the top is capped, at 100; negative values are stored as given.
     */
    public void setPlayerVolume(int percent) {
        if (percent > 100)
            percent = 100;

        this.playerVolume = percent;
    }

    public void setPreferredVideoType(int type) {
        this.preferredVideoType = type;
    }

    public void setPreviewMode(int mode) {
        this.previewMode = mode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    /**
     * Clamped to 5000..50000, so 2000 becomes 5000 and 70000 becomes 50000.
     */
    public void setRewind(int value) {
        if (value < 5000)
            value = 5000;

        else if (value > 50000)
            value = 50000;

        this.rewind = value;
    }

    public void setSpeedModes(String speedModes) {
        this.speedModes = speedModes;
    }

    public void shouldPrefetch(boolean enable) {
        this.enablePrefetch = enable;
    }

    public boolean shouldPrefetch() {
        return enablePrefetch;
    }

    public void skipAds(boolean skipAd) {
        ConfigLoader.get().getPolicyEnforceConfig().skipAds(skipAd);
    }
}
