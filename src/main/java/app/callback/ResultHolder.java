package app.callback;

/**
 * The outcome that a ResultCallback.ResultReceiver is handed.
 */
public final class ResultHolder<T> {
}
