/*
 * Holds a single-method receiver that is given a ResultHolder of T.
 */
package app.callback;

public interface ResultCallback<T>
{
    interface ResultReceiver<T>
    {
        void onResult(ResultHolder<T> result);
    }
}
