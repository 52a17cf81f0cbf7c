/*
 * Shows the progress bar while the model's loading LiveData holds TRUE and hides it with GONE
 * otherwise. mDirtyFlags marks 0x1 for a loading change, 0x2 for a new model and 0x4 for a full
 * invalidation. executeBindings clears the bits, re-registers the observer on loading and sets the
 * visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvevel.indiatimes.R;

import app.viewmodel.widget.ContentViewModel;

public final class ProgressBarBindingImpl extends ProgressBarBinding {
	public long mDirtyFlags = -1L;

	public ProgressBarBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
		// There is one slot: the ProgressBar is both the root and slot 0, with no includes and no
		// views found by id.
		super(component, root, (ProgressBar) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
		progressBar.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override public final void setViewModel(ContentViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 2L;
		}
		// Id 2 is the id that setVariable accepts.
		notifyPropertyChanged(2);
		requestRebind();
	}

	/**
	 * 2 is the viewModel variable, as setViewModel reports it.
	 */
	@Override public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
			setViewModel((ContentViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local id 0 is the loading LiveData registered in executeBindings.
				return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
		// Only field id 0 sets bit 0x1 and asks for a rebind.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		int viewModelLoadingViewVISIBLEViewGONE = 0;
		ContentViewModel viewModel = this.mViewModel;
		if ((dirtyFlags & 0x7L) != 0L) {
			Boolean viewModelLoadingGetValue = null;
			androidx.lifecycle.MutableLiveData<Boolean> viewModelLoading = null;
			if (viewModel != null) {
				viewModelLoading = viewModel.loading;
			}
			// Switches the observer to the current model's loading, or drops it when there is no
			// model.
			updateLiveDataRegistration(0, viewModelLoading);
			if (viewModelLoading != null) {
				viewModelLoadingGetValue = viewModelLoading.getValue();
			}
			// A null model, a null LiveData or a null value all unbox to false, which hides the
			// bar. Example: loading TRUE gives VISIBLE; FALSE or unset gives GONE.
			boolean loading = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
			if ((dirtyFlags & 0x7L) != 0L) {
				if (loading) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			viewModelLoadingViewVISIBLEViewGONE = loading ? View.VISIBLE : View.GONE;
		}
		if ((dirtyFlags & 0x7L) != 0L) {
			this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
		}
	}
}
