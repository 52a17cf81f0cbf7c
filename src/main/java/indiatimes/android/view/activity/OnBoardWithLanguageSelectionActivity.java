package indiatimes.android.view.activity;

import aa.b0_2;
import aa.z_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.e0_2;

import app.content.BaseActivity;

import h0.f0_2;
import h0.g0_2;

import indiatimes.android.model.pojo.network.ContentUserData;
import indiatimes.android.viewModel.login.GlobalLoginViewModel;
import indiatimes.android.viewModel.login.LanguageSelectionViewModel;
import indiatimes.android.viewModel.login.LoginPopUPViewModel;

import j0.d0_2;
import j0.d0_2$b;
import j0.j1_2;
import j0.u2_2;
import j0.v1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import localstore.PrefHelper;
import app.localstore.PrefKey;

import login.GlobalLoginCallback;

import n9.d42;

import app.sso.SsoManager;

public final class OnBoardWithLanguageSelectionActivity extends BaseActivity {
    public final ViewModelLazy globalLoginViewModel$delegate;
    public final ViewModelLazy languageSelectionViewModel$delegate;
    public final ViewModelLazy loginPopUpViewModel$delegate;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public static final int $stable = 0;

    public OnBoardWithLanguageSelectionActivity() {
        // Each view model is created lazily on first getValue() and is scoped to this activity's
        // ViewModelStore, so it survives configuration changes and is shared by every caller
        // inside this activity.
        this.globalLoginViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GlobalLoginViewModel.class), new GlobalLoginStoreProvider(this), new GlobalLoginFactoryProvider(this), new GlobalLoginExtrasProvider(this));
        this.languageSelectionViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageSelectionViewModel.class), new LanguageSelectionStoreProvider(this), new LanguageSelectionFactoryProvider(this), new LanguageSelectionExtrasProvider(this));
        this.loginPopUpViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginPopUPViewModel.class), new LoginPopUpStoreProvider(this), new LoginPopUpFactoryProvider(this), new LoginPopUpExtrasProvider(this));
        // The result launcher has to be registered while the activity is being constructed, before
        // it reaches STARTED, or registerForActivityResult throws.
        ActivityResultLauncher activityResultLauncher = registerForActivityResult(new f.c_2(), new a3.e_2(this, 3));
        Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResul…)\n            }\n        }");
        this.activityResultLauncher = activityResultLauncher;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // 1024 is the fullscreen window flag, passed as both value and mask so only that bit
        // changes and the status bar is hidden on this screen.
        window.setFlags(1024, 1024);
        GlobalLoginViewModel globalLoginViewModel = getGlobalLoginViewModel();
        SsoManager ssoManager = globalLoginViewModel.ssoManager;
        // The SSO login callback is a static hook on SsoManager, so it must be set here before any
        // login is started from this screen; otherwise login results would not reach the global
        // view model.
        GlobalLoginCallback loginCallback = new GlobalLoginCallback(globalLoginViewModel);
        ssoManager.getClass();
        SsoManager.setLoginCallback(loginCallback);
        // Root composable: collects the view-model states and renders the onboarding screen
        final class OnBoardContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object first, Object second) {
                j0.h_2 composer = (j0.h_2) first;
                // Bits 0xb of the change mask equal 2 only when nothing changed; if the composer
                // can also skip, the whole body is skipped and the previous UI is kept.
                if ((((Number) second).intValue() & 0xb) == 2 && composer.g()) {
                    composer.z();
                } else {
                    d0_2$b traceInfo = d0_2.a_5;
                    OnBoardWithLanguageSelectionActivity activity = OnBoardWithLanguageSelectionActivity.this;
                    int stability = OnBoardWithLanguageSelectionActivity.$stable;
                    String currentLanguage = activity.getLanguageSelectionViewModel().getLanguage();
                    // Each LiveData is observed as composable state with an initial value, so the
                    // first frame draws the current language and all flags as false until the
                    // LiveData emits.
                    j1_2 languageState = b0_2.K(OnBoardWithLanguageSelectionActivity.this.getLanguageSelectionViewModel().language, currentLanguage, composer);
                    e0_2 languageContainerData = OnBoardWithLanguageSelectionActivity.this.getLanguageSelectionViewModel().languageContainer;
                    Boolean initialValue = Boolean.FALSE;
                    j1_2 languageContainerState = b0_2.K(languageContainerData, initialValue, composer);
                    j1_2 globalLoaderState = b0_2.K(OnBoardWithLanguageSelectionActivity.this.getGlobalLoginViewModel().showLoader, initialValue, composer);
                    j1_2 popupLoaderState = b0_2.K(((LoginPopUPViewModel) OnBoardWithLanguageSelectionActivity.this.loginPopUpViewModel$delegate.getValue()).showLoader,
                            initialValue, composer);
                    j1_2 globalUserInfoState = b0_2.K(OnBoardWithLanguageSelectionActivity.this.getGlobalLoginViewModel().globalUserInfo, initialValue, composer);
                    OnBoardWithLanguageSelectionActivity screenActivity = OnBoardWithLanguageSelectionActivity.this;
                    screenActivity.renderOnBoardScreen(languageState, globalLoaderState, popupLoaderState, globalUserInfoState, languageContainerState, new LanguageChangeCallback(screenActivity),
                            new BtnClickCallback(OnBoardWithLanguageSelectionActivity.this),
                            new PolicyClickCallback(OnBoardWithLanguageSelectionActivity.this),
                            new TermsAndConditionCallback(OnBoardWithLanguageSelectionActivity.this), composer, 1073741824);
                }
                return Unit.INSTANCE;
            }

            public OnBoardContent() {
                super(2);
            }
        }
        // The composable content is set only after the SSO callback is registered, and the
        // observers below are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        d.a_2.a(this, z_2.L(609724968, new OnBoardContent(), true));
        getLanguageSelectionViewModel().languageSelectedView.e(this, new e8.b_2(this, 4));
        getGlobalLoginViewModel().loginState.e(this, new z6.p_2(this, 4));
        ((LoginPopUPViewModel) loginPopUpViewModel$delegate.getValue()).loginState.e(this, new r0.a_2(this, 1));
        getGlobalLoginViewModel().loginEvent.e(this, new o8.t(this, 4));
        ((LoginPopUPViewModel) loginPopUpViewModel$delegate.getValue()).loginEvent.e(this, new com.google.android.exoplayer2.offline.g(this, 2));
    }

    public final GlobalLoginViewModel getGlobalLoginViewModel() {
        return (GlobalLoginViewModel) globalLoginViewModel$delegate.getValue();
    }

    public final LanguageSelectionViewModel getLanguageSelectionViewModel() {
        return (LanguageSelectionViewModel) languageSelectionViewModel$delegate.getValue();
    }

    /**
     * Marks onboarding as visited before leaving and passes this activity's extras on to
     * HomeActivity, so any launch payload is not lost; finish() takes this screen off the back
     * stack.
     */
    public final void navigateToHome() {
        getPrefHelper().putBoolean(PrefKey.ONBOARDING_VISITED, Boolean.TRUE);
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stored user data is checked on every resume, not only on create, so the activity also
        // leaves when the user data is saved while this screen is in the background.
        getPrefHelper();
        // Onboarding is skipped once content user data has been stored
        if (PrefHelper.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData.class) != null) {
            navigateToHome();
        }
    }

    /**
     * Composable for the whole onboarding screen: a surface whose content is
     * LanguageContentLambda. All the state and callback arguments must be non-null. changed is the
     * recomposition bitmask.
     */
    public final void renderOnBoardScreen(final u2_2<String> state, final u2_2<Boolean> showLoaderGlobal, final u2_2<Boolean> showLoaderLoginPopup, final u2_2<Boolean> globalUserInfoState, final u2_2<Boolean> languageContainer, final Function1<? super String, Unit> languageChange, final Function0<Unit> btnClick, final Function0<Unit> policyClick, final Function0<Unit> termsAndCondition, j0.h_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(showLoaderGlobal, "showLoaderGlobal");
        Intrinsics.checkNotNullParameter(showLoaderLoginPopup, "showLoaderLoginPopup");
        Intrinsics.checkNotNullParameter(globalUserInfoState, "globalUserInfoState");
        Intrinsics.checkNotNullParameter(languageContainer, "languageContainer");
        Intrinsics.checkNotNullParameter(languageChange, "languageChange");
        Intrinsics.checkNotNullParameter(btnClick, "btnClick");
        Intrinsics.checkNotNullParameter(policyClick, "policyClick");
        Intrinsics.checkNotNullParameter(termsAndCondition, "termsAndCondition");
        j0.i_2 restartComposer = composer.f(2056922582);
        d0_2$b traceInfo = d0_2.a_5;
        f0_2.a(null, null, 0L, 0L, null, 0.0F,
                z_2.K(restartComposer, -1397047790, new LanguageContentLambda(showLoaderGlobal, showLoaderLoginPopup, globalUserInfoState, this, state, changed, languageContainer, languageChange, policyClick, termsAndCondition)), restartComposer,
                1572864, 63);
        // T() returns null when nothing read inside this call can trigger recomposition; a restart
        // lambda is installed only when a scope exists.
        v1_2 scope = restartComposer.T();
        if (scope != null) {
            // Re-runs this composable when its scope is recomposed
            final class RestartOnBoardScreen extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    j0.h_2 nextComposer = (j0.h_2) first;
                    ((Number) second).intValue();
                    // changed | 1 sets the forced bit, so the restarted call recomposes instead of
                    // skipping.
                    OnBoardWithLanguageSelectionActivity.this.renderOnBoardScreen(state, showLoaderGlobal, showLoaderLoginPopup, globalUserInfoState, languageContainer, languageChange, btnClick, policyClick, termsAndCondition, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartOnBoardScreen() {
                    super(2);
                }
            }
            scope.d = new RestartOnBoardScreen();
        }
    }

    /**
     * Draws the localised welcome heading with the app name highlighted, 20sp with the fixed font
     * weight.
     */
    public final void showWelcomeContent(final u2_2<String> languageState, j0.h_2 composer, final int changed) {
        Intrinsics.checkNotNullParameter(languageState, "languageState");
        j0.i_2 restartComposer = composer.f(903558822);
        d0_2$b traceInfo = d0_2.a_5;
        // Both strings are looked up for the currently selected language rather than the device
        // locale, so the heading follows the language picker.
        String appName = z_2.c0(this, languageState.getValue(), com.ixvevel.indiatimes.R.string.app_name);
        String welcomeText = z_2.c0(this, languageState.getValue(), com.ixvevel.indiatimes.R.string.welcome_to_indiatimes);
        // The app name inside the welcome text is drawn in the primary colour
        int appNameStart = kotlin.text.StringsKt.indexOf(welcomeText, appName, 0, false);
        long highlightColor = a2.a_2.m(com.ixvevel.indiatimes.R.color.colorPrimary, restartComposer);
        b2.m_2 normalStyle = new b2.m_2(0);
        w1.o_2 highlightStyle = new w1.o_2(highlightColor, 0L, null, normalStyle, null, null, null, 0L, null, null, null, 0L, null, null, 16374);
        // The end index is exclusive: with start 11 and a name of 10 characters, the span covers
        // indices 11 to 20.
        int appNameEnd = appName.length() + appNameStart;
        List spanStyles = d42.f(new w1.b_2.b_3<>(appNameStart, appNameEnd, highlightStyle));
        w1.b_2 annotatedText = new w1.b_2(welcomeText, spanStyles, 4);
        b2.o_2 fontWeight = b2.o_2.g;
        long fontSize = x7.b_2.z(20);
        g0_2.b(annotatedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                new w1.u_2(0L, fontSize, fontWeight, new b2.m_2(1), null, 0L, null, null, 0L, 262129), restartComposer, 0, 0, 65534);
        v1_2 scope = restartComposer.T();
        if (scope != null) {
            // Re-runs this composable when its scope is recomposed
            final class RestartWelcomeContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    j0.h_2 nextComposer = (j0.h_2) first;
                    ((Number) second).intValue();
                    OnBoardWithLanguageSelectionActivity.this.showWelcomeContent(languageState, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartWelcomeContent() {
                    super(2);
                }
            }
            scope.d = new RestartWelcomeContent();
        }
    }
}
