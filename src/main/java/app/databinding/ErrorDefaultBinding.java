package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.widget.ContentViewModel;

/**
 * Base binding for the shared error view, used as an include by screens that set its model.
 */
public abstract class ErrorDefaultBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView messageText;

    public final TextView actionText;

    public ContentViewModel mViewModel;

    public ErrorDefaultBinding(Object _bindingComponent, View _root,
            ImageView iconImage, TextView titleText, TextView messageText, TextView actionText) {
        // Six observable fields are tracked by the generated subclass.
        super(_bindingComponent, _root, 6);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    /**
     * An abstract method that provides contract for Subclasses
     * to bind their view model variable.
     *
     * @param viewModel a {@link ContentViewModel}.
     */
    public abstract void setViewModel(ContentViewModel viewModel);
}

/**
 * The shared error include (layout_error_default_view) under the name the list and feed screens
 * hold it by; its binding is ErrorViewBinding.
 */
abstract class ErrorLayoutBinding extends ErrorDefaultBinding {
    ErrorLayoutBinding(Object bindingComponent, View root,
            ImageView iconImage, TextView titleText, TextView messageText, TextView actionText) {
        super(bindingComponent, root, iconImage, titleText, messageText, actionText);
    }
}
