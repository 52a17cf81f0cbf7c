// Stand-in for the mobile ads SDK's banner view (play-services-ads is not served at the API the
// code calls). It loads no ad: every load ends in "no fill" and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** An empty banner slot; loadAd tells the listener, on the main thread, that no ad came. */
public final class AdView extends FrameLayout {
    /** The code the ads service gives when it has no ad to fill the slot. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Checks no size or unit id and always reports no fill; the mobile ads SDK throws if
        // either is unset and fetches a real ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId));
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
