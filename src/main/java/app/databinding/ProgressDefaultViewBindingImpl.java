/*
 * Shows or hides a FrameLayout root according to the loading LiveData of a ContentViewModel.
 * setViewModel stores the model and sets bit 0x2. executeBindings then reads the model's loading
 * LiveData and registers it as local field 0, so later value changes come back through
 * onFieldChange as bit 0x1. The root is set VISIBLE when loading is true and GONE otherwise.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevel.indiatimes.R;

public final class ProgressDefaultViewBindingImpl extends ViewModelBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress bar is found by id into slot 1, and the root FrameLayout sits in slot 0.
        sViewsWithIds.put(R.id.progress_view_progressBar, 1);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ProgressDefaultViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ProgressDefaultViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        final android.widget.ProgressBar progressViewProgressBar = (android.widget.ProgressBar) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones start value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable app.viewmodel.widget.ContentViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 13, the id that setVariable accepts for the model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData registered in executeBindings. Its changes
                // set 0x1.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // waits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoading = null;
        int viewModelLoadingVISIBLEInvisibleGONE = 0;
        app.viewmodel.widget.ContentViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading1 = null;

        // 0x7 is loading (0x1), model (0x2) or invalidate all (0x4). Any of these means the
        // visibility must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.loading;
                }
                // Keeps local field 0 tied to the loading LiveData of the model now bound.
                updateLiveDataRegistration(0, viewModelLoading1);

                if (viewModelLoading1 != null) {
                    // read the current value of viewModel.loading
                    viewModelLoading = viewModelLoading1.getValue();
                }
                // A missing model, LiveData or value unboxes to false, so the root stays hidden
                // until loading is exactly true. For example, loading = true gives VISIBLE and
                // loading = null gives GONE.
                boolean viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading);
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelLoadingValue ? 0x10L : 0x8L;
                }

                // viewModel.loading ? View.VISIBLE : View.GONE
                viewModelLoadingVISIBLEInvisibleGONE = ((viewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.rootLayout.setVisibility(viewModelLoadingVISIBLEInvisibleGONE);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.loading
        0x2L: viewModel
        0x4L: invalidate all
        0x8L: viewModel.loading is false
        0x10L: viewModel.loading is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 sets the model; any other id returns false.
        if (13 == variableId) {
            setViewModel((app.viewmodel.widget.ContentViewModel) variable);
            return true;
        }
        return false;
    }
}
