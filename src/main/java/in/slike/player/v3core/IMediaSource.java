/*
 * Callback receiving a loaded media source object together with an SAException for failures.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

public interface IMediaSource {
    void onMediaSourceLoaded(Object jMediaSource, SAException saException);
}
