package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import app.viewmodel.widget.ContentViewModel;

/**
 * Binding for a list with shared progress and error layouts; it pushes the view model into both
 * included layouts.
 */
public final class RecyclerViewBindingImpl extends RecyclerViewBinding  {

    public static final ViewDataBinding.d_2 includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * All bits set until c0 narrows the mask to the full-rebind bit 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        // Four slots: the root at 0, the progress and error layouts at 1 and 2, and the list at 3.
        includedLayouts = new ViewDataBinding.d_2(4);
        includedLayouts.a(0, new String[]{"layout_progress_default_view", "layout_error_default_view"},
                new int[]{1, 2}, new int[]{R.layout.layout_progress_default_view, R.layout.layout_error_default_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 3);
    }


    public RecyclerViewBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.e0(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    // Maps the views once and hands the result on to the superclass constructor.
    private RecyclerViewBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ErrorLayoutBinding) bindings[2],
                (ProgressLayoutBinding) bindings[1],
                (RecyclerView) bindings[3]);
        // Linking each included binding to this one; the null checks cover a variant without the
        // include.
        if (this.includedError != null) {
            this.includedError.C = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.includedProgress != null) {
            this.includedProgress.C = this;
        }
        root.setTag(R.id.dataBinding, this);
        c0();
    }
    @Override
    public final void c0() {
        synchronized (this) {
            // Writing 8 replaces pending bits, then both included layouts are invalidated as well.
            dirtyFlags  = 8;
        }
        this.includedProgress.c0();
        this.includedError.c0();
        h0();
    }


    /**
     * Pending work here or in either included layout means another pass is needed.
     */
    @Override
    public final boolean a0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedProgress.a0()) {
            return true;
        }
        if (includedError.a0()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean f0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedError((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludedProgress((ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 of the error layout marks bit 0x1; other ids are ignored.
     */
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
    public final void j0(androidx.lifecycle.w_2 lifecycleOwner) {
        super.j0(lifecycleOwner);
        this.includedProgress.j0(lifecycleOwner);
        this.includedError.j0(lifecycleOwner);
    }

    @Override
    public final void X() {
        // The mask is copied and cleared under the lock so changes during the pass carry over to
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentViewModel viewModel = this.mViewModel;
        // Mask 0xc is the view-model bit 0x4 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.includedError.setViewModel(viewModel);

                    this.includedProgress.setViewModel(viewModel);

        }
        includedProgress.Y();
        includedError.Y();
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable ContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies observers of property 13 before scheduling a rebind.
        t(13);
        h0();
    }

}
