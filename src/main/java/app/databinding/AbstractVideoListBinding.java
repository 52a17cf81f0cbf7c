/*
 * Base for the video list binding: it holds an included progress binding, an included error
 * binding, the video RecyclerView and a bindable ContentViewModel, and leaves setViewModel to
 * VideoListBinding.
 */
package app.databinding;

import android.view.View;

import app.viewmodel.widget.ContentViewModel;

public abstract class AbstractVideoListBinding extends  androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    @androidx.annotation.NonNull
    public final ErrorDefaultBinding progressLayout;
    @androidx.annotation.NonNull
    public final ViewModelBinding errorLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.databinding.Bindable
    public ContentViewModel mViewModel;

    public AbstractVideoListBinding(Object bindingComponent, View root
        , ErrorDefaultBinding progressLayout
        , ViewModelBinding errorLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // Two observable slots are reserved; VideoListBinding maps slot 0 to progressLayout and
        // slot 1 to errorLayout in onFieldChange.
        super(bindingComponent, root, 2);
        this.progressLayout = progressLayout;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ContentViewModel viewModel);

}
