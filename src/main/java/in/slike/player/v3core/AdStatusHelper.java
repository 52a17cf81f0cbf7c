package in.slike.player.v3core;

// No-op handler for IAdStatus callbacks.
public final class AdStatusHelper {
    /**
     * Ignores every call, whatever listener or message it is given.
     */
    public static void handleAdStatus(IAdStatus listener, AdsStatus message) {
    }
}
