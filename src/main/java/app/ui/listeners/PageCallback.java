/*
 * Callback interface with one void, no-argument method, onPageReady.
 */
package app.ui.listeners;

public interface PageCallback {

    void onPageReady();
}
