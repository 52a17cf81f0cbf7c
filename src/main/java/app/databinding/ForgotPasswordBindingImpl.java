/*
 * Binds the forgot-password layout to its view model in both directions: the email field shows the
 * model's message LiveData and writes each edit back into it. Changes are recorded as bits in
 * mDirtyFlags (0x1 message changed, 0x2 model replaced, 0x4 full invalidation). executeBindings
 * reads and clears these bits, refreshes the text, attaches listeners and passes the model to the
 * included progress bar. The back and action buttons report through onItemClick. For the action
 * button, it validates the address, turns loading on and asks the client from SsoManager to send a
 * one-time password.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.indiatimes.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sso.SsoManager;
import app.click.ClickListener;
import indiatimes.android.viewModel.login.ForgotPasswordViewModel;
import app.sso.ForgotPasswordCallback;
import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import androidx.lifecycle.MutableLiveData;
import image.ImageUrlBuilder;
import app.viewmodel.widget.ContentViewModel;

public final class ForgotPasswordBindingImpl extends ForgotPasswordBinding implements ClickListener.CallbackHandler {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Runs when the email field's text changes and copies the text into viewModel.message. Nothing
	 * is written if the model or its message is null. A write marks bit 0x1, so the next bind sets
	 * the same text back on the field.
	 */
	public androidx.databinding.InverseBindingListener mEmailWatcher
			= new androidx.databinding.InverseBindingListener() {
		@Override
		public final void onChange() {
			// Inverse of viewModel.message.getValue()
			String emailFieldGetTextString = TextViewBindingAdapter.getTextString(emailField);
			// viewModel
			ForgotPasswordViewModel viewModel = mViewModel;
			if (viewModel != null) {
				// viewModel.message
				androidx.lifecycle.MutableLiveData<String> viewModelMessage = viewModel.message;
				if (viewModelMessage != null) {
					viewModelMessage.setValue(emailFieldGetTextString);
				}
			}
		}
	};
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
	 * bind runs.
	 */
	public long mDirtyFlags = -1L;
	public final ProgressBarBinding progressInclude;
	public final ClickListener mOnBackClick;
	public final ClickListener mOnActionClick;

	static {
		final int i = 0;
		// Ten slots in all: the root in slot 0 holds the included progress bar in slot 4, and the
		// views found by id fill slots 5 to 9.
		sIncludes = new ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(i, new String[]{"include_progress_bar"}, new int[]{4},
				new int[]{R.layout.include_progress_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.forgot_toolbar, 5);
		sViewsWithIds.put(R.id.tv_forgot_password_title, 6);
		sViewsWithIds.put(R.id.forgot_toolbar_divider, 7);
		sViewsWithIds.put(R.id.tv_forgot_password_subtitle, 8);
		sViewsWithIds.put(R.id.tv_forgot_password_email, 9);
	}

	public ForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
	                                 View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private ForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 7 is the toolbar divider found by id. Slots 1 to 3 are the back button, email field
		// and action button, and slot 0 is the root layout.
		super(bindingComponent, root, (View) bindings[7],
				(ImageView) bindings[1], (TextView) bindings[3],
				(AppCompatEditText) bindings[2]);
		this.backButton.setTag(null);
		((RelativeLayout) bindings[0]).setTag(null);
		progressInclude = (ProgressBarBinding) bindings[4];
		// The include may be absent from the layout; in that case it is not registered as a
		// contained binding.
		if (progressInclude != null) {
			setContainedBinding(progressInclude);
		}
		this.actionButton.setTag(null);
		this.emailField.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Built with ids 1 and 2, the two cases that onItemClick switches on.
		mOnBackClick = new ClickListener(this, 1);
		mOnActionClick = new ClickListener(this, 2);
		// Queues the first full bind, which attaches the listeners and sets the text.
		invalidateAll();
	}

	@Override public final void invalidateAll() {
		synchronized (this) {
			// Assigning replaces any pending bits. 4 alone still makes executeBindings refresh
			// everything, because each mask it tests includes bit 4.
			mDirtyFlags = 4L;
		}
		progressInclude.invalidateAll();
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
		return false;
	}

	@Override public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		progressInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override public final void setViewModel(ForgotPasswordViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 2 re-reads the message and passes the model on to the include again, but it does
			// not reattach listeners.
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(5);
		requestRebind();
	}

	/** 5 is the viewModel variable, as setViewModel reports it. */
	@Override public final boolean setVariable(int variableId, Object variable) {
		if (5 == variableId) {
			setViewModel((ForgotPasswordViewModel) variable);
			return true;
		}
		return false;
	}

	/**
	 * Local id 0 is the message LiveData registered in executeBindings; any other id is ignored.
	 */
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelMessage((androidx.lifecycle.MutableLiveData<String>) object,
						fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<String> viewModelMessage,
	                                         int fieldId) {
		// Only field id 0 counts as a change. It sets bit 0x1, so the next bind re-reads the text.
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
		String viewModelMessageGetValue = null;
		synchronized (this) {
			// The flags are taken and cleared under the lock, so a change that arrives during the
			// bind queues a fresh pass rather than being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ForgotPasswordViewModel viewModel = this.mViewModel;
		// Example: setViewModel alone leaves 0x2. Then 0x2 & 0x7 is 2, so the text refreshes; 0x2
		// & 0x4 is 0, so listeners stay as they are; and 0x2 & 0x6 is 2, so the include gets the
		// model.
		if ((dirtyFlags & 0x7L) != 0L) {
			androidx.lifecycle.MutableLiveData<String> viewModelMessage = null;
			if (viewModel != null) {
				viewModelMessage = viewModel.message;
			}
			// Moves the observer to the current message, or drops it when the model or message is
			// null, so an earlier model's LiveData no longer marks this binding dirty.
			updateLiveDataRegistration(0, viewModelMessage);
			if (viewModelMessage != null) {
				viewModelMessageGetValue = viewModelMessage.getValue();
			}
		}
		// Listeners are attached only on a full invalidation.
		if ((dirtyFlags & 0x4L) != 0L) {
			this.backButton.setOnClickListener(this.mOnBackClick);
			this.actionButton.setOnClickListener(this.mOnActionClick);
			TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.mEmailWatcher);
		}
		if ((dirtyFlags & 0x6L) != 0L) {
			this.progressInclude.setViewModel(viewModel);
		}

		if ((dirtyFlags & 0x7L) != 0L) {
			TextViewBindingAdapter.setText(emailField, viewModelMessageGetValue);
		}
		// Runs the include's pending bindings after it has received the model above.
		executeBindingsOn(progressInclude);
	}

	@Override
	public final void onItemClick(int id) {
		switch (id) {
			case 1: {
				// back button
				ContentViewModel viewModel = mViewModel;
				if (viewModel != null) {
					// Posts TRUE to refreshing through ContentViewModel.postOnMain. Nothing
					// happens while no model is set.
					ContentViewModel.postOnMain(viewModel.refreshing, Boolean.TRUE);
				}
				break;
			}
			case 2: {
				// send the OTP to the entered e-mail address
				ForgotPasswordViewModel viewModel = mViewModel;
				if (viewModel != null) {
					// An address that fails isValidEmail posts the invalid_email string under 1,
					// and no request is sent.
					if (!ImageUrlBuilder.isValidEmail(viewModel.message.getValue())) {
						viewModel.postCount(1, R.string.invalid_email);
					} else {
						String email = viewModel.message.getValue();
						final ForgotPasswordViewModel model = viewModel;
						// The answer: loading stops; on success the screen hears otpSent, otherwise
						// the error is posted.
						SsoCallback callback = new SsoCallback() {
							@Override
							public void onResult(SsoDataObj obj) {
								model.loading.setValue(Boolean.FALSE);
								if (obj.isSuccess) {
									model.otpSent.setValue(email);
								} else {
									model.postIfNotEmpty(1, model.mapErrorToMessage(obj.code, 0, obj.msg, obj.onSdkFailure));
								}
							}
						};
						SsoManager ssoManager = SsoManager.instance;
						// Loading is turned on before the request. The progress include reads
						// loading from this same model, and onResult turns loading off in both of
						// its branches.
						model.loading.setValue(Boolean.TRUE);
						// The same wrapper is passed both to getClient and to the send call.
						ForgotPasswordCallback ssoCallback = new ForgotPasswordCallback(callback);
						ssoManager.getClient("nsso", ssoCallback).nSSOsendFPOtpEmail(email, ssoCallback);
					}
				}
				break;
			}
		}
	}
}
