/*
 * Holds the state of one ad as plain public fields that callers read and write directly. The
 * no-argument constructor stamps the creation time, the copy constructor produces a separate
 * snapshot of another status, and toString renders the fields for logging.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

public final class AdsStatus {


    public String id = "";
    public String adId = "";
    public String title = "";
    public String creativeId = "";
    public String advertiser = "";
    public String contentType = "";
    public boolean skippable = false;
    public int adType = 1;
    public String campaignId = "";
    public int duration;
    public int position;
    public int retryCount = 0;
    public int adsProvider = 1;
    public int currentState = -10;
    public boolean isPrefetch = false;
    /**
     * These three counters, like duration and position, have no initialiser and start at 0.
     */
    public int totalAds, currentAdsIndex, adDataFetchTime;
    public int adMediaLoadTime;
    public SAException adError = null;
    public String prefetchID = "";
    public long timestamp = 0;
    public long adResumeTime = 0L;
    public int adSeq = 0;

    @Override
    public String toString() {
        // Lists every field except id; adError appears through its own toString or as null, and
        // adSeq is labelled adseq in the output.
        return "AdsStatus{" +
                "adId='" + adId + '\'' +
                ", title='" + title + '\'' +
                ", creativeId='" + creativeId + '\'' +
                ", advertiser='" + advertiser + '\'' +
                ", contentType='" + contentType + '\'' +
                ", skippable=" + skippable +
                ", adType=" + adType +
                ", campaignId='" + campaignId + '\'' +
                ", duration=" + duration +
                ", position=" + position +
                ", retryCount=" + retryCount +
                ", adsProvider=" + adsProvider +
                ", currentState=" + currentState +
                ", isPrefetch=" + isPrefetch +
                ", totalAds=" + totalAds +
                ", currentAdsIndex=" + currentAdsIndex +
                ", adDataFetchTime=" + adDataFetchTime +
                ", adMediaLoadTime=" + adMediaLoadTime +
                ", adError=" + adError +
                ", prefetchID='" + prefetchID + '\'' +
                ", timestamp=" + timestamp +
                ", adResumeTime=" + adResumeTime +
                ", adseq=" + adSeq +
                '}';
    }

    public AdsStatus() {
        // Records when this status was created, as milliseconds since the epoch.
        timestamp = System.currentTimeMillis();
    }

    /**
     * The copy takes every field and gives adError a new
     * SAException so the two copies do not share it.
     */
    public AdsStatus(AdsStatus adsStatus) {
        this.id = adsStatus.id;
        this.adId = adsStatus.adId;
        this.title = adsStatus.title;
        this.creativeId = adsStatus.creativeId;
        this.advertiser = adsStatus.advertiser;
        this.contentType = adsStatus.contentType;
        this.skippable = adsStatus.skippable;
        this.adType = adsStatus.adType;
        this.campaignId = adsStatus.campaignId;
        this.duration = adsStatus.duration;
        this.position = adsStatus.position;
        this.retryCount = adsStatus.retryCount;
        this.adsProvider = adsStatus.adsProvider;
        this.currentState = adsStatus.currentState;
        this.isPrefetch = adsStatus.isPrefetch;
        this.totalAds = adsStatus.totalAds;
        this.currentAdsIndex = adsStatus.currentAdsIndex;
        this.adDataFetchTime = adsStatus.adDataFetchTime;
        this.adMediaLoadTime = adsStatus.adMediaLoadTime;
        this.adError = adsStatus.adError != null ? new SAException(adsStatus.adError) : null;
        // The copy keeps the source's timestamp instead of taking the current time, so both report
        // when the original was created.
        this.timestamp = adsStatus.timestamp;
        this.prefetchID = adsStatus.prefetchID;
        this.adResumeTime = adsStatus.adResumeTime;
        // Every field is copied, so a field added to the class must also be added here and to
        // toString to keep copies and logs complete.
        this.adSeq = adsStatus.adSeq;
    }
}
