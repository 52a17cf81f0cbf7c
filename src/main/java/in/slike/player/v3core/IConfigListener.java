/*
 * Callback receiving a loaded Config together with an SAException describing any failure.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

public interface IConfigListener {
    void onConfigLoaded(Config config, SAException excp);
}
