/*
 * Receives stream load results, either as a list or as one Stream with an SAException, and hands
 * each overload with this to StreamListenerHelper.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;

public interface IStreamListener {
    default void onStreamLoaded(ArrayList<Stream> streams, SAException error) { StreamListenerHelper.handleStreamList(this, streams, error); }

    default void onStreamLoaded(Stream stream, SAException error) { StreamListenerHelper.handleStream(this, stream, error); }
}
