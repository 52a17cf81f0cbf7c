/*
 * Receives an activity result through the router's listener interface and passes it on to the
 * stored host with the stored parameters, moving the request code to the first argument.
 */
package app.ui.callbacks;

import android.content.Intent;

import app.activity.ActivityResultRouter;
import app.handlers.ResultParamsImpl;
import app.result.ResultParams;

/** Forwards an activity result to its host together with the stored parameters. */
public final class ActivityResultHandler implements ActivityResultRouter.ActivityResultListener {

    public final ActivityHost host;
    public final ResultParams params;

    /**
     * Takes the concrete parameter class but keeps it only under the ResultParams interface type.
     */
    public ActivityResultHandler(ActivityHost host, ResultParamsImpl params) {
        this.host = host;
        this.params = params;
    }

    @Override
    public void onActivityResult(Intent data, int requestCode) {
        ActivityHost host = this.host;
        ResultParams params = this.params;
        // The host's argument order is request code, data, params, which differs from this
        // callback's data, request code order.
        host.handleActivityResult(requestCode, data, params);
    }
}
