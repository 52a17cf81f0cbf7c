/*
 * Declares the toolbar, list, progress and error views of a list screen and the view model slot,
 * and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.widget.ContentViewModel;
import indiatimes.android.view.customViews.Toolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;

    public final ViewModelBinding progressLayout;

    public final ErrorDefaultBinding errorLayout;

    public ContentViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The binding component comes last here but is passed first to the base class, along with 2
     * observable local fields; this constructor does not set mViewModel.
     */
    public ToolbarRecyclerBinding(View _root,
        RecyclerView recyclerView, ErrorDefaultBinding errorLayout, ViewModelBinding progressLayout, Toolbar toolbar, Object _bindingComponent) {
        super(_bindingComponent, _root, 2);
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ContentViewModel viewModel);
}
