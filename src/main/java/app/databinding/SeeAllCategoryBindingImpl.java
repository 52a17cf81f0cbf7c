/*
 * Binds the see-all category layout: a ConstraintLayout root with a toolbar row, a recycler view
 * and an included progress bar, and passes the SeeAllCategoryViewModel on to that include.
 * setViewModel and changes reported by the include set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, and gives the include the model only when the model
 * changed or everything was invalidated. It then always runs the include's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.indiatimes.R;

public final class SeeAllCategoryBindingImpl extends SeeAllCategoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root (slot 0) includes include_progress_bar into slot 1. The six views found by id
        // take slots 2 to 7, making eight slots in all.
        sIncludes.setIncludes(0,
            new String[] {"include_progress_bar"},
            new int[] {1},
            new int[] {R.layout.include_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.toolbar_devider, 6);
        sViewsWithIds.put(R.id.rv_personalize, 7);
    }

    public SeeAllCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SeeAllCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (app.databinding.ProgressBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        final android.widget.RelativeLayout toolbar = (android.widget.RelativeLayout) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the progress include, so the include's rebinds are
        // driven from here.
        setContainedBinding(this.progressInclude);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full invalidation also covers the include's views.
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable indiatimes.android.viewModel.category.SeeAllCategoryViewModel Model) {
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 11, the id that setVariable maps to the model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progress include. Any change on it sets 0x1, which only
                // triggers the include's own pending bindings.
                return onChangeProgressInclude((app.databinding.ProgressBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressInclude(app.databinding.ProgressBarBinding ProgressInclude, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        indiatimes.android.viewModel.category.SeeAllCategoryViewModel viewModel = mViewModel;

        // 0x6 is model (0x2) or invalidate all (0x4). For example, flags of 0x1 give 0x1 & 0x6 =
        // 0, so the model is not resent and only the include's bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.progressInclude.setViewModel(viewModel);
        }
        executeBindingsOn(progressInclude);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: progressInclude
        0x2L: viewModel
        0x4L: invalidate all
    flag mapping end*/
    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this screen.
        progressInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 sets the model; any other id returns false.
        if (11 == variableId) {
            setViewModel((indiatimes.android.viewModel.category.SeeAllCategoryViewModel) variable);
            return true;
        }
        return false;
    }
}
