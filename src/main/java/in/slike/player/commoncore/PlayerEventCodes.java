/*
 * Defines integer event codes for the ad and the media flows as public constants, with an empty
 * Companion holder. Many ad and media codes share one value, so a received code alone cannot tell
 * which flow raised it. A Java switch also cannot list two names with the same value as separate
 * case labels.
 */
package in.slike.player.commoncore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerEventCodes {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Same value as MEDIA_COMPLETE; AD_END and MEDIA_END likewise share 2000, and the creative
     * request, start, view and quartile codes pair with their media codes the same way.
     */
    public static final int AD_COMPLETE = 1900;

    public static final int AD_CREATIVE_REQ = 1100;

    public static final int AD_CREATIVE_RESP = 1200;

    public static final int AD_CLICKED = 2041;
    public static final int AD_SKIPPED = 2040;
    public static final int AD_END = 2000;

    public static final int AD_Q1 = 1600;

    public static final int AD_Q2 = 1700;

    public static final int AD_Q3 = 1800;

    public static final int AD_START = 1400;

    public static final int AD_USER_WAIT = 1301;

    /**
     * Shares 500 with MEDIA_CONFIG_REQ, and AD_VAST_RESP shares 600 with MEDIA_CONFIG_LOADED.
     */
    public static final int AD_VAST_REQ = 500;

    public static final int AD_VAST_RESP = 600;

    public static final int AD_VIEW = 1500;

    public static final int AD_WAIT = 1302;

    public static final int AD_WAIT_END = 1322;

    public static final int CONFIG_LOADED = 400;

    public static final int CONFIG_REQ = 300;

    public static final int MANIFEST_LOADED = 1000;

    public static final int MANIFEST_REQ = 900;

    public static final int MEDIA_COMPLETE = 1900;

    public static final int MEDIA_CONFIG_LOADED = 600;

    public static final int MEDIA_CONFIG_REQ = 500;

    public static final int MEDIA_END = 2000;

    public static final int MEDIA_LOADED = 1200;

    public static final int MEDIA_REQ = 1100;

    public static final int MEDIA_START = 1400;

    public static final int MEDIA_VIEW = 1500;

    public static final int MEDIA_VIEW_Q1 = 1600;

    public static final int MEDIA_VIEW_Q2 = 1700;

    public static final int MEDIA_VIEW_Q3 = 1800;

    public static final int POST_ROLL_AD_WAIT = 1901;

    /**
     * Same value as AD_USER_WAIT, while USER_WAIT_END (1321) and AD_WAIT_END (1322) stay distinct.
     */
    public static final int USER_WAIT = 1301;

    public static final int USER_WAIT_END = 1321;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
