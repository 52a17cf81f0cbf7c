/*
 * Passes one ContentViewModel down to the included progress and error layouts and runs their
 * bindings from this binding. Bits in mDirtyFlags record what changed: 0x1 the error include, 0x2
 * the progress include, 0x4 a new model, 0x8 a full invalidation. executeBindings reads and clears
 * them, forwards the model only for bits 4 or 8, and then runs both includes' pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvevel.indiatimes.R;

import app.viewmodel.widget.ContentViewModel;

public final class SwipeFeedBindingImpl extends SwipeFeedBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		final int i = 1;
		// Six slots in all: the inner coordinator in slot 1 holds the progress include in slot 2
		// and the error include in slot 3. The swipe layout and the list are found by id into
		// slots 4 and 5.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(i, new String[]{"layout_progress_default_view", "layout_error_default_view"},
				new int[]{2, 3}, new int[]{R.layout.layout_progress_default_view,
						R.layout.layout_error_default_view});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
		sViewsWithIds.put(R.id.recycler_view_feed, 5);
	}

	public SwipeFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
	                            View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private SwipeFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the outer root; slot 1 is the coordinator passed up as coordinatorLayout.
		super(bindingComponent, root, (CoordinatorLayout) bindings[1],
				(ErrorLayoutBinding) bindings[3],
				(ProgressLayoutBinding) bindings[2],
				(RecyclerView) bindings[5],
				(SwipeRefreshLayout) bindings[4]);
		coordinatorLayout.setTag(null);
		ViewDataBinding errorBinding = errorLayout;
		if (errorBinding != null) {
			setContainedBinding(errorBinding);
		}
		((CoordinatorLayout) bindings[0]).setTag(null);
		ViewDataBinding progressBinding = progressLayout;
		if (progressBinding != null) {
			setContainedBinding(progressBinding);
		}
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override public final void invalidateAll() {
		synchronized (this) {
			// 8 alone is enough for a full pass, because the forwarding mask 0xc includes it.
			mDirtyFlags = 8L;
		}
		// Both includes are invalidated as well, so they redraw from their own state.
		progressLayout.invalidateAll();
		errorLayout.invalidateAll();
		requestRebind();
	}

	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (progressLayout.hasPendingBindings()) {
			return true;
		}
		if (errorLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		progressLayout.setLifecycleOwner(lifecycleOwner);
		errorLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override public final void setViewModel(ContentViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 4 makes the next bind forward the model to both includes.
			mDirtyFlags |= 4L;
		}
		notifyPropertyChanged(13);
		requestRebind();
	}

	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Ids 0 and 1 are the error and progress includes. Their changes set bits 0x1 and
				// 0x2, which on their own do not forward the model again.
				return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
			case 1:
				return onChangeProgressLayout((ProgressLayoutBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeErrorLayout(ErrorLayoutBinding errorLayoutBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeProgressLayout(ProgressLayoutBinding progressLayoutBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override public final void executeBindings() {
		long dirtyFlags;
		// Taken and cleared under the lock, so a change during the bind starts another pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ContentViewModel viewModel = this.mViewModel;
		// Pass the view model on when it or the whole binding changed.
		if ((dirtyFlags & 0xcL) != 0L) {
			errorLayout.setViewModel(viewModel);
			progressLayout.setViewModel(viewModel);
		}
		// Runs the progress include's bindings, then the error include's, after the model has been
		// passed above.
		executeBindingsOn(progressLayout);
		executeBindingsOn(errorLayout);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is rejected with false, and the model is left unchanged.
        if (13 == variableId) {
            setViewModel((ContentViewModel) variable);
            return true;
        }
        return false;
    }
}
