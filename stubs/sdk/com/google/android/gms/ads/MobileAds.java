// Stand-in for the mobile ads SDK's entry point (play-services-ads is not served at the API the
// code calls). It serves no ads: initialising only reports back that it is done.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the ads stand-in; the listener hears on the main thread that it is ready. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Reports ready with an empty status; the mobile ads SDK reports each adapter's
                // state.
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
