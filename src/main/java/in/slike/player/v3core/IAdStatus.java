/*
 * Callback receiving AdsStatus events and a result with a success flag, code, payload and
 * SAException.
 */
package in.slike.player.v3core;

import in.slike.player.v3core.utils.SAException;

public interface IAdStatus {
    void onEvent(AdsStatus state);
    void onResult(boolean success, int code, Object resObj, SAException exception);
}
