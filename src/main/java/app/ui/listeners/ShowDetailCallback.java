/*
 * Callback interface with one void, no-argument method, onDetailShown.
 */
package app.ui.listeners;

public interface ShowDetailCallback {

    void onDetailShown();
}
