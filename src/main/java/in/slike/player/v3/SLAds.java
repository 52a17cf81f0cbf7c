/*
 * Defines an ad unit's lifecycle: fetching with a media config and ad object, then playing,
 * pausing, resuming and destroying it. It also registers status listeners and exposes state,
 * provider, timer flag and request time.
 */
package in.slike.player.v3;

import in.slike.player.v3core.IAdStatus;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.mdos.AdObject;

public interface SLAds {

    int getState();

    void destroyAd();

    void playAd();

    void fetchAd(MediaConfig mediaConfig, AdObject adObject, String tab);

    void setAdObject(MediaConfig mediaConfig, AdObject adObject);

    void addListener(IAdStatus pageAdEventListener);

    void pauseAd();

    void resumeAd();

    AdObject getAdObject();

    void setTimerEnabled(boolean timerEnabled);

    boolean getTimerEnabled();

    int getAdProvider();

    long getRequestTime();

}
