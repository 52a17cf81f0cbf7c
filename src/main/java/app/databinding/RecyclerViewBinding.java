/*
 * Holds the views of a list screen (a RecyclerView with progress and error includes) and a
 * ContentViewModel slot that a subclass binds. The 2 passed to the superclass is the number of
 * local observable fields the subclass tracks, one per include.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.widget.ContentViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;


    public final ErrorLayoutBinding includedError;


    public final ProgressLayoutBinding includedProgress;


    public final RecyclerView recyclerView;

    public ContentViewModel mViewModel;

    public RecyclerViewBinding(Object _bindingComponent, View _root, ErrorLayoutBinding includedError, ProgressLayoutBinding includedProgress, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 2);
        this.includedError = includedError;
        this.includedProgress = includedProgress;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ContentViewModel viewModel) ;
}
