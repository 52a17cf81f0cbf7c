/*
 * Answers playback questions by reading the shared ConfigLoader on every call. It decides whether
 * a media item or an ad may play, returning an int status where 0 allows it, and it derives
 * settings such as ad gap, session modes and volume. Nothing is cached here, so answers follow
 * later changes to the loader's state. Policy answers come from getMergedConfig, which lets an
 * IMediaStatus callback replace the stored user policy for one call.
 */
package in.slike.player.v3core.configs;

import android.text.TextUtils;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.PolicyEnforceConfig;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.utils.CoreUtilsBase;

import java.util.Arrays;

public final class ConfigResolver {
    private static ConfigResolver __instance;

    /**
     * Throws if an instance already exists, so a second construction, for example by reflection,
     * fails instead of creating another resolver.
     */
    private ConfigResolver() {
        if (__instance == null)
            return;

        throw new RuntimeException("Use get() method to get the single instance of this class.");
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each constructing one.
     */
    public static ConfigResolver get() {
        if (__instance == null) {
            synchronized (ConfigResolver.class) {
                if (__instance == null)
                    __instance = new ConfigResolver();
            }
        }

        return __instance;
    }

    private ConfigLoader getLoader() {
        return ConfigLoader.get();
    }

    /**
     * Starts from the stored user policy and lets a non-null result of status.onPolicyConfig
     * replace it. It then passes the dynamic policy and that object to mergeConfig and returns the
     * same object. A null status or null callback result keeps the stored user policy.
     */
    private PolicyConfig getMergedConfig(MediaConfig config, IMediaStatus status) {
        PolicyEnforceConfig policyLoader = getLoader().getPolicyEnforceConfig();
        PolicyConfig dynamicConfig = policyLoader.getPolicy();
        PolicyConfig finalConfig = policyLoader.getUserPolicy();
        if (status != null) {
            PolicyConfig userCfg = status.onPolicyConfig(config);
            if (userCfg != null) {
                finalConfig = userCfg;
            }
        }
        policyLoader.mergeConfig(dynamicConfig, finalConfig);
        return finalConfig;
    }

    private PlayerConfig getPlayerConfig() {
        return getLoader().getPlayerConfig();
    }

    /**
     * Null lists count as empty and an empty list is skipped; an empty geo country skips every
     * check and allows play. Example: allowed "IN,US" with country "US" gives true and with "FR"
     * gives false, as does any country in the blocked list. Matches are exact on the comma-split
     * parts.
     */
    private boolean isGeoAllowed(String allowedCountries, String blockedCountries) {
        boolean canPlay = true;

        if (allowedCountries == null)
            allowedCountries = "";

        if (blockedCountries == null)
            blockedCountries = "";

        final String geoCountry = CoreUtilsBase.getGeoCountry();

        if (geoCountry.length() > 0) {
            final String[] gca = allowedCountries.length() > 0 ? allowedCountries.split(",") : null;
            final String[] gcn = blockedCountries.length() > 0 ? blockedCountries.split(",") : null;

            if (gca != null) {
                if (gca.length > 0) {
                    if (!Arrays.asList(gca).contains(geoCountry))
                        canPlay = false;
                }
            }

            if (gcn != null) {
                if (gcn.length > 0) {
                    if (Arrays.asList(gcn).contains(geoCountry))
                        canPlay = false;
                }
            }
        }

        return canPlay;
    }

    public boolean autoPlay() {
        return getPlayerConfig().isAutoPlay();
    }

    public boolean autoPlayList() {
        return autoPlay() && getPlayerConfig().autoPlayList;
    }

    /**
     * The first failing check decides the code: 4 no config, 3 no stream, 8 offline, 5 missing
     * media or video, 9 package blocking, 1 geo, 2 policy blocked value of 1, else 0. The policy
     * merge runs only after every earlier check passes.
     */
    public int canPlay(MediaConfig config, boolean onlineStatus, IMediaStatus status) {
        if (config == null)
            return 4;

        if (!config.getId().equalsIgnoreCase(config.getSlikeID()))
            return 0;

        final Stream stream = getLoader().getStream(config.getId());
        if (stream == null)
            return 3;

        if (!onlineStatus)
            return 8;

        if (!stream.isMediaExists() || stream.getVideo(config) == null)
            return 5;

        if (getLoader().getConfig().isPackageBlocking())
            return 9;

        if (!isGeoAllowed(stream.getGca(), stream.getGcb()))
            return 1;

        final PolicyConfig finalConfig = getMergedConfig(config, status);
        if (finalConfig.getBlocked() == 1)
            return 2;

        return 0;
    }

    /**
     * Any set non-zero blocked value denies ads (2 is the skip-ads value); the unset default of -10
     * passes, as in canPlay.
     */
    public int canPlayAd(MediaConfig config, String adSlot, int pos, IMediaStatus status) {
        if (TextUtils.isEmpty(adSlot))
            adSlot = "default";

        // With both ad maps empty there is nothing to serve, so 7 comes back before the skip and
        // prime checks.
        if (getLoader().getConfig().getAdsMap().isEmpty() && getLoader().getConfig().getExternalAdsMap().isEmpty())
            return 7;

        // A skip-ad policy and a prime user both give 6.
        if (getLoader().getPolicyEnforceConfig().isSkipAd())
            return 6;

        if (getLoader().getUserConfig().isPrime())
            return 6;

        final PolicyConfig finalConfig = getMergedConfig(config, status);
        if (finalConfig.getBlocked() != 0 && finalConfig.getBlocked() != -10)
            return 2;

        // Even when ads exist in general, no ads for this position and slot ("default" when none
        // was given) still gives 7.
        if (getLoader().getConfig().getAds(pos, adSlot).isEmpty())
            return 7;

        return 0;
    }

    /**
     * Gives false instead of failing when the loader or its policy object is absent.
     */
    public boolean canSendData() {
        if (getLoader() == null || getLoader().getPolicyEnforceConfig() == null)
            return false;

        else
            return getLoader().getPolicyEnforceConfig().canSendData();
    }

    /**
     * Modes 0, 2 and 3 disable seeking, while enableWallCover is true for 3 and 4. So mode 3 gets
     * both and mode 1 gets neither.
     */
    public boolean disableSessionSeek() {
        final int modes = getPlayerConfig().getMediaSessionModes();
        return modes == 2 || modes == 3 || modes == 0;
    }

    public boolean enableWallCover() {
        final int modes = getPlayerConfig().getMediaSessionModes();
        return modes == 3 || modes == 4;
    }

    /**
     * The first set value wins: the player's minimum gap, then the loaded config's ad interval,
     * then 5000, with -1 meaning unset. Example: minGapInAd -1 and adInterval 3000 give 3000.
     */
    public int getAdGap() {
        int adGap;

        if (getPlayerConfig().getMinGapInAd() != -1)
            adGap = getPlayerConfig().getMinGapInAd();

        else if (getLoader().getConfig().adInterval != -1)
            adGap = getLoader().getConfig().adInterval;

        else
            adGap = 5000;

        return adGap;
    }

    public String getBitrateMode() {
        return getPlayerConfig().getBitrateModes();
    }

    /**
     * A non-empty description on the config wins; otherwise the loaded stream's description is
     * used, and "" when config or stream is missing. getMediaTitle uses the same order with the
     * stream's name.
     */
    public String getMediaDesc(MediaConfig config) {
        if (config != null) {
            if (!TextUtils.isEmpty(config.getDesc()))
                return config.getDesc();

            final Stream stream = getLoader().getStream(config.getId());
            if (stream != null)
                return stream.getDesc();
        }

        return "";
    }

    public String getMediaTitle(MediaConfig config) {
        if (config != null) {
            if (!TextUtils.isEmpty(config.getTitle()))
                return config.getTitle();

            final Stream stream = getLoader().getStream(config.getId());
            if (stream != null)
                return stream.getName();
        }

        return "";
    }

    public int getVolume() {
        return getPlayerConfig().getPlayerVolume();
    }

    public boolean isLiveEvent() {
        return getPlayerConfig().getErrorHandlingModes() == 2;
    }

    public boolean lazyLoadMedia() {
        return getPlayerConfig().getCriticalMode() == 1;
    }

    public boolean seekToEdge() {
        return getPlayerConfig().getCriticalMode() == 2;
    }

    public boolean useMediaSession() {
        return getPlayerConfig().getMediaSessionModes() != 0;
    }
}
