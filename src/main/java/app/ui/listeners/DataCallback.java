/*
 * Callback interface with one void, no-argument method, onDataLoaded.
 */
package app.ui.listeners;

public interface DataCallback {

    void onDataLoaded();
}
