/*
 * Callback with one void method, onRefreshRequested; BaseHiltFragment calls it on attach.
 */
package app.ui.listeners;

public interface RecieverCallback {
  void onRefreshRequested();
}
