/*
 * One eager instance guards a queue made on demand; both methods synchronize on it, so init and
 * add may be called from any thread.
 */
package queue;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The sign-in SDK's one Volley request queue: made on the application context by init, which
 * SdkInitializer runs before any request; add puts a request on it.
 */
public final class RequestQueueManager {
    public static final RequestQueueManager instance = new RequestQueueManager();

    private RequestQueue queue;

    private RequestQueueManager() {
    }

    public synchronized void init(Context context) {
        // A later init keeps the first queue and ignores its context.
        if (queue == null) {
            // The application context keeps the queue from holding on to an Activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public synchronized <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }
}
