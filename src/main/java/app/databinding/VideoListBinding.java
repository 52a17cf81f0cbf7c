/*
 * Concrete data binding for the video list screen, which feeds one ContentViewModel to its
 * included progress and error bindings. Static tables place the two includes at indices 1 and 2
 * and the RecyclerView at 3 of a four-entry array that mapBindings fills; the constructor wires
 * those into the base fields and links both children. Model and child changes set dirty bits, and
 * executeBindings pushes the model down on bit 0x4 or 0x8 before running each child's own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import app.viewmodel.widget.ContentViewModel;

public final class VideoListBinding extends AbstractVideoListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes hang under the root at index 0; the names and layout ids are listed in the
        // same order as their indices.
        sIncludes.setIncludes(0, new String[]{"layout_progress_default_view", "layout_error_default_view"},
                new int[]{1, 2},
                new int[]{R.layout.layout_progress_default_view, R.layout.layout_error_default_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videos_recyclerview, 3);
    }

    public VideoListBinding(@Nullable DataBindingComponent bindings,
                            @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoListBinding(DataBindingComponent bindings, View root, Object[] bindingList) {
        // progressLayout takes index 2, the layout_error_default_view include, and errorLayout
        // takes index 1, the layout_progress_default_view include.
        super(bindings, root
                , (ErrorDefaultBinding) bindingList[2]
                , (ViewModelBinding) bindingList[1]
                , (RecyclerView) bindingList[3]
        );
        // Linking each child makes its rebind requests go through this binding.
        ViewDataBinding progressBinding = this.progressLayout;
        if (progressBinding != null) {
            setContainedBinding(progressBinding);
        }
        ((ConstraintLayout) bindingList[0]).setTag(null);
        ViewDataBinding errorBinding = this.errorLayout;
        if (errorBinding != null) {
            setContainedBinding(errorBinding);
        }
        // Tagging the root lets the library find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        // The all-ones initial flags are replaced by 0x8 here, so the first pass passes the
        // current model, or null, to both children.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentViewModel viewModel = mViewModel;
        // 0xc combines the model bit 0x4 and the full-refresh bit 0x8; for example a lone 0x2 from
        // an error-layout change skips the push and only runs the child passes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressLayout.setViewModel(viewModel);
            this.errorLayout.setViewModel(viewModel);
        }
        // Each child is always asked to execute but acts only on its own dirty flags.
        executeBindingsOn(errorLayout);
        executeBindingsOn(progressLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in a child also counts as pending here.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the children too means the whole tree is rewritten on the next pass.
        errorLayout.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included bindings observe LiveData.
        errorLayout.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 belong to progressLayout and errorLayout; only fieldId 0 sets bit 0x1 or
        // 0x2 and asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((ErrorDefaultBinding) object, fieldId);
            case 1 :
                return onChangeErrorLayout((ViewModelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(ErrorDefaultBinding binding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeErrorLayout(ViewModelBinding binding, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 causes the next pass to hand this model to both children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): errorLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    /**
     * Sets the view model when asked under its variable id (13, the id setViewModel notifies).
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (13 == variableId) {
            setViewModel((ContentViewModel) variable);
            return true;
        }
        return false;
    }
}
