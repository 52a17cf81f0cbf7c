/*
 * Function that shows a non-cancelable progress dialog for a BaseActivity, building it on the
 * first call and reusing it afterwards. The dialog is stored in the activity's progressDialog
 * field, which DismissProgressLambda also reads, so show and dismiss act on the same dialog. Calls
 * made while it is already visible do nothing.
 */
package app.content;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvevel.indiatimes.R;

public final class ShowProgressLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BaseActivity activity;

    public ShowProgressLambda(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseActivity this_ = this.activity;
        AlertDialog existingDialog = this.activity.progressDialog;
        // Built only when no dialog exists yet; after that the cached one is reused, even once it
        // has been dismissed.
        if (existingDialog == null) {
            // The value 30 converted by dpToPx serves both as the box padding and as the gap to
            // the right of the spinner.
            int padding = common.CoroutineScopeFactory.dpToPx(30);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout layout = new LinearLayout((Context) this_);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(params);
            layout.setBackgroundResource(R.color.white);

            ProgressBar progressbar = new ProgressBar(layout.getContext());
            progressbar.setIndeterminate(true);
            progressbar.setPadding(0, 0, padding, 0);
            progressbar.setLayoutParams(params);


            layout.addView(progressbar);

            // setCancelable(false) means back presses and outside touches do not close the dialog;
            // only a dismiss call does.
            AlertDialog dialog = (new AlertDialog.Builder((Context) this_))
                    .setCancelable(false)
                    .setView(layout)
                    .create();
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                // Starts from the window's current attributes so that only width and height change
                // below.
                layoutParams.copyFrom(window != null ? window.getAttributes() : null);
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window = dialog.getWindow();
                if (window != null) {
                    window.setAttributes(layoutParams);
                }
            }

            // Cached on the activity so later calls and DismissProgressLambda reach this same
            // instance.
            this_.progressDialog = dialog;
        }
        Dialog currentDialog = this.activity.progressDialog;

        // show is skipped while the dialog is already visible, so two calls in a row show it once.
        if ((currentDialog != null && !currentDialog.isShowing()) != false) {
            Dialog dialogToShow = this.activity.progressDialog;
            if (dialogToShow != null) {
                dialogToShow.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
