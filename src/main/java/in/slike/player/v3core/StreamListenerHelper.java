/*
 * Both methods take a listener plus a stream or list and an exception, and have empty bodies, so
 * neither value reaches the listener.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;

// No-op handlers for IStreamListener callbacks.
public final class StreamListenerHelper {
    public static void handleStream(IStreamListener listener, Stream data, SAException exception) {
    }

    public static void handleStreamList(IStreamListener listener, ArrayList data, SAException exception) {
    }
}
