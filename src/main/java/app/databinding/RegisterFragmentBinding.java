/*
 * Binds the register form's layout to a RegisterViewModel in both directions. Six LiveData fields
 * (password, passwordError, termsAccepted, email, name, ssoTermsAccepted) are observed and pushed
 * into the views. Inverse listeners write edits from the three text fields and two check boxes
 * back into those LiveData. Each change sets a bit in mDirtyFlags, and executeBindings consumes
 * the collected bits to decide which views to refresh and which observers to re-register. Clicks
 * on the logo and on the second label return through onItemClick with ids 1 and 2, which cancel or
 * validate and submit the sign-up. The included progress-bar binding shares the view model and
 * lifecycle owner and is rebound in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixvevel.indiatimes.R;

import app.click.ClickListener;
import app.util.ui.CommonUtilsKt;
import indiatimes.android.viewModel.login.RegisterViewModel;
import login.SignUpResultHandler;
import app.sso.SignUpCallback;
import app.init.TrackerHub;
import image.ImageUrlBuilder;
import util.TextViewUtils;
import app.viewmodel.widget.ContentViewModel;

public final class RegisterFragmentBinding extends RegisterBinding implements ClickListener.CallbackHandler {
    /**
     * One include at the root (index 0): the progress-bar layout, whose binding lands in slot 9 of
     * the 20-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views that have ids but no expressions into slots 10 to 19 so mapBindings can find
     * them; of these, only slots 12 and 17 are passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Sends clicks to onItemClick with id 1; it is attached to logoImage in executeBindings.
     */
    public final ClickListener mCancelCallback;
    /**
     * Bits of pending work that executeBindings reads and clears: 1 password, 2 passwordError, 4
     * termsAccepted, 8 email, 16 name, 32 ssoTermsAccepted (the LiveData registrations 0 to 5), 64
     * a new view model, 128 a full rebind. Every write to it happens under synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Sends clicks to onItemClick with id 2; it is attached to secondLabel.
     */
    public final ClickListener mSubmitCallback;
    /** The view model, as this class reads it. */
    public RegisterViewModel viewModel;
    public final ProgressBarBinding mIncludedProgressBar;
    /**
     * Each inverse listener reads one view and writes its value into the matching view model
     * LiveData, and does nothing while the view model or that LiveData is null.
     */
    public InverseBindingListener mTermsCheckListener;
    public InverseBindingListener mSsoTermsCheckListener;
    public InverseBindingListener mNameTextListener;
    public InverseBindingListener mEmailTextListener;
    public InverseBindingListener mPasswordTextListener;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(
                20);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_progress_bar"}, new int[]{9},
                new int[]{R.layout.include_progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.signup_toolbar, 10);
        sViewsWithIds.put(R.id.tv_signup_title, 11);
        sViewsWithIds.put(R.id.signup_toolbar_divider, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_signup_email, 14);
        sViewsWithIds.put(R.id.tv_signup_password, 15);
        sViewsWithIds.put(R.id.ll_reg_terms_and_conditions, 16);
        sViewsWithIds.put(R.id.tv_reg_termsandconditions, 17);
        sViewsWithIds.put(R.id.ll_single_signon_terms_and_conditions, 18);
        sViewsWithIds.put(R.id.tv_signup_terms_and_conditions, 19);
    }

    public RegisterFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns the 20 views indexed by the tables
        // above; the private constructor casts them into typed fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view,
                (AppCompatCheckBox) objArr[6],
                (AppCompatCheckBox) objArr[7],
                (ImageView) objArr[1],
                (View) objArr[12],
                (AppCompatEditText) objArr[2],
                (TextView) objArr[17],
                (TextView) objArr[8],
                (AppCompatEditText) objArr[3],
                (AppCompatEditText) objArr[4],
                (TextView) objArr[5]);
        this.mTermsCheckListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = RegisterFragmentBinding.this.firstCheckBox.isChecked();
                RegisterViewModel registerViewModel = RegisterFragmentBinding.this.viewModel;
                if ((registerViewModel != null) && registerViewModel.termsAccepted != null) {
                    registerViewModel.termsAccepted.setValue(Boolean.valueOf(isChecked));
                }
            }
        };
        this.mSsoTermsCheckListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = RegisterFragmentBinding.this.secondCheckBox.isChecked();
                RegisterViewModel registerViewModel = RegisterFragmentBinding.this.viewModel;
                if ((registerViewModel != null) && registerViewModel.ssoTermsAccepted != null) {
                    registerViewModel.ssoTermsAccepted.setValue(Boolean.valueOf(isChecked));
                }
            }
        };
        this.mNameTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.firstEditText);
                RegisterViewModel registerViewModel = RegisterFragmentBinding.this.viewModel;
                if ((registerViewModel != null) && registerViewModel.name != null) {
                    registerViewModel.name.setValue(text);
                }
            }
        };
        this.mEmailTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.secondEditText);
                RegisterViewModel registerViewModel = RegisterFragmentBinding.this.viewModel;
                if ((registerViewModel != null) && registerViewModel.email != null) {
                    registerViewModel.email.setValue(text);
                }
            }
        };
        this.mPasswordTextListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.thirdEditText);
                RegisterViewModel registerViewModel = RegisterFragmentBinding.this.viewModel;
                if ((registerViewModel != null) && registerViewModel.password != null) {
                    registerViewModel.password.setValue(text);
                }
            }
        };
        // This all-bits value is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        this.firstCheckBox.setTag((Object) null);
        this.secondCheckBox.setTag((Object) null);
        this.logoImage.setTag((Object) null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        // The progress-bar binding from slot 9 is registered as a child, so hasPendingBindings and
        // executeBindingsOn cover it.
        this.mIncludedProgressBar = (ProgressBarBinding) objArr[9];
        if (this.mIncludedProgressBar != null) {
            setContainedBinding(this.mIncludedProgressBar);
        }
        this.firstEditText.setTag((Object) null);
        this.secondLabel.setTag((Object) null);
        this.secondEditText.setTag((Object) null);
        this.thirdEditText.setTag((Object) null);
        this.thirdLabel.setTag((Object) null);
        // Tagging the root with this object lets data binding find the existing binding for this
        // view rather than create a second one.
        view.setTag(R.id.dataBinding, this);
        this.mSubmitCallback = new ClickListener(this, 2);
        this.mCancelCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterViewModel registerViewModel = this.viewModel;
        String password;
        String name;
        String email;
        int passwordError;
        boolean ssoTermsChecked;
        boolean termsChecked;
        // 255 covers all eight bits. Each block below tests its own LiveData bit plus 64 and 128.
        // For example, 193 is 128 + 64 + 1, so the password is re-read after a full rebind, a new
        // view model or a password change. updateLiveDataRegistration moves the observer at that
        // index to the current LiveData, or to none when the view model is null.
        if ((255 & dirtyFlags) != 0) {
            if ((dirtyFlags & 193) != 0) {
                MutableLiveData<String> passwordData = registerViewModel != null ? registerViewModel.password : null;
                updateLiveDataRegistration(0, passwordData);
                password = passwordData != null ? passwordData.getValue() : null;
            } else {
                password = null;
            }
            if ((dirtyFlags & 194) != 0) {
                MutableLiveData<Integer> passwordErrorData = registerViewModel != null ? registerViewModel.passwordError : null;
                updateLiveDataRegistration(1, passwordErrorData);
                Integer value = passwordErrorData != null ? passwordErrorData.getValue() : null;
                // A missing error value becomes 0, which is what setErrorText receives further
                // down.
                passwordError = value != null ? value.intValue() : 0;
            } else {
                passwordError = 0;
            }
            if ((dirtyFlags & 196) != 0) {
                MutableLiveData<Boolean> termsData = registerViewModel != null ? registerViewModel.termsAccepted : null;
                updateLiveDataRegistration(2, termsData);
                // safeUnbox turns a null Boolean into false, so an unset value shows an unchecked
                // box.
                termsChecked = ViewDataBinding.safeUnbox(termsData != null ? termsData.getValue() : null);
            } else {
                termsChecked = false;
            }
            if ((dirtyFlags & 200) != 0) {
                MutableLiveData<String> emailData = registerViewModel != null ? registerViewModel.email : null;
                updateLiveDataRegistration(3, emailData);
                email = emailData != null ? emailData.getValue() : null;
            } else {
                email = null;
            }
            if ((dirtyFlags & 208) != 0) {
                MutableLiveData<String> nameData = registerViewModel != null ? registerViewModel.name : null;
                updateLiveDataRegistration(4, nameData);
                name = nameData != null ? nameData.getValue() : null;
            } else {
                name = null;
            }
            if ((dirtyFlags & 224) != 0) {
                MutableLiveData<Boolean> ssoTermsData = registerViewModel != null ? registerViewModel.ssoTermsAccepted : null;
                updateLiveDataRegistration(5, ssoTermsData);
                ssoTermsChecked = ViewDataBinding.safeUnbox(ssoTermsData != null ? ssoTermsData.getValue() : null);
            } else {
                ssoTermsChecked = false;
            }
        } else {
            password = null;
            name = null;
            email = null;
            ssoTermsChecked = false;
            passwordError = 0;
            termsChecked = false;
        }
        // setChecked is called only when the state differs, so pushing the model's own value back
        // does not fire another checked-change callback into the view model.
        if ((196 & dirtyFlags) != 0) {
            CompoundButton compoundButton = this.firstCheckBox;
            if (compoundButton.isChecked() != termsChecked) {
                compoundButton.setChecked(termsChecked);
            }
        }
        // Bit 128 alone installs listeners and click handlers, since they don't depend on view
        // model values. Each text watcher forwards edits to its inverse listener.
        if ((128 & dirtyFlags) != 0) {
            CompoundButton compoundButton = this.firstCheckBox;
            InverseBindingListener termsListener = this.mTermsCheckListener;
            if (termsListener == null) {
                compoundButton.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(compoundButton, null, termsListener);
            }
            CompoundButton compoundButton2 = this.secondCheckBox;
            InverseBindingListener ssoTermsListener = this.mSsoTermsCheckListener;
            if (ssoTermsListener == null) {
                compoundButton2.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(compoundButton2, null, ssoTermsListener);
            }
            this.logoImage.setOnClickListener(this.mCancelCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, this.mNameTextListener);
            this.secondLabel.setOnClickListener(this.mSubmitCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, this.mEmailTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, this.mPasswordTextListener);
        }
        if ((224 & dirtyFlags) != 0) {
            CompoundButton compoundButton = this.secondCheckBox;
            if (compoundButton.isChecked() != ssoTermsChecked) {
                compoundButton.setChecked(ssoTermsChecked);
            }
        }
        // The progress bar gets the same view model whenever it is replaced or on a full rebind.
        if ((192 & dirtyFlags) != 0) {
            this.mIncludedProgressBar.setViewModel(registerViewModel);
        }
        if ((208 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, name);
        }
        if ((200 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, email);
        }
        if ((193 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEditText, password);
        }
        if ((dirtyFlags & 194) != 0) {
            // onItemClick also writes passwordError on submit, which reaches this line through bit
            // 2.
            TextViewUtils.setErrorText(this.thirdLabel, passwordError);
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(this.mIncludedProgressBar);
    }

    /**
     * Id 1 posts true to the view model's refreshing LiveData on the main thread; id 2 validates
     * the form and starts sign-up. The checks run in a fixed order and stop at the first failure:
     * blank name, invalid email, positive password status, terms not accepted, SSO terms not
     * accepted, no network. For example, with a blank name and a bad email, only the empty-name
     * message is shown.
     */
    @Override
    public final void onItemClick(int i) {
        int blankName = 0;
        if (i == 1) {
            ContentViewModel contentViewModel = this.viewModel;
            if (contentViewModel != null) {
                ContentViewModel.postOnMain(contentViewModel.refreshing, Boolean.TRUE);
            }
        } else if (i == 2) {
            RegisterViewModel registerViewModel = this.viewModel;
            if (registerViewModel != null) {
                int passwordStatus = ImageUrlBuilder.validatePassword(registerViewModel.password.getValue());
                // A status of 0 clears any earlier password error before the other checks. Only a
                // positive status is shown as an error, and only after name and email pass.
                if (passwordStatus == 0) {
                    registerViewModel.passwordError.setValue(passwordStatus);
                }
                CharSequence nameText = registerViewModel.name.getValue();
                // A null or whitespace-only name counts as blank.
                if (nameText == null || kotlin.text.StringsKt.isBlank(nameText)) {
                    blankName = 1;
                }
                if (blankName != 0) {
                    registerViewModel.showMessage(1, R.string.empty_name);
                } else if (!ImageUrlBuilder.isValidEmail(registerViewModel.email.getValue())) {
                    registerViewModel.showMessage(1, R.string.invalid_email);
                } else if (passwordStatus > 0) {
                    registerViewModel.passwordError.setValue(passwordStatus);
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(registerViewModel.termsAccepted.getValue(), Boolean.TRUE)) {
                    registerViewModel.showMessage(1, R.string.check_terms_and_condition_msg);
                } else if (!kotlin.jvm.internal.Intrinsics.areEqual(registerViewModel.ssoTermsAccepted.getValue(), Boolean.TRUE)) {
                    registerViewModel.showMessage(1, R.string.check_sso_terms_msg);
                } else if (CommonUtilsKt.isNetworkAvailable(registerViewModel.context)) {
                    String email = registerViewModel.email.getValue();
                    String password = registerViewModel.password.getValue();
                    String name = registerViewModel.name.getValue();
                    // loading is set before the request. SignUpResultHandler receives the result
                    // through SignUpCallback, which is passed both to getService and to the
                    // sign-up call.
                    registerViewModel.loading.setValue(Boolean.TRUE);
                    SignUpResultHandler signUpResultHandler = new SignUpResultHandler(registerViewModel);
                    TrackerHub instance = TrackerHub.instance;
                    SignUpCallback signUpCallback = new SignUpCallback(signUpResultHandler);
                    instance.getService("nsso", signUpCallback).nSSOsignUpUser(email, null, null, password, name, true, "", "", "", signUpCallback);
                } else {
                    registerViewModel.showMessage(1, R.string.no_internet_connection);
                }
            }
        }
    }

    /**
     * Reports pending work when any flag is set here or in the included progress-bar binding.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mIncludedProgressBar.hasPendingBindings();
    }

    /**
     * Setting only bit 128 is enough, because every mask in executeBindings includes it. The next
     * pass refreshes every view, re-registers all six LiveData and reinstalls the listeners; the
     * included binding is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.mIncludedProgressBar.invalidateAll();
        requestRebind();
    }

    /** 10 is the viewModel variable, as setViewModel reports it. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Called when registered LiveData number i changes. An i from 0 to 5 sets bit 1 << i (for
     * example 3, the email, sets 8) and returns true to request a rebind. Any other i, or a
     * nonzero field id i2, is ignored and returns false.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                return false;
                            }
                            if (i2 != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 32;
                            }
                            return true;
                        } else if (i2 != 0) {
                            return false;
                        } else {
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                            }
                            return true;
                        }
                    } else if (i2 != 0) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                } else if (i2 != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (i2 != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else if (i2 != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * The included binding gets the same owner, so its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludedProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 64 makes every value block in executeBindings re-read from the new model.
     * notifyPropertyChanged(10) reports the change under the variable id that setVariable accepts.
     */
    @Override
    public final void setViewModel(RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
