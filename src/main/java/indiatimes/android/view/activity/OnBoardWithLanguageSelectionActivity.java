/*
 * Onboarding activity that shows a language and login screen and moves on to HomeActivity. The
 * constructor sets up three lazily created view models (global login, language selection and login
 * popup), each backed by this activity's store, factory and extras. It also registers a result
 * launcher handled by OnBoardHomeRoute. onCreate goes fullscreen, initialises SsoManager with a
 * callback on the global login view model, and sets Compose content that turns view-model LiveData
 * into State for renderOnBoardScreen. It then observes LiveData that either route home or show
 * alerts. onResume jumps straight to home once content user data is stored.
 */
package indiatimes.android.view.activity;

import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import common.CoroutineScopeFactory;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.content.BaseActivity;

import material.SurfaceKt;
import material.TextKt;

import indiatimes.android.model.pojo.network.ContentUserData;
import indiatimes.android.viewModel.login.GlobalLoginViewModel;
import indiatimes.android.viewModel.login.LanguageSelectionViewModel;
import indiatimes.android.viewModel.login.LoginPopUPViewModel;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;

import login.GlobalLoginCallback;


import app.sso.SsoManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;

public final class OnBoardWithLanguageSelectionActivity extends BaseActivity {
    /**
     * None of the three view models is created until its getValue is first called. The first reads
     * happen in onCreate, after the activity is attached and its store exists.
     */
    public final ViewModelLazy globalLoginViewModel$delegate;
    public final ViewModelLazy languageSelectionViewModel$delegate;
    public final ViewModelLazy loginPopUpViewModel$delegate;
    /**
     * Registered in the constructor, because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public static final int $stable = 0;

    public OnBoardWithLanguageSelectionActivity() {
        // Each ViewModelLazy gets its own trio of providers. All of them read from this activity,
        // so every view model lives in this activity's ViewModelStore.
        this.globalLoginViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GlobalLoginViewModel.class), new GlobalLoginStoreProvider(this), new GlobalLoginFactoryProvider(this), new GlobalLoginExtrasProvider(this));
        this.languageSelectionViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageSelectionViewModel.class), new LanguageSelectionStoreProvider(this), new LanguageSelectionFactoryProvider(this), new LanguageSelectionExtrasProvider(this));
        this.loginPopUpViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoginPopUPViewModel.class), new LoginPopUpStoreProvider(this), new LoginPopUpFactoryProvider(this), new LoginPopUpExtrasProvider(this));
        // OnBoardHomeRoute handles the launcher's result. The same class is also used below as a
        // LiveData observer.
        ActivityResultLauncher activityResultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new OnBoardHomeRoute(this));
        Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResul…)\n            }\n        }");
        this.activityResultLauncher = activityResultLauncher;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // Passed as both value and mask so only that bit changes and the status bar is hidden on
        // this screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This is the first read of the global login view model, so it is created here, before the
        // content or the observers need it.
        GlobalLoginViewModel globalLoginViewModel = getGlobalLoginViewModel();
        SsoManager ssoManager = globalLoginViewModel.ssoManager;
        GlobalLoginCallback loginCallback = new GlobalLoginCallback(globalLoginViewModel);
        // Calling getClass only forces a null check on the view model's SsoManager before the
        // static initialize call.
        ssoManager.getClass();
        // The callback wraps the global login view model, so SSO results reach that view model.
        SsoManager.initialize(loginCallback);
        // Root composable: collects the view-model states and renders the onboarding screen
        final class OnBoardContent extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object first, Object second) {
                Composer composer = (Composer) first;
                // Skips this root composable when the mask bits 0xb equal 2 and skipping is
                // allowed; for example, 2 skips and 3 does not.
                if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean traceInfo = ComposerKt.isTraceInProgress();
                    OnBoardWithLanguageSelectionActivity activity = OnBoardWithLanguageSelectionActivity.this;
                    int stability = OnBoardWithLanguageSelectionActivity.$stable;
                    // The stored current language is the initial value of the language state until
                    // languageView emits.
                    String currentLanguage = activity.getLanguageSelectionViewModel().currentLanguage();
                    State languageState = LiveDataAdapterKt.observeAsState(OnBoardWithLanguageSelectionActivity.this.getLanguageSelectionViewModel().languageView, currentLanguage, composer, 0);
                    MutableLiveData languageContainerData = OnBoardWithLanguageSelectionActivity.this.getLanguageSelectionViewModel().showLanguagePromptView;
                    // All four flag states below start as false until their LiveData emits, so the
                    // first frame shows no loader, no user info and no language container.
                    Boolean initialValue = Boolean.FALSE;
                    State languageContainerState = LiveDataAdapterKt.observeAsState(languageContainerData, initialValue, composer, 0);
                    State globalLoaderState = LiveDataAdapterKt.observeAsState(OnBoardWithLanguageSelectionActivity.this.getGlobalLoginViewModel().showLoader, initialValue, composer, 0);
                    State popupLoaderState = LiveDataAdapterKt.observeAsState(((LoginPopUPViewModel) OnBoardWithLanguageSelectionActivity.this.loginPopUpViewModel$delegate.getValue()).showLoader,
                            initialValue, composer, 0);
                    State globalUserInfoState = LiveDataAdapterKt.observeAsState(OnBoardWithLanguageSelectionActivity.this.getGlobalLoginViewModel().globalUserInfo, initialValue, composer, 0);
                    OnBoardWithLanguageSelectionActivity screenActivity = OnBoardWithLanguageSelectionActivity.this;
                    // The activity itself supplies the language-change, confirm, policy and terms
                    // actions, each wrapped in its own action class.
                    screenActivity.renderOnBoardScreen(languageState, globalLoaderState, popupLoaderState, globalUserInfoState, languageContainerState, new LanguageSelectionLambda(screenActivity),
                            new LanguageConfirmAction(OnBoardWithLanguageSelectionActivity.this),
                            new PrivacyPolicyClickAction(OnBoardWithLanguageSelectionActivity.this),
                            new TermsClickAction(OnBoardWithLanguageSelectionActivity.this), composer, 1073741824);
                }
                return Unit.INSTANCE;
            }

            public OnBoardContent() {
                super(2);
            }
        }
        // The content is keyed so Compose can keep and restart this root lambda across
        // recompositions.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(609724968, true, new OnBoardContent()));
        // All five observers are bound to this activity's lifecycle, so events arrive only while
        // it is started and stop when it is destroyed. A selected language and both login events
        // route through OnBoardHomeRoute. Both login states go to AlertEventObserver.
        getLanguageSelectionViewModel().languageSelectedView.observe(this, new OnBoardHomeRoute(this));
        getGlobalLoginViewModel().loginState.observe(this, new AlertEventObserver(this));
        ((LoginPopUPViewModel) loginPopUpViewModel$delegate.getValue()).loginState.observe(this, new AlertEventObserver(this));
        getGlobalLoginViewModel().loginEvent.observe(this, new OnBoardHomeRoute(this));
        ((LoginPopUPViewModel) loginPopUpViewModel$delegate.getValue()).loginEvent.observe(this, new OnBoardHomeRoute(this));
    }

    /**
     * The cast is needed because ViewModelLazy returns the view model as an untyped value. The
     * first call creates the instance in this activity's store.
     */
    public final GlobalLoginViewModel getGlobalLoginViewModel() {
        return (GlobalLoginViewModel) globalLoginViewModel$delegate.getValue();
    }

