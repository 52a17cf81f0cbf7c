/*
 * Concrete data binding for the bookmark story list, which pushes one ContentViewModel into its
 * included progress and error bindings. The static tables tell mapBindings where the two includes
 * and the id-only views sit in a seven-entry array, and the private constructor hands those
 * entries to the base class and links the children. setViewModel and child changes set dirty bits;
 * executeBindings passes the model down on bit 0x4 or 0x8, then lets each child run its own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;


import app.viewmodel.widget.ContentViewModel;

public final class StoryBinding extends AbstractStoryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The two includes sit under the root at index 0 and land at indices 3 and 4, in the order
        // of the names.
        sIncludes.setIncludes(0, new String[]{"layout_progress_default_view", "layout_error_default_view"},
                new int[]{3, 4},
                new int[]{R.layout.layout_progress_default_view, R.layout.layout_error_default_view});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id: the toolbar at 2, the separator at 5 and the list at 6; index 1
        // is the tagged header row.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.story_recyclerview, 6);
    }

    public StoryBinding(@Nullable DataBindingComponent bindings,
                        @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }
    private StoryBinding(DataBindingComponent bindings, View root, Object[] bindingList) {
        // progressLayout takes index 4, the layout_error_default_view include, and errorLayout
        // takes index 3, the layout_progress_default_view include; the toolbar binding is built
        // only if the toolbar view was found.
        super(bindings, root
                , (ErrorDefaultBinding) bindingList[4]
                , (LinearLayout) bindingList[1]
                , (ViewModelBinding) bindingList[3]
                , (View) bindingList[5]
                , (RecyclerView) bindingList[6]
                , bindingList[2] != null ? BackTitleToolbarBinding.bind((View) bindingList[2]) : null
        );
        // setContainedBinding links the child to this binding, so the child's rebind requests go
        // through this one.
        ViewDataBinding progressBinding = this.progressLayout;
        if (progressBinding != null) {
            setContainedBinding(progressBinding);
        }
        this.headerLayout.setTag(null);
        ((ConstraintLayout) bindingList[0]).setTag(null);
        ViewDataBinding errorBinding = this.errorLayout;
        if (errorBinding != null) {
            setContainedBinding(errorBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets 0x8 and invalidates both children, so the first pass pushes the
        // current model, possibly null, into them.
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
        // 0xc is the model bit 0x4 plus the full-refresh bit 0x8; the child-change bits 0x1 and
        // 0x2 alone push nothing and only lead to the child passes below.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressLayout.setViewModel(viewModel);
            this.errorLayout.setViewModel(viewModel);
        }
        // Both children run on every pass; each does work only if it has its own pending flags.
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
                // Assigning 0x8 drops other pending bits, which is enough because 0x8 already
                // pushes the model.
                mDirtyFlags = 0x8L;
        }
        errorLayout.invalidateAll();
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children need the owner to observe their own LiveData.
        errorLayout.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to progressLayout and slot 1 to errorLayout; only fieldId 0 sets a bit, 0x1
        // or 0x2, and returns true to request a rebind.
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
        // Bit 0x4 makes the next pass hand the new model to both children; property id 13 is the
        // one setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setViewModel((ContentViewModel) variable);
            return true;
        }
        return false;
    }
}
