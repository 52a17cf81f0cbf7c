/*
 * Binds a ContentViewModel to a toolbar list layout by handing it to the included progress and
 * error layouts and running their bindings. setViewModel marks the model dirty and executeBindings
 * passes it on. invalidateAll, hasPendingBindings and setLifecycleOwner cover both includes as
 * well as this binding. Every read and write of dirtyFlags happens under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.Toolbar;
import app.viewmodel.widget.ContentViewModel;

public final class VideoListBindingImpl2 extends ToolbarFeedBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 0x1 error layout changed, 0x2 progress layout changed, 0x4 view model replaced, 0x8
     * full rebind; every bit is set until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // 5 slots: 0 the root, 1 the progress include, 2 the error include, 3 the toolbar and 4
        // the RecyclerView found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"layout_progress_default_view", "layout_error_default_view"},
                new int[]{1, 2}, new int[]{R.layout.layout_progress_default_view, R.layout.layout_error_default_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.videoList_recyclerView, 4);
    }


    public VideoListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    // Maps the views once and hands the result on to the superclass constructor.
    private VideoListBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ToolbarFeedBinding takes the root first and the binding component last; the slots are
        // picked by index to fit that order.
        super(root, (RecyclerView) bindings[4],
                (ErrorLayoutBinding) bindings[2],
                (ProgressLayoutBinding) bindings[1],
                (Toolbar) bindings[3],
                bindingComponent);
        // Links each include so it rebinds with this binding; skipped when the include is absent.
        if (this.errorLayout != null) {
            setContainedBinding(this.errorLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.progressLayout != null) {
            setContainedBinding(this.progressLayout);
        }
        // Stores this binding on the root view for later lookup, then forces the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside the 0xc mask, so the next pass passes the view model again;
            // both includes are invalidated too.
            dirtyFlags  = 8;
        }
        this.progressLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding or either include still has work.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the error layout and 1 the progress layout; the handlers only mark bits for a later
        // pass.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeProgressLayout((ProgressLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressLayout(ProgressLayoutBinding ProgressLayout, int fieldId) {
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
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock lets changes made during the pass mark bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentViewModel viewModel = this.mViewModel;
        // Runs only on a new view model or a full rebind; null is passed on unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.errorLayout.setViewModel(viewModel);

                    this.progressLayout.setViewModel(viewModel);

        }
        // The includes run after they receive the view model.
        executeBindingsOn(progressLayout);
        executeBindingsOn(errorLayout);
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable ContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 13 matches the id setVariable accepts.
        notifyPropertyChanged(13);
        requestRebind();
    }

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
