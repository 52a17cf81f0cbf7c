/*
 * Groups seven string keys as public constants beside an empty Companion holder; PFM, pfM and pfm,
 * like PFa and pfa, differ only in letter case, so any lookup by these keys must compare
 * case-sensitively.
 */
package in.slike.player.commoncore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PerformanceTime {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final String PFM = "PFM";
    public static final String PFa = "PFa";
    public static final String pfM = "pfM";
    public static final String pfa = "pfa";
    public static final String pfc = "pfc";
    public static final String pfm = "pfm";
    public static final String uar = "uar";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
