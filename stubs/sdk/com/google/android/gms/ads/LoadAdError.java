// Stand-in for the mobile ads SDK's load error (play-services-ads is not served at the API the
// code calls).
package com.google.android.gms.ads;

/** Why an ad did not load: a code and a message. */
public final class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
