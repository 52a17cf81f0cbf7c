/*
 * Binds the sign-up code verification screen. It shows the view model's message LiveData in the
 * code field, writes edits back into it, hands the model to the included progress bar, and routes
 * three click sources to the verify, resend and back actions. Dirty bits set by invalidateAll,
 * setViewModel and the LiveData drive executeBindings, which attaches listeners only on a full
 * pass. Verify and resend check input and the network, then turn loading on and pass the request
 * to the sign-on client through a callback that wraps a response handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import indiatimes.android.viewModel.login.VerifyOtpViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sso.ResendSignupOtpCallback;
import app.sso.VerifySignUpUserCallback;
import kotlin.text.StringsKt;
import app.util.ui.CommonUtilsKt;
import app.viewmodel.widget.ContentViewModel;
import app.click.ClickListener;
import app.sso.SsoManager;
import login.ResendOtpResponseHandler;
import login.VerifySignupResponseHandler;

public final class OtpVerificationBindingImpl extends VerifyOtpBinding implements ClickListener.CallbackHandler {
  /**
   * There are 13 slots: the progress include sits in the root at slot 5, views found by id fill
   * slots 6 to 12, and slots 0 to 4 hold the root and the views the constructor binds.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);
  public static final SparseIntArray VIEW_ID_MAP;
  public final ProgressBarBinding progressBar;
  /** The views this class binds under their ids' names: the back button, the resend link (binding_4;
   * the countdown line, bindings[11], is not bound), the code field and the verify button. */
  public final ImageView otp_verification_img_signup_back;
  public final TextView otp_verification_tv_resend_otp_timer;
  public final AppCompatEditText otp_verification_tv_resend_otp_timer_not_visible;
  public final TextView otp_verification_tv_signup_verify;
  public final ClickListener verifyClickListener;
  public final ClickListener resendClickListener;
  public final ClickListener loadingClickListener;

  static {
    INCLUDES.setIncludes(0, new String[]{"include_progress_bar"}, new int[]{5},
        new int[]{com.ixvevel.indiatimes.R.layout.include_progress_bar});
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.otp_verification_signup_toolbar, 6);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.otp_verification_tv_signup_title, 7);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.otp_verification_signup_toolbar_divider, 8);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tv_signup_email_verification_subtitle, 9);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.otp_verification_tv_signup_otp, 10);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.otp_verification_tv_resend_otp_timer, 11);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.otp_verification_tv_signup_terms_and_conditions, 12);
  }

  public OtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_ID_MAP));
  }

  private OtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (View) bindings[8], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[3], (AppCompatEditText) bindings[2]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // The superclass's views are republished under the names of their ids; the setTag calls and
    // listeners below go through these aliases.
    otp_verification_img_signup_back = imageView;
    otp_verification_tv_resend_otp_timer = timerText;
    otp_verification_tv_resend_otp_timer_not_visible = otpEditText;
    otp_verification_tv_signup_verify = messageText;
    // The progress include becomes a child binding, so its rebinds run through this one.
    this.progressBar = (ProgressBarBinding) bindings[5];
    if (progressBar != null) {
      setContainedBinding(progressBar);
    }
    this.otp_verification_img_signup_back.setTag(null);
    this.otp_verification_tv_resend_otp_timer.setTag(null);
    this.otp_verification_tv_resend_otp_timer_not_visible.setTag(null);
    this.otp_verification_tv_signup_verify.setTag(null);
    root.setTag(com.ixvevel.indiatimes.R.id.dataBinding, this);
    // Source ids 2, 3 and 1 select the branch in onItemClick. The listeners exist before
    // invalidateAll, so the first full pass can attach them.
    verifyClickListener = new ClickListener(this, 2);
    resendClickListener = new ClickListener(this, 3);
    loadingClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 4 is flag 2, the catch-all bit, which passes all three checks in executeBindings.
        mDirtyFlags = 4;
    }
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(VerifyOtpViewModel ViewModel) {
    // Setting the model marks bit 0x2. On the next pass this re-reads message and hands the model
    // to the progress bar again, but it does not reattach the listeners.
    this.ViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    requestRebind();
  }

  /** 12 is the viewModel variable, as setViewModel reports it. */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
      if (12 == variableId) {
          setViewModel((VerifyOtpViewModel) variable);
          return true;
      }
      return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the message LiveData that executeBindings registers; a change to it
        // sets bit 0x1.
        return onChangeViewModelMessage(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change during the pass sets fresh
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMessageGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessage = null;
    VerifyOtpViewModel viewModel = ViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.message
            ViewModelMessage = viewModel.message;
        }
        // Slot 0 tracks whichever message the current model holds; passing null when there is no
        // model drops the earlier registration.
        updateLiveDataRegistration(0, ViewModelMessage);


        if (ViewModelMessage != null) {
            // read viewModel.message.d()
            viewModelMessageGet = ViewModelMessage.getValue();
        }
    }
    // Only the model bit or the catch-all rebinds the progress bar; a message change alone gives
    // 0x1 & 0x6 = 0 and leaves it alone.
    if ((dirtyFlags & 0x6L) != 0) {

        progressBar.setViewModel(viewModel);
    }
    // The listeners and the text watcher go on only in a full pass, because the listener objects
    // never change.
    if ((dirtyFlags & 0x4L) != 0) {

        this.otp_verification_img_signup_back.setOnClickListener(loadingClickListener);
        this.otp_verification_tv_resend_otp_timer.setOnClickListener(resendClickListener);
        this.otp_verification_tv_signup_verify.setOnClickListener(verifyClickListener);
        // The inverse listener is passed as the text-changed callback, so every edit in the code
        // field runs onChange and writes back to message.
        TextViewBindingAdapter.setTextWatcher(this.otp_verification_tv_resend_otp_timer_not_visible, null, null, null, otp_verification_tv_resend_otp_timer_not_visibleandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // setText leaves the field untouched when the text already matches, so the write-back from
        // onChange does not loop through this line.
        TextViewBindingAdapter.setText(this.otp_verification_tv_resend_otp_timer_not_visible, viewModelMessageGet);
    }
    executeBindingsOn(progressBar);
  }
  // Listener Stub Implementations
  public androidx.databinding.InverseBindingListener otp_verification_tv_resend_otp_timer_not_visibleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public final void onChange() {
      // Inverse of viewModel.message.d()
      //         is viewModel.message.j((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(otp_verification_tv_resend_otp_timer_not_visible);
      // localize variables for thread safety
      // viewModel
      VerifyOtpViewModel viewModel = ViewModel;
      // viewModel.message != null
      boolean viewModelMessageJavaLangObjectNull = false;
      // viewModel.message
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessage = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      // Either the model or its message may be null; in that case the edit is dropped and only the
      // field keeps the text.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


          viewModelMessage = viewModel.message;

          viewModelMessageJavaLangObjectNull = (viewModelMessage) != (null);
          if (viewModelMessageJavaLangObjectNull) {




              // setValue reaches the registered observer, which sets bit 0x1 and starts a rebind
              // that writes the same text back; setText ignores it.
              viewModelMessage.setValue(((java.lang.String) (callbackArg_0)));
          }
      }
    }
  };
  // callback impls
  @Override
  public final void onItemClick(int sourceId) {
    // Source 1 is the back image, 2 the verify button and 3 the resend view, as wired in the
    // constructor; with a null model every click does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        ContentViewModel viewModel = ViewModel;
        if (viewModel != null) {
            ContentViewModel.postOnMain(viewModel.refreshing, Boolean.TRUE);
        }
        break;
      }
      case 2: {
        VerifyOtpViewModel viewModel = ViewModel;
        if (viewModel != null) {
            CharSequence otp = viewModel.message.getValue();
            // isBlank treats whitespace as empty, so a code of three spaces shows the empty-code
            // message with type 1.
            if (otp == null || StringsKt.isBlank(otp)) {
                viewModel.showMessage(1, com.ixvevel.indiatimes.R.string.empty_otp);
            } else {
                String email = viewModel.email;
                // When the email is null or blank, the verify click does nothing at all, not even
                // show a message.
                if (!(email == null || StringsKt.isBlank(email))) {
                    String enteredOtp = viewModel.message.getValue();
                    String emailId = viewModel.email;
                    if (!CommonUtilsKt.isNetworkAvailable(viewModel.context.getApplicationContext())) {
                        viewModel.showMessage(1, com.ixvevel.indiatimes.R.string.no_internet_connection);
                    } else {
                        // loading turns true before the request starts;
                        // VerifySignupResponseHandler receives the model and is reached through
                        // the callback passed to the client.
                        viewModel.loading.setValue(Boolean.TRUE);
                        VerifySignupResponseHandler handler = new VerifySignupResponseHandler(viewModel);
                        SsoManager ssoManager = SsoManager.instance;
                        VerifySignUpUserCallback verifyCallback = new VerifySignUpUserCallback(handler);
                        ssoManager.getClient("nsso", verifyCallback).nSSOverifySignUpUser(emailId, null, enteredOtp, verifyCallback);
                    }
                }
            }
        }
        break;
      }
      case 3: {
        VerifyOtpViewModel viewModel = ViewModel;
        if (viewModel != null) {
            String email = viewModel.email;
            // Resend reports a missing network with message type 5, not the type 1 that verify
            // uses.
            if (!CommonUtilsKt.isNetworkAvailable(viewModel.context.getApplicationContext())) {
                viewModel.showMessage(5, com.ixvevel.indiatimes.R.string.no_internet_connection);
            } else {
                viewModel.loading.setValue(Boolean.TRUE);
                ResendOtpResponseHandler handler = new ResendOtpResponseHandler(viewModel);
                SsoManager ssoManager = SsoManager.instance;
                ResendSignupOtpCallback resendCallback = new ResendSignupOtpCallback(handler);
                ssoManager.getClient("nsso", resendCallback).nSSOresendSignUpOtp(email, null, resendCallback);
            }
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.message
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
