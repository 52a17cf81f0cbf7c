/*
 * Binds a layout whose ConstraintLayout root holds an included error view, a toolbar and a
 * recycler view, and passes a ContentViewModel on to that included error binding. The constructor
 * maps the views into four slots, hands them to the base class and marks everything dirty.
 * setViewModel and changes reported by the error include set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, gives the model to the include only when
 * needed, and then runs the include's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.indiatimes.R;

public final class CategoryDataBinding extends BaseOriginalsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 is the root. It contains one include, layout_error_default_view, whose binding is
        // stored in slot 1 of the array that mapBindings builds.
        sIncludes.setIncludes(0,
            new String[] {"layout_error_default_view"},
            new int[] {1},
            new int[] {R.layout.layout_error_default_view});
        // Views found by id: the toolbar goes to slot 2 and the recycler view to slot 3, which
        // makes the four slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rv_categoryData, 3);
    }

    public CategoryDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (app.databinding.ErrorDefaultBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (indiatimes.android.view.customViews.Toolbar) bindings[2]
            );
        setContainedBinding(this.errorBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate-all bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable app.viewmodel.widget.ContentViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorBinding((app.databinding.ErrorDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBinding(app.databinding.ErrorDefaultBinding ErrorBinding, int fieldId) {
        // field id 0 means any property of the observed object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.widget.ContentViewModel viewModel = this.viewModel;

        // 0x6 means the model changed (0x2) or everything was invalidated (0x4). For example,
        // after setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so the include gets the
        // model. A pass holding only 0x1 gives 0x1 & 0x6 = 0, so the model is not resent and only
        // the include's bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.errorBinding.setViewModel(viewModel);
        }
        executeBindingsOn(errorBinding);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: errorBinding
        0x2L: viewModel
        0x4L: invalidate all
    flag mapping end*/
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The error include gets the same lifecycle owner, so any LiveData it observes follows
        // this screen's lifecycle.
        errorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setViewModel((app.viewmodel.widget.ContentViewModel) variable);
            return true;
        }
        return false;
    }
}
