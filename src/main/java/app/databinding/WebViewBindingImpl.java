/*
 * Binds the web-view layout and its two includes, a progress bar and an empty-state view, to one
 * view model. mDirtyFlags marks 0x1 for a change in the model's empty LiveData, 0x2 for a new
 * model and 0x4 for a full invalidation. executeBindings clears the bits, re-reads empty to show
 * or hide the empty include, forwards the model to both includes and then runs their bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvevel.indiatimes.R;

import indiatimes.android.viewModel.profile.WebViewViewModel;
import app.viewmodel.widget.ContentViewModel;

public final class WebViewBindingImpl extends WebViewBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;
	public final ProgressBarBinding progressInclude;
	public final AbstractFrameStateBinding emptyInclude;

	static {
		final int i = 0;
		// Eight slots in all: the root in slot 0 holds the progress include in slot 1 and the
		// empty include in slot 2. The toolbar, back icon, title, divider and WebView are found by
		// id into slots 3 to 7.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(i, new String[]{"include_progress_bar", "include_empty"}, new int[]{1, 2},
				new int[]{R.layout.include_progress_bar, R.layout.include_empty});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.iv_back, 4);
		sViewsWithIds.put(R.id.toolbar_title, 5);
		sViewsWithIds.put(R.id.manual_toolbar_divider, 6);
		sViewsWithIds.put(R.id.webView, 7);
	}

	public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
	                          View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 4, 6, 5 and 7 become the back button, divider, title and WebView; the toolbar in
		// slot 3 is not kept.
		super(bindingComponent, root, (RelativeLayout) bindings[0],
				(ImageView) bindings[4], (View) bindings[6],
				(TextView) bindings[5],
				(WebView) bindings[7]);
		rootLayout.setTag(null);
		// Each include is registered as contained only when it is present in the layout.
		progressInclude = (ProgressBarBinding) bindings[1];
		if (progressInclude != null) {
			setContainedBinding(progressInclude);
		}
		emptyInclude = (AbstractFrameStateBinding) bindings[2];
		if (emptyInclude != null) {
			setContainedBinding(emptyInclude);
		}
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override public final void invalidateAll() {
		synchronized (this) {
			// 4 alone reaches every branch of executeBindings, because each mask it tests contains
			// bit 4.
			mDirtyFlags = 4L;
		}
		progressInclude.invalidateAll();
		emptyInclude.invalidateAll();
		requestRebind();
	}

	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		if (progressInclude.hasPendingBindings()) {
			return true;
		}
		if (emptyInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		progressInclude.setLifecycleOwner(lifecycleOwner);
		emptyInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override public final void setViewModel(WebViewViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 2 re-reads empty and forwards the model, as a full invalidation does, but it
			// does not invalidate the includes.
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(14);
		requestRebind();
	}

	/**
	 * 14 is the viewModel variable, as setViewModel reports it.
	 */
	@Override public final boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (14 == variableId) {
			setViewModel((WebViewViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local id 0 is the empty LiveData registered in executeBindings.
				return onChangeViewModelEmpty((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelEmpty(LiveData<Boolean> viewModelEmpty, int fieldId) {
		// Only field id 0 sets bit 0x1. That bit re-reads empty but does not forward the model
		// again.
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
		int emptyIncludeVisibility = 0;
		ContentViewModel viewModel = this.mViewModel;
		if ((dirtyFlags & 0x7L) != 0L) {
			Boolean viewModelEmptyGetValue = null;
			androidx.lifecycle.MutableLiveData<Boolean> viewModelEmpty = null;
			if (viewModel != null) {
				viewModelEmpty = viewModel.empty;
			}
			// Switches the observer to the current model's empty LiveData, or drops it when there
			// is no model.
			updateLiveDataRegistration(0, viewModelEmpty);
			if (viewModelEmpty != null) {
				viewModelEmptyGetValue = viewModelEmpty.getValue();
			}
			// A null model, a null LiveData or a null value all unbox to false. Example: empty
			// TRUE makes the empty include VISIBLE; FALSE or unset makes it GONE.
			boolean empty = ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
			if ((dirtyFlags & 0x7L) != 0L) {
				if (empty) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			emptyIncludeVisibility = empty ? View.VISIBLE : View.GONE;
		}
		// Example: a change in empty alone leaves 0x1, and 0x1 & 0x6 is 0, so the includes keep
		// their model. setViewModel's 0x2 gives 2, so the model is forwarded.
		if ((dirtyFlags & 0x6L) != 0L) {
			this.progressInclude.setViewModel(viewModel);
			this.emptyInclude.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x7L) != 0L) {
			// The visibility is set on the include's root view, so the whole empty layout is shown
			// or hidden.
			this.emptyInclude.getRoot().setVisibility(emptyIncludeVisibility);
		}
		// The progress include's bindings run first, then the empty include's, after both have
		// received the model.
		executeBindingsOn(progressInclude);
		executeBindingsOn(emptyInclude);
	}
}
