/*
 * Packs a deferred call into one Runnable with three untyped slots whose meaning depends on id. Id
 * 0 initializes a CorePlayer with a Context and a prepare callback. Any other id hands a finished
 * Retrofit call and its response to the callback when run. The caller must put objects of the
 * matching types in the slots, in this order, or run throws ClassCastException.
 */
package in.slike.player.v3.player;

import android.content.Context;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class DispatchRunnable implements Runnable {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                CorePlayer.initPlayerNow((CorePlayer) this.first, (Context) this.second, (CorePlayer.IPreparePlayer) this.third);
                return;
            default:
                Call call =
                        (Call) this.first;
                Callback callback = (Callback) this.second;
                Response response = (Response) this.third;
                // A call canceled before this task runs gets onFailure with a "Canceled"
                // IOException instead of the response, so its callback never sees onResponse.
                boolean canceled = call.isCanceled();
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(call, response);
                    return;
                }
        }
    }
}
