/*
 * Callback interface with one void, no-argument method, onReload.
 */
package app.ui.listeners;

public interface ReloadCallback {

   public void onReload();
}
