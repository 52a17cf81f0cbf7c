/*
 * Abstract data-binding base for a screen with a toolbar, a recycler view and an included error
 * binding, all fixed at construction. Its ContentViewModel field is set through the abstract
 * setViewModel. The 1 passed to the ViewDataBinding constructor is its count of observed local
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.widget.ContentViewModel;
import indiatimes.android.view.customViews.Toolbar;

public abstract class BaseOriginalsBinding extends ViewDataBinding {

    public static final int BIND_INDEX;
    public final ErrorDefaultBinding errorBinding;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public ContentViewModel viewModel;

    public BaseOriginalsBinding(Object bindingComponent, View root, ErrorDefaultBinding errorBinding, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, 1);
        this.errorBinding = errorBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ContentViewModel viewModel);

    static {
        BIND_INDEX = 0;
    }
}
