/*
 * Event checks for an SLControlListener; all three return false for any listener and event.
 */
package in.slike.player.v3;

public final class SLControlListenerHelper {
    public static boolean hasCallback(SLControlListener listener, int event) {
        return false;
    }

    public static boolean canHandleEvent(SLControlListener listener, int event) {
        return false;
    }

    public static boolean shouldNotify(SLControlListener listener, int event) {
        return false;
    }
}
