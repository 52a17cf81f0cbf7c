package listeners;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that hands a tapped view's text to a callback; kind 1 is the explore screen's
 * trending keyword chip, whose text is the keyword.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final Function1<String, ?> callback;
    public final int kind;

    public CallbackClickListener(Function1<String, ?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        callback.invoke(((TextView) view).getText().toString());
    }
}
