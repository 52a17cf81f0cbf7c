/*
 * Callback interface with one void, no-argument method, onTabSelected.
 */
package app.ui.listeners;

public interface TabSelectCallback {

    void onTabSelected();
}
