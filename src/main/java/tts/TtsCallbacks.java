/*
 * Static hooks, each taking an OnTtsListener plus event details. Every body is empty, so a call
 * returns without touching the listener or its arguments.
 */
package tts;

import in.slike.player.v3.tts.OnTtsListener;
import in.slike.player.v3core.utils.SAException;

public final class TtsCallbacks {
    public static void notifyDone(OnTtsListener listener) {
    }

    public static void notifyError(OnTtsListener listener, SAException error) {
    }

    public static void notifyMessage(OnTtsListener listener, String message) {
    }

    public static void notifyPause(OnTtsListener listener) {
    }

    public static void notifyRange(OnTtsListener listener, String word, int length, int startIndex, int lowerRangeStartIndex) {
    }

    public static void notifyResume(OnTtsListener listener) {
    }
}
