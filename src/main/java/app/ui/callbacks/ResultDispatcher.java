/*
 * One object serves as a LiveData observer and as a Volley success and error listener. The two
 * Volley callbacks ignore kind and cast target to the listener type they expect before passing the
 * response on. onChanged branches on kind: 5 treats target as the splash screen and shows a retry
 * alert, and any other value treats target as a feed fragment and refreshes its widgets. The
 * target must match how the object is used, since every path casts it and a mismatch throws
 * ClassCastException.
 */
package app.ui.callbacks;

import android.content.Context;

import app.content.SplashRetryAction;
import adapter.ItemRangeChange;
import app.ui.util.AlertHelper;
import app.util.ui.AlertEvent;
import app.widget.adapter.ContentWidgetAdapter;

import com.ixvevel.indiatimes.R;

import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.utils.Volley;

import indiatimes.android.view.activity.SplashScreenActivity;
import indiatimes.android.view.fragment.FeedFragment;

/**
 * Callback shared by several call sites. {@code kind} selects which behaviour runs and
 * {@code target} is the object the callback acts on.
 */
public final class ResultDispatcher
        implements androidx.lifecycle.Observer,
                com.android.volley.Response.ErrorListener,
                com.android.volley.Response.Listener {

    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The error goes to a static helper, with target cast to EventManager as its first
        // argument.
        EventManager.runGetStreamStatusError((EventManager) target, error);
    }

    @Override
    public void onResponse(Object response) {
        // The raw listener delivers an Object, so the response is cast to String before it reaches
        // the auth handler.
        Volley.handleAuthResponse((IGenericListener) target, (String) response);
    }

    // Shows the alert unless there is neither a message resource nor a non-blank message.
    private void onAlertEvent(AlertEvent it) {
        SplashScreenActivity s = (SplashScreenActivity) target;
        int i = SplashScreenActivity.DEFAULT_INDEX;
        // The ternary yields 0 only for a non-null, non-blank message. For example, resource id 0
        // with message "  " shows nothing.
        if (it.messageResId != 0
                || (((it.message == null || kotlin.text.StringsKt.isBlank(it.message)) ? 1 : 0) == 0)) {
            String str = it.message;
            // A non-null message takes precedence over the resource id, so the id is looked up
            // only when message is null.
            if (str == null) {
                Context baseContext = s.getBaseContext();
                str = baseContext.getString(it.messageResId);
            }
            // Title and button labels always come from resources, so only the body text varies
            // between events.
            String string = s.getBaseContext().getString(R.string.alert);
            String string2 = s.getBaseContext().getString(R.string.retry);
            AlertHelper.showAlert(
                    s,
                    str,
                    string,
                    string2,
                    new SplashRetryAction(s));
        }
    }

    @Override
    public void onChanged(Object arg) {
        switch (kind) {
            case 5:
                onAlertEvent((AlertEvent) arg);
                return;
            // Every kind other than 5 is treated as a feed update.
            default:
                {
                    FeedFragment s = (FeedFragment) target;
                    int i = FeedFragment.REQUEST_INDEX;
                    // The update is skipped while the fragment has no adapter, and arg is then not
                    // cast at all.
                    ContentWidgetAdapter contentWidgetAdapter = s.adapter;
                    if (contentWidgetAdapter != null) {
                        contentWidgetAdapter.updateWidgets(
                                s.getViewModel().items, (ItemRangeChange) arg);
                    }
                    return;
                }
        }
    }
}
