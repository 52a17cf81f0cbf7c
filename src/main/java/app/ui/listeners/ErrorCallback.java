/*
 * Callback interface with one void, no-argument method, onError.
 */
package app.ui.listeners;

public interface ErrorCallback {
    void onError();
}
