/*
 * Abstract progress-layout binding holding a ContentViewModel; its root must be a FrameLayout. The
 * untyped setViewModel casts its argument and forwards to the typed one, so any other type throws
 * ClassCastException.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.widget.ContentViewModel;

public abstract class ViewModelBinding extends ProgressLayoutBinding {

    public ContentViewModel viewModel;

    public abstract void setViewModel(ContentViewModel viewModel);

    @Override
    public void setViewModel(Object viewModel) {
        setViewModel((ContentViewModel) viewModel);
    }

    public ViewModelBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, (android.widget.FrameLayout) root, 1);
    }
}
