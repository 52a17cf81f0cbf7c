/*
 * Binds a three-field form (a code, a password and its confirmation) to a
 * PasswordVerificationViewModel. Three edit texts are two-way bound to the model's email,
 * passwordHint and message LiveData, two text views show integer values, and four click handlers
 * drive back, submit, resend and an extra action. Model changes reach the views through dirtyFlags
 * bits and executeBindings; typed text flows back through the InverseBindingListener watchers.
 * Submit checks the fields locally before calling the SSO client's verify method, and resend first
 * checks the network; results return through callbacks that wrap the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.sso.ResendFpOtpCallback;
import app.sso.VerifyFpOtpEmailCallback;
import app.viewmodel.widget.ContentViewModel;
import app.sso.SsoManager;
import app.click.ClickListener;
import com.ixvevel.indiatimes.R;
import indiatimes.android.viewModel.login.PasswordVerificationViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import login.ResendOtpCallback;
import login.VerifyOtpCallback;
import image.ImageUrlBuilder;
import util.TextViewUtils;
import app.util.ui.CommonUtilsKt;

public final class PasswordVerificationBinding2 extends PasswordVerificationBinding implements ClickListener.CallbackHandler {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public InverseBindingListener confirmPasswordWatcher;
    public InverseBindingListener otpWatcher;
    public InverseBindingListener passwordWatcher;

    /**
     * Bits: 0x1 passwordHint, 0x2 errorCodeView, 0x4 message, 0x8 email, 0x10 retryCountView
     * (local ids 0 to 4), 0x20 a new view model, 0x40 a full invalidate; the all-ones start value
     * is replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;
    public final ProgressBarBinding progressBar;
    /** The view model, as this class reads it. */
    public PasswordVerificationViewModel viewModel;
    /** The line under the form that sends the code again (binding_8, detailText). */
    public final TextView submitText;
    public final ClickListener actionListener;
    public final ClickListener submitListener;
    public final ClickListener resendOtpListener;
    public final ClickListener backListener;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includes = includedLayouts;
        // The progress bar layout is included into slot 10 of the 19-slot views array; slots 11 to
        // 18 hold views found by id.
        includedLayouts.setIncludes(0, new String[]{"include_progress_bar"}, new int[]{10}, new int[]{R.layout.include_progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.fp_verification_toolbar, 11);
        sparseIntArray.put(R.id.fp_verification_tv_title, 12);
        sparseIntArray.put(R.id.fp_verification_toolbar_divider, 13);
        sparseIntArray.put(R.id.fp_verification_tv_otp, 14);
        sparseIntArray.put(R.id.otp_subtitle, 15);
        sparseIntArray.put(R.id.fp_verification_tv_password, 16);
        sparseIntArray.put(R.id.fp_verification_tv_confirm_password, 17);
        sparseIntArray.put(R.id.fp_verification_tv_resend_otp, 18);
    }

    public PasswordVerificationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }

    private PasswordVerificationBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (ImageView) views[1],
                (View) views[13],
                (TextView) views[7],
                (AppCompatEditText) views[5],
                (AppCompatEditText) views[2],
                (AppCompatEditText) views[3],
                (TextView) views[18],
                (TextView) views[8],
                (TextView) views[9],
                (TextView) views[6],
                (TextView) views[4]);
        // submitText is the same view object as detailText from the base class, not a second view.
        submitText = detailText;
        iconImage.setTag(null);
        titleText.setTag(null);
        currentPasswordEdit.setTag(null);
        newPasswordEdit.setTag(null);
        confirmPasswordEdit.setTag(null);
        submitText.setTag(null);
        actionText.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        this.progressBar = (ProgressBarBinding) views[10];
        setContainedBinding(this.progressBar);
        resendText.setTag(null);
        footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Four handlers share this object as callback, with ids 4 action, 2 submit, 3 resend and 1
        // back.
        this.actionListener = new ClickListener(this, 4);
        this.submitListener = new ClickListener(this, 2);
        this.resendOtpListener = new ClickListener(this, 3);
        this.backListener = new ClickListener(this, 1);

        // Copies the text of currentPasswordEdit into the model's email LiveData on each edit;
        // this is the reverse half of the setText from email in executeBindings.
        this.confirmPasswordWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {

                String password =
                        TextViewBindingAdapter.getTextString(
                                currentPasswordEdit);

                // The model is read when the watcher fires, so a model set after construction is
                // still used; with no model or no email LiveData, the edit is dropped.
                PasswordVerificationViewModel viewModel = PasswordVerificationBinding2.this.viewModel;
                if ((viewModel != null) ? true : false) {
                    MutableLiveData<String>
                            email =
                            viewModel.email;
                    if (
                            (email != null) ? true : false) {
                        email.setValue(password);
                    }
                }

            }
        };
        // Copies newPasswordEdit's text into passwordHint, the value that submit checks as the
        // code.
        this.otpWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {

                String hintPassword =
                        TextViewBindingAdapter.getTextString(
                                newPasswordEdit);

                PasswordVerificationViewModel viewModel = PasswordVerificationBinding2.this.viewModel;
                if ((viewModel != null) ? true : false) {
                    MutableLiveData<String>
                            passwordHint =
                            viewModel.passwordHint;
                    if ((passwordHint != null) ? true : false) {
                        passwordHint.setValue(hintPassword);
                    }
                }
            }
        };
        // Copies confirmPasswordEdit's text into message, the value that submit validates first
        // and compares with email.
        this.passwordWatcher = new InverseBindingListener() {

            @Override
            public final void onChange() {

                String message =
                        TextViewBindingAdapter.getTextString(
                                confirmPasswordEdit);

                PasswordVerificationViewModel viewModel = PasswordVerificationBinding2.this.viewModel;
                if ((viewModel != null) ? true : false) {
                    MutableLiveData<String>
                            password =
                            viewModel.message;
                    if ((password != null) ? true : false) {
                        password.setValue(message);
                    }
                }
            }
        };
        // Last, so the first pass runs only after every listener and watcher above exists; the bit
        // 0x40 it sets is what wires them to the views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so edits arriving during the pass set new bits for a
        // later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PasswordVerificationViewModel viewModel = this.viewModel;
        String passwordHintGet = null;
        String messageGet = null;
        String emailViewGet = null;
        Integer errorCodeViewGet = null;
        Integer retryCountViewGet = null;
        // Each mask includes 0x20 and 0x40, so a new model or an invalidate re-reads all five
        // LiveData. A single field change re-reads only its own: for example, a passwordHint
        // change sets 0x1 and only the 0x61 block runs.
        if (((dirtyFlags & 0x7f) != 0)) {

            if (((dirtyFlags & 0x61) != 0)) {

                MutableLiveData<String> passwordHint = null;
                if ((viewModel != null)) {
                    passwordHint = viewModel.passwordHint;
                }
                // Registration at local id 0 routes later passwordHint changes to onFieldChange
                // with id 0, setting bit 0x1; ids 1 to 4 below follow the same scheme.
                this.updateLiveDataRegistration(0, passwordHint);


                if ((passwordHint != null)) {
                    passwordHintGet = passwordHint.getValue();
                }
            }
            if (((dirtyFlags & 0x62) != 0)) {

                MutableLiveData<Integer> errorCodeView = null;
                if ((viewModel != null)) {
                    errorCodeView = viewModel.errorCodeView;
                }
                this.updateLiveDataRegistration(1, errorCodeView);


                if ((errorCodeView != null)) {
                    errorCodeViewGet = errorCodeView.getValue();
                }
            }
            if (((dirtyFlags & 0x64) != 0)) {

                MutableLiveData<String> message = null;
                if ((viewModel != null)) {
                    message = viewModel.message;
                }
                this.updateLiveDataRegistration(2, message);


                if ((message != null)) {
                    messageGet = message.getValue();
                }
            }
            if (((dirtyFlags & 0x68) != 0)) {

                MutableLiveData<String> emailView = null;
                if ((viewModel != null)) {
                    emailView = viewModel.email;
                }
                this.updateLiveDataRegistration(3, emailView);


                if ((emailView != null)) {
                    emailViewGet = emailView.getValue();
                }
            }
            if (((dirtyFlags & 0x70) != 0)) {

                MutableLiveData<Integer> retryCountView = null;
                if ((viewModel != null)) {
                    retryCountView = viewModel.retryCountView;
                }
                this.updateLiveDataRegistration(4, retryCountView);


                if ((retryCountView != null)) {
                    retryCountViewGet = retryCountView.getValue();
                }
            }
        }
        // Listeners and text watchers are attached only on a full invalidate (0x40), not on each
        // model change, because they read this.viewModel at the moment they fire.
        if (((dirtyFlags & 0x40) != 0)) {
            this.iconImage.setOnClickListener(this.backListener);
            this.titleText.setOnClickListener(this.submitListener);
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    this.confirmPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    this.otpWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    this.passwordWatcher);
            this.submitText.setOnClickListener(this.resendOtpListener);
            this.actionText.setOnClickListener(this.actionListener);
        }

        // Model-to-view half of the two-way binding; the watchers attached above carry user edits
        // the other way.
        if ((((dirtyFlags & 0x68) != 0))) {
            TextViewBindingAdapter.setText(this.currentPasswordEdit, emailViewGet);
        }

        if ((((dirtyFlags & 0x61) != 0))) {
            TextViewBindingAdapter.setText(this.newPasswordEdit, passwordHintGet);
        }

        if ((((dirtyFlags & 0x64) != 0))) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, messageGet);
        }

        // 0x60 means a new model or an invalidate; the included progress bar is given the same
        // model.
        if ((((dirtyFlags & 0x60) != 0))) {
            this.progressBar.setViewModel(viewModel);
        }

        if ((((dirtyFlags & 0x70) != 0))) {
            // A null Integer, including one caused by a missing model, is shown as 0.
            TextViewUtils.setIntText(this.resendText, retryCountViewGet != null ? retryCountViewGet.intValue() : 0);
        }

        if ((((dirtyFlags & 0x62) != 0))) {
            TextViewUtils.setIntText(this.footerText, errorCodeViewGet != null ? errorCodeViewGet.intValue() : 0);
        }
        // Always runs, so the progress bar's own pending changes are applied in this pass.
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }

    // The ids are the ones given to the ClickListener instances in the constructor.
    @Override
    public final void onItemClick(int viewId) {

        PasswordVerificationViewModel viewModel;
        switch (viewId) {
            // Back (iconImage): posts TRUE to refreshing through ContentViewModel.postOnMain;
            // without a model, nothing happens.
            case 1:

                viewModel = this.viewModel;
                if (((viewModel != null) ? true : false)) {
                    ContentViewModel.postOnMain(viewModel.refreshing, Boolean.TRUE);
                }
                return;
            // Submit (titleText), checked in this order. A blank code gives empty_otp. A positive
            // validate result for message is stored in errorCode, resets retryCount to 0 and stops
            // silently. A positive result for email is stored in retryCount and stops. An email
            // that differs from message gives password_mismatch. Only after all of these is the
            // verify call made.
            case 2:

                viewModel = this.viewModel;
                if (((viewModel != null) ? true : false)) {
                    int stringResource;
                    CharSequence otp = viewModel.passwordHint.getValue();
                    // The ternary yields 1 for a null or blank code, so a code of only spaces
                    // counts as empty.
                    if (((otp != null && !StringsKt.isBlank(otp)) ? 0 : 1) != 0) {
                        stringResource = R.string.empty_otp;
                    } else {
                        // Example: if validate returns 0 for both fields and email is "abc" while
                        // message is "abd", the equality test fails and password_mismatch is
                        // shown.
                        int validate = ImageUrlBuilder.validate(viewModel.message.getValue());
                        viewModel.errorCode.setValue(validate);
                        if (validate > 0) {
                            viewModel.retryCount.setValue(0);
                            return;
                        }
                        int msgResourceId = ImageUrlBuilder.validate(viewModel.email.getValue());
                        viewModel.retryCount.setValue(msgResourceId);
                        if (msgResourceId > 0) {
                            return;
                        }
                        String confirmation = viewModel.email.getValue();
                        if (confirmation == null || confirmation.equals(viewModel.message.getValue())) {
                            // loading is raised before the call; the four values are then read
                            // again, and checkNotNull throws if any of them is null.
                            ContentViewModel.postOnMain(viewModel.loading, Boolean.TRUE);
                            String anObj = viewModel.password;
                            Intrinsics.checkNotNull(anObj);
                            String ssoOtp = viewModel.passwordHint.getValue();
                            Intrinsics.checkNotNull(ssoOtp);
                            String ssoPwd = viewModel.message.getValue();
                            Intrinsics.checkNotNull(ssoPwd);
                            String ssoConfirmPwd = viewModel.email.getValue();
                            Intrinsics.checkNotNull(ssoConfirmPwd);
                            // The model is wrapped in VerifyOtpCallback, which is wrapped again
                            // for the SSO client; the same outer wrapper is passed both to
                            // getClient and to the verify call.
                            VerifyOtpCallback verifyOtpCallback = new VerifyOtpCallback(viewModel);
                            SsoManager clientFactory = SsoManager.instance;
                            VerifyFpOtpEmailCallback sdkCallback = new VerifyFpOtpEmailCallback(verifyOtpCallback);
                            clientFactory.getClient("nsso", sdkCallback).nSSOverifyFPOtpEmail(anObj, ssoOtp, ssoPwd, ssoConfirmPwd, sdkCallback);
                            return;
                        }
                        stringResource = R.string.password_mismatch;
                    }
                    // Reached only from the empty_otp or password_mismatch branches; the other
                    // paths leave through the returns above.
                    viewModel.showMessage(1, stringResource);
                }
                return;
            // Resend (submitText): with no network, only a message is shown. Otherwise loading is
            // set directly with setValue, and the resend call runs with the model's password field
            // and a null second argument.
            case 3:

                viewModel = this.viewModel;
                if (((viewModel != null) ? true : false)) {
                    String password = viewModel.password;

                    if (!CommonUtilsKt.isNetworkAvailable(viewModel.context.getApplicationContext())) {
                        viewModel.showMessage(5, R.string.no_internet_connection);
                    } else {
                        viewModel.loading.setValue(Boolean.TRUE);
                        ResendOtpCallback resendOtpCallback = new ResendOtpCallback(viewModel);
                        SsoManager clientFactory = SsoManager.instance;
                        ResendFpOtpCallback sdkCallback = new ResendFpOtpCallback(resendOtpCallback);
                        clientFactory.getClient("nsso", sdkCallback).nSSOresendFPOtp(password, null, sdkCallback);
                    }
                }
                return;
            // Extra action (actionText): sets isLoading to TRUE and does nothing else here.
            case 4:

                viewModel = this.viewModel;
                if (((viewModel != null) ? true : false)) {
                    viewModel.isLoading.setValue(Boolean.TRUE);
                }
                return;
        }
    }

    /** 9 is the viewModel variable, as setViewModel reports it. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setViewModel((PasswordVerificationViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only event id 0 sets the bit for the LiveData registered at that local id; a true result
     * makes the library schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int eventId) {
        boolean anyChanged = false;
        switch (localFieldId) {
            case 0:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                        anyChanged = true;
                    }
                }
                break;
            case 1:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                        anyChanged = true;
                    }
                }
                break;
            case 2:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                        anyChanged = true;
                    }
                }
                break;
            case 3:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8;
                        anyChanged = true;
                    }
                }
                break;
            case 4:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                        anyChanged = true;
                    }
                }
                break;
        }
        return anyChanged;
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) pending = true;
        }
        // Pending work in the included progress bar also counts.
        return pending || this.progressBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x40 alone enables every block in executeBindings.
            this.dirtyFlags = 0x40L;
        }
        this.progressBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included progress bar observes its LiveData under the same owner.
        this.progressBar.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(PasswordVerificationViewModel varValue) {
        this.viewModel = varValue;

        synchronized (this) {
            // Bit 0x20 makes the next pass re-read all five fields and re-send the model to the
            // progress bar.
            this.dirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }
}
