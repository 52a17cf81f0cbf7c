/*
 * Wraps an IGenericListener so that it also serves as a Volley response listener. A Volley
 * response goes to Stream.reportServerTime, and onLoaded results go to
 * CorePlayer.notifyListenerLoaded, both with the wrapped listener.
 */
package in.slike.player.v3.player;

import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.utils.SAException;

import com.android.volley.Response;

public final class GenericListenerAdapter implements IGenericListener, Response.Listener {
    public final IGenericListener listener;

    public GenericListenerAdapter(IGenericListener iGenericListener) {
        this.listener = iGenericListener;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the Volley request yields a String; any other response type throws
        // ClassCastException.
        Stream.reportServerTime(this.listener, (String) obj);
    }

    @Override
    public final void onLoaded(Object obj, SAException sAException) {
        CorePlayer.notifyListenerLoaded(this.listener, obj, sAException);
    }
}
