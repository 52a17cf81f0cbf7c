/*
 * One class serving two listener roles. As a view click listener it passes the tapped TextView's
 * text to callback; as a dialog button listener it runs the stored action.
 */
package listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click listener that hands a tapped view's text to a callback; kind 1 is the explore screen's
 * trending keyword chip, whose text is the keyword.
 * Kind 0 is an alert dialog's button (AlertHelper), which runs its action, if any, when pressed.
 */
public final class CallbackClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Function1<String, ?> callback;
    public final int kind;

    public CallbackClickListener(Function1<String, ?> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    private Function0<?> action;

    /**
     * Chains to the two-argument constructor with a null callback and kind 0, then stores action.
     * Only the dialog onClick uses action.
     */
    public CallbackClickListener(Function0<?> action) {
        this(null, 0);
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void onClick(View view) {
        // The tapped view must be a TextView, or the cast throws.
        callback.invoke(((TextView) view).getText().toString());
    }
}
