/*
 * Callback receiving a loaded response object together with an SAException for failures.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

public interface IGenericListener {
    void onLoaded(Object response, SAException excp);
}
