/*
 * Callback interface with one void, no-argument method, onLoaded.
 */
package app.ui.listeners;

public interface LoadCallback {
    void onLoaded();
}
