// Stand-in for the mobile ads SDK's start-up callback (play-services-ads is not served at the API
// the code calls).
package com.google.android.gms.ads.initialization;

/** Told once MobileAds.initialize is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
