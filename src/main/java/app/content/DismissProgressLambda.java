package app.content;

import android.app.Dialog;

/**
 * Dismisses the progress dialog if one has been created; otherwise does nothing.
 */
public final class DismissProgressLambda extends pi.l_2 implements oi.a_2 {
    public final BaseActivity activity;

    public DismissProgressLambda(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object W() {
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        return di.n_2.a;
    }
}
