/*
 * Callback interface with one void, no-argument method, onClose.
 */
package app.ui.listeners;

public interface CloseCallback {

    void onClose();
}