    public final LanguageSelectionViewModel getLanguageSelectionViewModel() {
        return (LanguageSelectionViewModel) languageSelectionViewModel$delegate.getValue();
    }

    /**
     * Marks onboarding as visited before leaving. The extras of the intent that opened this screen
     * are copied onto the HomeActivity intent. finish removes this screen so Back from home does
     * not return to it.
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
        getPrefHelper();
        // Onboarding is skipped once content user data has been stored
        if (KeywordPrefStore2.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData.class) != null) {
            navigateToHome();
        }
    }

    /**
     * Restartable composable that wraps LanguageContentLambda in a default Surface. Every state
     * and callback argument is null-checked first, so a null argument fails before any group is
     * opened.
     */
    public final void renderOnBoardScreen(final State<String> state, final State<Boolean> showLoaderGlobal, final State<Boolean> showLoaderLoginPopup, final State<Boolean> globalUserInfoState, final State<Boolean> languageContainer, final Function1<? super String, Unit> languageChange, final Function0<Unit> btnClick, final Function0<Unit> policyClick, final Function0<Unit> termsAndCondition, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(showLoaderGlobal, "showLoaderGlobal");
        Intrinsics.checkNotNullParameter(showLoaderLoginPopup, "showLoaderLoginPopup");
        Intrinsics.checkNotNullParameter(globalUserInfoState, "globalUserInfoState");
        Intrinsics.checkNotNullParameter(languageContainer, "languageContainer");
        Intrinsics.checkNotNullParameter(languageChange, "languageChange");
        Intrinsics.checkNotNullParameter(btnClick, "btnClick");
        Intrinsics.checkNotNullParameter(policyClick, "policyClick");
        Intrinsics.checkNotNullParameter(termsAndCondition, "termsAndCondition");
        Composer restartComposer = composer.startRestartGroup(2056922582);
        boolean traceInfo = ComposerKt.isTraceInProgress();
        // All Surface parameters except the content use their defaults. The content lambda
        // captures the states, the mask and this activity.
        SurfaceKt.Surface(null, null, 0L, 0L, null, 0.0F,
                ComposableLambdaKt.composableLambda(restartComposer, -1397047790, true, new LanguageContentLambda(showLoaderGlobal, showLoaderLoginPopup, globalUserInfoState, this, state, changed, languageContainer, languageChange, policyClick, termsAndCondition)), restartComposer,
                1572864, 63);
        // endRestartGroup returns null when nothing read in this scope can trigger a restart, so
        // no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is recomposed
            final class RestartOnBoardScreen extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    Composer nextComposer = (Composer) first;
                    ((Number) second).intValue();
                    // The restart call repeats the original arguments with the lowest mask bit
                    // set; for example, a mask of 0x44 becomes 0x45.
                    OnBoardWithLanguageSelectionActivity.this.renderOnBoardScreen(state, showLoaderGlobal, showLoaderLoginPopup, globalUserInfoState, languageContainer, languageChange, btnClick, policyClick, termsAndCondition, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartOnBoardScreen() {
                    super(2);
                }
            }
            scope.updateScope(new RestartOnBoardScreen());
        }
    }

    /**
     * Restartable composable that draws the localised welcome heading, with the app name inside it
     * highlighted in the primary colour.
     */
    public final void showWelcomeContent(final State<String> languageState, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(languageState, "languageState");
        Composer restartComposer = composer.startRestartGroup(903558822);
        boolean traceInfo = ComposerKt.isTraceInProgress();
        // Both strings come from the language in the state, not from the device locale, so they
        // switch as soon as the language state changes.
        String appName = CoroutineScopeFactory.getLocalizedString(this, languageState.getValue(), com.ixvevel.indiatimes.R.string.app_name);
        String welcomeText = CoroutineScopeFactory.getLocalizedString(this, languageState.getValue(), com.ixvevel.indiatimes.R.string.welcome_to_indiatimes);
        // The app name inside the welcome text is drawn in the primary colour
        int appNameStart = kotlin.text.StringsKt.indexOf(welcomeText, appName, 0, false);
        long highlightColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.colorPrimary, restartComposer, 0);
        androidx.compose.ui.text.font.FontStyle normalStyle = androidx.compose.ui.text.font.FontStyle.Companion.values().get(0);
        // This span style sets only the highlight colour and a font style. Size and weight come
        // from the text style passed to Text.
        SpanStyle highlightStyle = compat.ComposeValues.spanStyle(highlightColor, 0L, null, normalStyle, null, null, null, 0L, null, null, null, 0L, null, null, 16374);
        // The span ends just past the app name. For example, a 10-character name found at index 11
        // gives the range 11 to 21.
        int appNameEnd = appName.length() + appNameStart;
        List spanStyles = CollectionsKt.listOf(new AnnotatedString.Range<>(highlightStyle, appNameStart, appNameEnd));
        // The heading has one span style and no paragraph styles.
        AnnotatedString annotatedText = new AnnotatedString(welcomeText, spanStyles, CollectionsKt.emptyList());
        FontWeight fontWeight = FontWeight.Companion.getBold();
        long fontSize = TextUnitKt.getSp(20);
        // The whole heading is bold at 20 sp; only the span changes the colour of the app name.
        TextKt.Text(annotatedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                compat.ComposeValues.textStyle(0L, fontSize, fontWeight, androidx.compose.ui.text.font.FontStyle.Companion.values().get(1), null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262129), restartComposer, 0, 0, 65534);
        // A restart lambda is registered only when the composer returns a scope.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable when its scope is recomposed
            final class RestartWelcomeContent extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object first, Object second) {
                    Composer nextComposer = (Composer) first;
                    ((Number) second).intValue();
                    // The restart call repeats the same language state with the lowest mask bit
                    // set; for example, 0x46 becomes 0x47.
                    OnBoardWithLanguageSelectionActivity.this.showWelcomeContent(languageState, nextComposer, changed | 1);
                    return Unit.INSTANCE;
                }

                public RestartWelcomeContent() {
                    super(2);
                }
            }
            scope.updateScope(new RestartWelcomeContent());
        }
    }
}
