// Stand-in for the mobile ads SDK's ad request (play-services-ads is not served at the API the
// code calls). A request carries no targeting here.
package com.google.android.gms.ads;

/** One request for an ad, made with AdRequest.Builder. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
