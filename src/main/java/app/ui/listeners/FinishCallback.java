package app.ui.listeners;

/**
 * Callback invoked once work is finished.
 */
public interface FinishCallback {
    void onFinished();
}
