// Stand-in for the mobile ads SDK's ad listener (play-services-ads is not served at the API the
// code calls).
package com.google.android.gms.ads;

/** Hears what happens to an AdView's ad; every call does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
