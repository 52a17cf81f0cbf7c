package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The shared error include (layout_error_default_view) under the name the list and feed screens
 * hold it by; its binding is ErrorViewBinding.
 */
public abstract class ErrorLayoutBinding extends ErrorDefaultBinding {
    public ErrorLayoutBinding(Object bindingComponent, View root,
            ImageView iconImage, TextView titleText, TextView messageText, TextView actionText) {
        super(bindingComponent, root, iconImage, titleText, messageText, actionText);
    }
}
