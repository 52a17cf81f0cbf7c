/*
 * Callback interface with one void, no-argument method, onSelected.
 */
package app.ui.listeners;

public interface SelectCallback {

    void onSelected();

}
