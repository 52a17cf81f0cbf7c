/*
 * Binds a video list layout built on AbstractListBinding: a RecyclerView found by id, plus
 * included progress and error layouts that receive this binding's ContentViewModel. mDirtyFlags
 * holds 0x1 for an error-include change, 0x2 for a progress-include change, 0x4 for a new model
 * and 0x8 for a full invalidation. executeBindings clears the bits, forwards the model only on
 * bits 4 or 8 and then runs both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import app.viewmodel.widget.ContentViewModel;

public final class VideoListBindingImpl extends AbstractListBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		final int i = 0;
		// Four slots in all: the root in slot 0 holds the progress include in slot 1 and the error
		// include in slot 2; the list is found by id into slot 3.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(i, new String[]{"layout_progress_default_view", "layout_error_default_view"},
				new int[]{1, 2}, new int[]{R.layout.layout_progress_default_view,
						R.layout.layout_error_default_view});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.video_recyclerview, 3);
	}

	public VideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
	                            View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private VideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 is passed up as the error binding and slot 1 as the progress binding; the root
		// view in slot 0 is not passed up.
		super(bindingComponent, root, (ErrorLayoutBinding) bindings[2],
				(ViewModelBinding) bindings[1],
				(RecyclerView) bindings[3]);
		ViewDataBinding errorBinding = errorLayout;
		if (errorBinding != null) {
			setContainedBinding(errorBinding);
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		ViewDataBinding progressBinding = progressLayout;
		if (progressBinding != null) {
			setContainedBinding(progressBinding);
		}
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override public final void invalidateAll() {
		synchronized (this) {
			// 8 alone forces a full pass, because the forwarding mask 0xc includes it.
			mDirtyFlags = 8L;
		}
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

	/**
	 * The includes get the same lifecycle owner, so their LiveData observers follow it.
	 */
	@Override public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		progressLayout.setLifecycleOwner(lifecycleOwner);
		errorLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override public final void setViewModel(ContentViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 4 marks the model for forwarding on the next bind.
			mDirtyFlags |= 4L;
		}
		notifyPropertyChanged(13);
		requestRebind();
	}

	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids 0 and 1 are the error and progress includes.
		switch (localFieldId) {
			case 0:
				return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
			case 1:
				return onChangeProgressLayout((ProgressLayoutBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeErrorLayout(ErrorLayoutBinding errorLayoutBinding, int fieldId) {
		// Only field id 0 sets bit 0x1. That bit on its own does not forward the model again.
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
		synchronized (this) {
			// Taken and cleared under the lock, so a change during the bind schedules another
			// pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ContentViewModel viewModel = this.mViewModel;
		// Pass the view model on when it or the whole binding changed.
		if ((dirtyFlags & 0xcL) != 0L) {
			// Example: setViewModel leaves 0x4, and 0x4 & 0xc is 4, so both includes are handed
			// the model. A progress-include change alone leaves 0x2, and 0x2 & 0xc is 0.
			errorLayout.setViewModel(viewModel);
			progressLayout.setViewModel(viewModel);
		}
		// Each include's bindings run only after it has received the model above.
		executeBindingsOn(progressLayout);
		executeBindingsOn(errorLayout);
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
		// Other ids report false and leave the model unchanged.
		return false;
	}
}
