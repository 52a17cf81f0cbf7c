/*
 * Binds the content detail page: a coordinator layout root holding a recycler view, a toolbar and
 * two includes, one for progress and one for errors. The model given to setViewModel is passed to
 * both includes, and its empty LiveData decides whether the recycler view is shown. Include
 * changes, the LiveData and the model each own a bit in mDirtyFlags. executeBindings takes and
 * clears the bits, recomputes only what the set bits affect, and then runs both includes' pending
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.indiatimes.R;

public final class ContentDetailPageBindingImpl extends ContentDetailPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) includes the progress view into slot 2 and the error view into slot 3.
        // With the recycler view in slot 1 and the toolbar in slot 4, this gives the five slots
        // counted in mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"layout_progress_default_view", "layout_error_default_view"},
            new int[] {2, 3},
            new int[] {R.layout.layout_progress_default_view, R.layout.layout_error_default_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id. The recycler view is not in this map, so it is found by
        // its binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ContentDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (app.databinding.ErrorDefaultBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (app.databinding.ViewModelBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (indiatimes.android.view.customViews.Toolbar) bindings[4]
            );
        setContainedBinding(this.errorView);
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.progressView);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Both includes are invalidated along with this binding, so a full rebind also reaches
        // their views.
        progressView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((indiatimes.android.viewModel.storydetail.ContentDetailPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable indiatimes.android.viewModel.storydetail.ContentDetailPageViewModel Model) {
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of property 4, the same id that setVariable maps to the model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressView((app.databinding.ViewModelBinding) object, fieldId);
            case 1 :
                // Local field 1 is the empty LiveData registered in executeBindings. A change sets
                // 0x2, which recomputes the recycler view's visibility without resending the model
                // to the includes.
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeErrorView((app.databinding.ErrorDefaultBinding) object, fieldId);
        }
        return false;
    }
    // in the handlers below, field id 0 means any property of the observed object
    private boolean onChangeProgressView(app.databinding.ViewModelBinding ProgressView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(app.databinding.ErrorDefaultBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEmpty = null;
        int viewModelEmptyVISIBLEInvisibleGONE = 0;
        app.viewmodel.widget.ContentViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmpty1 = null;

        // 0x1a covers viewModel.empty (0x2), viewModel (0x8) and invalidate all (0x10), the three
        // causes that can change the recycler view's visibility. A pass holding only an include
        // change (0x1 or 0x4) skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty1 = viewModel.empty;
                }
                // Ties local field 1 to the LiveData of the model now bound, so later value
                // changes come back through onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelEmpty1);

                if (viewModelEmpty1 != null) {
                    // read the current value of viewModel.empty
                    viewModelEmpty = viewModelEmpty1.getValue();
                }
                // A missing model, LiveData or value unboxes to false. So empty = true gives GONE,
                // while empty = false or null gives VISIBLE.
                boolean viewModelEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelEmptyValue ? 0x40L : 0x20L;
                }

                // viewModel.empty ? View.GONE : View.VISIBLE
                viewModelEmptyVISIBLEInvisibleGONE = ((viewModelEmptyValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The includes get the model only when it was set (0x8) or everything was invalidated
        // (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.errorView.setViewModel(viewModel);
            this.progressView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.recyclerView.setVisibility(viewModelEmptyVISIBLEInvisibleGONE);
        }
        // Each include's own pending bindings run on every pass, whether or not this pass changed
        // anything in them.
        executeBindingsOn(progressView);
        executeBindingsOn(errorView);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: progressView
        0x2L: viewModel.empty
        0x4L: errorView
        0x8L: viewModel
        0x10L: invalidate all
        0x20L: viewModel.empty is false
        0x40L: viewModel.empty is true
    flag mapping end*/
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this lifecycle owner, so LiveData they observe follows the page's
        // lifecycle.
        progressView.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }
}
