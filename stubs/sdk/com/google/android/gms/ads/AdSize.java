// Stand-in for the mobile ads SDK's ad sizes (play-services-ads is not served at the API the code
// calls).
package com.google.android.gms.ads;

/** The size of a banner slot in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
