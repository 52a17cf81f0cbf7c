/*
 * Function that dismisses the activity's progress dialog if one exists. The dialog stays in
 * progressDialog after dismissal, so ShowProgressLambda shows that same instance again later.
 */
package app.content;

import android.app.Dialog;

public final class DismissProgressLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseActivity activity;

    public DismissProgressLambda(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        return kotlin.Unit.INSTANCE;
    }
}
