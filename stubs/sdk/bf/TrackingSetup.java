// Stand-in for the one-time start-up call of a tracking library that the build does not have
// (AppInitializer calls it among the other SDKs' start-up). The stand-in tracks nothing, so there
// is nothing to start.
package bf;

/** The tracking library's start-up. */
public final class TrackingSetup {
    private TrackingSetup() {
    }

    public static void init() {
    }
}
