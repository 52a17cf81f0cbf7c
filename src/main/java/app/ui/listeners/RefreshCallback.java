/*
 * Callback interface with one void, no-argument method, onRefresh.
 */
package app.ui.listeners;

public interface RefreshCallback {

    void onRefresh();
}
