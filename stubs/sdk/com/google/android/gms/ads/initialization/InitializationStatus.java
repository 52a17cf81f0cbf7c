// Stand-in for the mobile ads SDK's start-up status (play-services-ads is not served at the API
// the code calls). The code only receives it.
package com.google.android.gms.ads.initialization;

/** What MobileAds.initialize reports when it is done. */
public interface InitializationStatus {
}
