package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvevel.indiatimes.R;

import app.viewmodel.widget.ContentViewModel;

public final class ProgressBarBindingImpl extends ProgressBarBinding {
	/**
	 * All bits set so the first pass binds everything.
	 */
	public long mDirtyFlags = -1L;

	public ProgressBarBindingImpl(androidx.databinding.c_2 component, View root) {
		super(component, root, (ProgressBar) ViewDataBinding.e0(component, root, 1, null, null)[0]);
		progressBar.setTag(null);
		root.setTag(R.id.dataBinding, this);
		c0();
	}

	@Override public final void c0() {
		synchronized (this) {
			// Bit 4 is the full-rebind flag; 0x7 in X covers it with bits 1 and 2.
			mDirtyFlags = 4L;
		}
		h0();
	}

	@Override public final boolean a0() {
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
			// Bit 2 marks a new view model.
			mDirtyFlags |= 2L;
		}
		t(2);
		h0();
	}

	@Override public final boolean f0(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	/**
	 * Bit 1 marks a change in the loading value.
	 */
	private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override public final void X() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		int viewModelLoadingViewVISIBLEViewGONE = 0;
		ContentViewModel viewModel = this.mViewModel;
		if ((dirtyFlags & 0x7L) != 0L) {
			Boolean viewModelLoadingGetValue = null;
			androidx.lifecycle.e0_2<Boolean> viewModelLoading = null;
			if (viewModel != null) {
				viewModelLoading = viewModel.loading;
			}
			// Registers the LiveData in slot 0, replacing any earlier one, so later changes call
			// f0.
			k0(0, viewModelLoading);
			if (viewModelLoading != null) {
				viewModelLoadingGetValue = viewModelLoading.d();
			}
			// A null or missing value is passed to i0; the bar is shown only when it returns true.
			boolean loading = ViewDataBinding.i0(viewModelLoadingGetValue);
			if ((dirtyFlags & 0x7L) != 0L) {
				if (loading) {
					// Bits 0x10 and 0x8 are set on the local copy only and are not read
					// afterwards.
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
