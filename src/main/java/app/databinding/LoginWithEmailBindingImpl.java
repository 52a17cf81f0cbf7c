/*
 * Connects the email-login layout to a LoginWithEmailViewModel in both directions and handles its
 * clicks. Edits in the email and password boxes flow into the view model's emailInput and
 * passwordInput through the two inverse listeners. Changes to those LiveData values and to
 * errorCode set bits in dirtyFlags, and a later executeBindings pass writes them back to the
 * views. One ClickListener per clickable view reports an id to onItemClick, which runs the
 * matching action on the current view model. dirtyFlags is read or changed only inside
 * synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvevel.indiatimes.R;

import app.click.ClickListener;
import indiatimes.android.viewModel.login.LoginViewModel;
import indiatimes.android.viewModel.login.LoginWithEmailViewModel;
import login.EmailLoginCallback;
import app.util.ui.CommonUtilsKt;
import app.sso.SsoManager;
import app.sso.LoginWithEmailCallback;
import util.TextViewUtils;
import image.ImageUrlBuilder;
import app.viewmodel.widget.ContentViewModel;

public final class LoginWithEmailBindingImpl extends LoginWithEmailBinding implements ClickListener.CallbackHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Copies the email box's text into viewModel.emailInput whenever the user edits it; does
     * nothing while no view model or no emailInput is set.
     */
    public androidx.databinding.InverseBindingListener emailTextWatcher = new androidx.databinding.InverseBindingListener(){
        @Override
        public final void onChange() {
            String emailEditTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailInput != null
            boolean viewModelEmailInputJavaLangObjectNull = false;
            // viewModel.emailInput
            androidx.lifecycle.MutableLiveData<String> viewModelEmailInput = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailInput = viewModel.emailInput;

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {




                    // While the binding observes this LiveData, setting it leads
                    // onChangeViewModelEmailInput to mark bit 0x1, so the next executeBindings
                    // writes the text back to the box.
                    viewModelEmailInput.setValue((emailEditTextString));
                }
            }
        }
    };
    /**
     * Same as the email listener, for the password box and viewModel.passwordInput.
     */
    public androidx.databinding.InverseBindingListener passwordTextWatcher = new androidx.databinding.InverseBindingListener(){
        @Override
        public final void onChange() {
            String passwordEditTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel.passwordInput != null
            boolean viewModelPasswordInputJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordInput
            androidx.lifecycle.MutableLiveData<String> viewModelPasswordInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordInput = viewModel.passwordInput;

                viewModelPasswordInputJavaLangObjectNull = (viewModelPasswordInput) != (null);
                if (viewModelPasswordInputJavaLangObjectNull) {




                    viewModelPasswordInput.setValue((passwordEditTextString));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 emailInput changed, 0x2 errorCode changed, 0x4 passwordInput changed, 0x8 view
     * model replaced, 0x10 full rebind; 0x20 and 0x40 record inside executeBindings whether the
     * error was hidden or shown. Starts with every bit set, though the constructor's invalidateAll
     * then replaces it with 0x10.
     */
    public long dirtyFlags = -1L;
    /**
     * The included progress-bar binding at slot 8; it gets the same view model and is invalidated,
     * rebound and given the lifecycle owner together with this binding.
     */
    public final ProgressBarBinding includedProgressBar;
    public final ClickListener dismissListener;
    public final ClickListener loginListener;
    public final ClickListener signupListener;
    public final ClickListener navigateListener;

    static {
        // 16 binding slots: 0 to 7 are tagged views of the layout, 8 is the include inside the
        // root at slot 0, and 9 to 15 come from the view ids below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0, new String[]{"include_progress_bar"},
                new int[]{8}, new int[]{R.layout.include_progress_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.manual_toolbar, 9);
        viewsWithIds.put(R.id.tv_title, 10);
        viewsWithIds.put(R.id.manual_toolbar_divider, 11);
        viewsWithIds.put(R.id.tv_email, 12);
        viewsWithIds.put(R.id.tv_password, 13);
        viewsWithIds.put(R.id.tv_signup, 14);
        viewsWithIds.put(R.id.tv_terms_and_conditions, 15);
    }


    public LoginWithEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the 16-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    // Maps the views once and hands the result on to the superclass constructor.
    private LoginWithEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: for example slot 4 is the error text and slot 5 the login button, so
        // any change to the slot numbers must be matched here.
        super(bindingComponent, root, (FrameLayout) bindings[7],
                (ImageView) bindings[1],
                (View) bindings[11],
                (TextView) bindings[6],
                (AppCompatEditText) bindings[2],
                (AppCompatEditText) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[14]);

        final RelativeLayout manualToolbar = (RelativeLayout) bindings[9];
        final TextInputLayout tvEmail = (TextInputLayout) bindings[12];
        final TextInputLayout tvPassword = (TextInputLayout) bindings[13];
        final TextView tvTermsAndConditions = (TextView) bindings[15];
        final TextView tvTitle = (TextView) bindings[10];
        // termsText is not a base-class constructor parameter, so it is filled here from slot 15.
        termsText = tvTermsAndConditions;
        // Clears the layout tags that mapBindings used to find these views, freeing each view's
        // tag.
        progressContainer.setTag(null);
        imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.includedProgressBar = (ProgressBarBinding) bindings[8];
        // setContainedBinding links the include so it follows this binding's rebinds.
        if (this.includedProgressBar != null) {
            setContainedBinding(this.includedProgressBar);
        }
        signupText.setTag(null);
        emailEditText.setTag(null);
        passwordEditText.setTag(null);
        loginButton.setTag(null);
        errorText.setTag(null);
        // Stores this binding on the root so a later lookup on that view returns this instance.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the id that onItemClick switches on: 4 for the progress container,
        // 2 for login, 3 for the signup text, 1 for the image view.
        dismissListener = new ClickListener(this, 4);
        loginListener = new ClickListener(this, 2);
        signupListener = new ClickListener(this, 3);
        navigateListener = new ClickListener(this, 1);
        // Forces the first full bind; listeners are attached only on that pass, through bit 0x10.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10, which every branch mask in executeBindings includes, so the next
            // pass rebinds everything and attaches the listeners again.
            dirtyFlags  = 16;
        }
        this.includedProgressBar.invalidateAll();
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set here or the include has its own pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** 8 is the viewModel variable, as setViewModel reports it. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value under id 8 that is not a LoginWithEmailViewModel
        // fails the cast.
        if (8 == variableId) {
            setViewModel((LoginWithEmailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // email, 1 errorCode, 2 password. The handlers only mark bits, and the values are read in
        // the next executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorString((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordInput((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailInput(androidx.lifecycle.MutableLiveData<String> ViewModelEmailInput, int fieldId) {
        // fieldId 0 stands for the whole value; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorString(androidx.lifecycle.MutableLiveData<Integer> ViewModelErrorString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordInput(androidx.lifecycle.MutableLiveData<String> ViewModelPasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the owner too, or its own LiveData bindings would not be observed.
        this.includedProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Takes and clears the flags under the lock, so changes arriving during the pass set fresh
        // bits for the next one.
        long dirtyFlags = 0;
        String stringValueViewModelEmailInputGetValue = null;
        String viewModelPasswordInputGetValue = null;
        int viewModelErrorStringGetValueGreaterThanInt0VisibleGone = 0;
        androidx.lifecycle.MutableLiveData<String> viewModelEmailInput = null;
        androidx.lifecycle.MutableLiveData<Integer> viewModelErrorString = null;
        Integer integerValueViewModelErrorStringGetValue = null;
        int intValueViewModelErrorStringGetValue = 0;
        boolean viewModelErrorStringGetValueGreaterThanInt0 = false;
        androidx.lifecycle.MutableLiveData<String> viewModelPasswordInput = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginWithEmailViewModel viewModel = mViewModel;

        // 0x19 means email change, new view model or full rebind. Registering slot 0 again moves
        // observation to the current view model's emailInput, or drops it when that is null.
        if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.emailInput
                            viewModelEmailInput = viewModel.emailInput;
                        }
                        updateLiveDataRegistration(0, viewModelEmailInput);


                        if (viewModelEmailInput != null) {
                            // read viewModel.emailInput.getValue()
                            stringValueViewModelEmailInputGetValue = viewModelEmailInput.getValue();
                        }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.errorString
                            viewModelErrorString = viewModel.errorCode;
                        }
                        updateLiveDataRegistration(1, viewModelErrorString);


                        if (viewModelErrorString != null) {
                            // read viewModel.errorString.getValue()
                            integerValueViewModelErrorStringGetValue = viewModelErrorString.getValue();
                        }
                        // A null error value stays 0. Example: errorCode null or 0 gives GONE and
                        // bit 0x20; a positive code gives VISIBLE and bit 0x40.
                        if (integerValueViewModelErrorStringGetValue != null) {
                            intValueViewModelErrorStringGetValue = integerValueViewModelErrorStringGetValue;
                        }


                // read (viewModel.errorString.getValue()) > (0)
                viewModelErrorStringGetValueGreaterThanInt0 = intValueViewModelErrorStringGetValue > 0;
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelErrorStringGetValueGreaterThanInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                    // read (viewModel.errorString.getValue()) > (0) ? View.VISIBLE : View.GONE
                    viewModelErrorStringGetValueGreaterThanInt0VisibleGone = viewModelErrorStringGetValueGreaterThanInt0 ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0x1c means password change, new view model or full rebind.
        if ((dirtyFlags & 0x1cL) != 0) {
                        if(viewModel != null) {
                            // read viewModel.passwordInput
                            viewModelPasswordInput = viewModel.passwordInput;
                        }
                        updateLiveDataRegistration(2, viewModelPasswordInput);


                        if (viewModelPasswordInput != null) {
                            // read viewModel.passwordInput.getValue()
                            viewModelPasswordInputGetValue = viewModelPasswordInput.getValue();
                        }
        }
        // Listeners and text watchers are attached only on a full rebind, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.progressContainer.setOnClickListener(dismissListener);
            this.imageView.setOnClickListener(navigateListener);
            this.signupText.setOnClickListener(signupListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordTextWatcher);
            this.loginButton.setOnClickListener(loginListener);
        }
        // 0x18: the include gets the view model only when it is replaced or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

                this.includedProgressBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, stringValueViewModelEmailInputGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordInputGetValue);
        }
        // errorText's visibility and its text resource both come from the same integer read above.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.errorText.setVisibility(viewModelErrorStringGetValueGreaterThanInt0VisibleGone);
            TextViewUtils.setTextRes(this.errorText, intValueViewModelErrorStringGetValue);
        }
        // Runs the include's pending bindings after this binding's own, so it sees the view model
        // set above.
        executeBindingsOn(includedProgressBar);
    }

    @Override
    public final void onItemClick(int id) {
        switch (id) {
            case 1: {
                ContentViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // 1, the image view: posts TRUE to the view model's refreshing LiveData
                    // through ContentViewModel.postOnMain.
                    ContentViewModel.postOnMain(viewModel.refreshing, Boolean.TRUE);
                }
                break;
            }
            case 2: {
                LoginWithEmailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // 2, login: checks email format, then password, then network, in that order. A
                    // bad email only shows a message and leaves errorCode unchanged.
                    if (!ImageUrlBuilder.isValidEmail(viewModel.emailInput.getValue())) {
                        viewModel.showMessage(1, R.string.invalid_email);
                    } else {
                        int passwordValidation = ImageUrlBuilder.validatePassword(viewModel.passwordInput.getValue());
                        // The password result goes to errorCode, which the binding shows through
                        // errorText when positive; only 0 goes on to the login call.
                        viewModel.errorCode.setValue(passwordValidation);
                        if (passwordValidation == 0) {
                            String email = viewModel.emailInput.getValue();
                            String password = viewModel.passwordInput.getValue();
                            // When offline the flow stops here with a message, and loading is left
                            // as it was.
                            if (!CommonUtilsKt.isNetworkAvailable(viewModel.context.getApplicationContext())) {
                                viewModel.showMessage(1, R.string.no_internet_connection);
                            } else {
                                ((ContentViewModel) viewModel).loading.setValue(Boolean.TRUE);
                                // The login result goes through a LoginWithEmailCallback that
                                // wraps an EmailLoginCallback built on the view model; the same
                                // callback is passed to getClient and to the login call.
                                EmailLoginCallback emailLoginCallback = new EmailLoginCallback(viewModel);
                                SsoManager provider = SsoManager.instance;
                                LoginWithEmailCallback loginCallback = new LoginWithEmailCallback(emailLoginCallback);
                                provider.getClient("nsso", loginCallback).nSSOloginWithEmail(email, password, loginCallback);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // 3, the signup text: sets statusCode to 1.
                    viewModel.statusCode.setValue(1);
                }
                break;
            }
            case 4: {
                LoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // 4, the progress container: sets loading to TRUE.
                    viewModel.loading.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }
    @Override
    public final void setViewModel(@androidx.annotation.Nullable LoginWithEmailViewModel ViewModel) {
        // Accepts null; bit 0x8 then makes the next pass drop the LiveData registrations and clear
        // the bound text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Notifies under id 8, the same id setVariable accepts.
        notifyPropertyChanged(8);
        requestRebind();
    }
}
