/*
 * Filters alert events before handing them to the activity's showMessage. A nonzero message
 * resource is always shown, while with resource 0 the text message decides.
 */
package indiatimes.android.view.activity;

import androidx.lifecycle.Observer;

import app.content.BaseActivity;
import app.util.ui.AlertEvent;

import kotlin.text.StringsKt;

/**
 * Shows a view model's alerts (AlertEvent) on the onboarding and login popup screens. An event with
 * neither a message resource nor a non-blank message shows nothing.
 */
public final class AlertEventObserver implements Observer<AlertEvent> {
    public final BaseActivity activity;

    public AlertEventObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(AlertEvent event) {
        // For example, messageRes 0 with message "  " is blank and dropped, and messageRes 0 with
        // "Saved" is shown. Any nonzero messageRes is shown even with a null message.
        if (event.messageRes == 0) {
            String message = event.message;
            if (message == null || StringsKt.isBlank(message)) {
                return;
            }
        }
        activity.showMessage(event);
    }
}
