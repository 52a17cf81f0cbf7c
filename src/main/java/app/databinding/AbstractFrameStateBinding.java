/*
 * Base for data-bound layouts rooted in a FrameLayout, holding that frame and a bindable
 * ContentViewModel; the superclass call reserves five observable slots, which the error-state
 * subclass fills with LiveData in slots 0 to 4.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.widget.ContentViewModel;

public abstract class AbstractFrameStateBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @Bindable
    public ContentViewModel mViewModel;

    public AbstractFrameStateBinding(Object obj, View view, FrameLayout root_frame) {
        super(obj, view, 5);
        this.rootFrame = root_frame;
    }

    public abstract void setViewModel(@Nullable ContentViewModel contentViewModel);
}
