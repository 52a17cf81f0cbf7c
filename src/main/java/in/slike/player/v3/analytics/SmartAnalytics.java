/*
 * Forwards player status to SA's own analytics on every call, and also to GAManager for plain
 * status events when GA is enabled. Ad status events go only to SA. The GA-enabled constructor
 * registers the default tracker from the configured GA ID once at construction.
 */
package in.slike.player.v3.analytics;

import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.SA;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;

public class SmartAnalytics {
    /**
     * While true, neither method sends anything.
     */
    private boolean isTesting = false;
    private boolean isGAEnabled;

    /**
     * Enables GA without registering a default tracker, unlike the boolean constructor.
     */
    public SmartAnalytics(){
        isGAEnabled = true;
    }

    public SmartAnalytics(boolean isGAEnabled) {
        this.isGAEnabled = isGAEnabled;
        if (isGAEnabled) {
            GAManager.get().setDefaultTracker(CoreUtilsBase.getLastContextUsingReflection(), ConfigLoader.get().getConfig().getGaID());
        }
    }

    public void sendAnalyticsData(MediaConfig mediaConfig, int code, Status status) {
        if (!isTesting) {
            SA.get().sendDataNew(mediaConfig, status, null);
            if (isGAEnabled) {
                GAManager.get().sendGAnalytics(mediaConfig, code, status);
            }
        }
    }

    /**
     * Ad events are never sent to Google Analytics, whatever isGAEnabled holds.
     */
    public void sendAnalyticsData(MediaConfig mediaConfig, int code, Status df, AdsStatus adsStatus) {
        if (!isTesting) {
            SA.get().sendDataNew(mediaConfig, df, adsStatus);
        }
    }
}
