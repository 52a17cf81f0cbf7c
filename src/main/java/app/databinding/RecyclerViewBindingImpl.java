/*
 * Binds a ContentViewModel to a list layout by passing it to the progress and error includes and
 * running their bindings. setViewModel stores the model and marks it dirty, then executeBindings
 * hands it on, and the includes do the actual view work. dirtyFlags is read and written only under
 * the binding's lock. invalidateAll, hasPendingBindings and setLifecycleOwner each cover both
 * includes as well as this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import app.viewmodel.widget.ContentViewModel;

public final class RecyclerViewBindingImpl extends RecyclerViewBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 error include changed, 0x2 progress include changed, 0x4 view model replaced, 0x8
     * full rebind; starts with every bit set until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // 4 slots: 0 the root, 1 and 2 the progress and error includes inside it, 3 the
        // RecyclerView found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"layout_progress_default_view", "layout_error_default_view"},
                new int[]{1, 2}, new int[]{R.layout.layout_progress_default_view, R.layout.layout_error_default_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 3);
    }


    public RecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    // Maps the views once and hands the result on to the superclass constructor.
    private RecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ErrorLayoutBinding) bindings[2],
                (ProgressLayoutBinding) bindings[1],
                (RecyclerView) bindings[3]);
        // setContainedBinding links each include so it rebinds with this binding; the null checks
        // cover a missing include.
        if (this.includedError != null) {
            setContainedBinding(this.includedError);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.includedProgress != null) {
            setContainedBinding(this.includedProgress);
        }
        // Stores this binding on the root view for later lookup, then forces the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone falls inside the 0xc mask, so a full rebind passes the view model to
            // both includes again.
            dirtyFlags  = 8;
        }
        this.includedProgress.invalidateAll();
        this.includedError.invalidateAll();
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedProgress.hasPendingBindings()) {
            return true;
        }
        if (includedError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 and 1 are the include slots in local field order; the handlers only mark bits.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedError((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludedProgress((ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedError(ErrorLayoutBinding IncludedError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedProgress(ProgressLayoutBinding IncludedProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedProgress.setLifecycleOwner(lifecycleOwner);
        this.includedError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentViewModel viewModel = this.mViewModel;
        // 0xc: the model is passed on only when replaced or on a full rebind; a null model is
        // passed on as is.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.includedError.setViewModel(viewModel);

                    this.includedProgress.setViewModel(viewModel);

        }
        // Runs the includes after setting their view model, so they bind against it.
        executeBindingsOn(includedProgress);
        executeBindingsOn(includedError);
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable ContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 13 is the id setVariable accepts for the view model.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setViewModel((ContentViewModel) variable);
            return true;
        }
        return false;
    }
}
