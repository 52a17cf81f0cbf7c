/*
 * Base for a list binding that holds an included progress binding, an included error binding, a
 * RecyclerView and a bindable ContentViewModel; subclasses implement setViewModel to decide how
 * the model reaches the views.
 */
package app.databinding;

import android.view.View;

import app.viewmodel.widget.ContentViewModel;

public abstract class AbstractListBinding extends  androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    @androidx.annotation.NonNull
    public final ErrorDefaultBinding progressLayout;
    @androidx.annotation.NonNull
    public final ViewModelBinding errorLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.databinding.Bindable
    public ContentViewModel mViewModel;

    public AbstractListBinding(Object bindingComponent, View root
        , ErrorDefaultBinding progressLayout
        , ViewModelBinding errorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // Two observable slots are reserved, one for each included child binding.
        super(bindingComponent, root, 2);
        this.progressLayout = progressLayout;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ContentViewModel viewModel);

}
