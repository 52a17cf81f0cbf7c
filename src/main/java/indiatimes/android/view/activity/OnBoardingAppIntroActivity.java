/*
 * Onboarding intro screen built with Compose. onCreate makes the window fullscreen, installs a
 * composable tree, initializes the login view model's SsoManager with a GlobalLoginCallback, and
 * observes that view model's login events. Both view models are created lazily through
 * ViewModelLazy from this activity's store, default factory and creation extras. The tree runs
 * renderContent, which nests a Surface and a BoxWithConstraints around OnBoardingLayoutContent.
 * renderLoginText builds the bold log-in link whose taps go to OnBoardingLoginLinkAction. onResume
 * moves on to HomeActivity whenever content user data is already stored.
 */
package indiatimes.android.view.activity;

import common.CoroutineScopeFactory;

import app.sso.SsoManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelLazy;

import app.content.BaseActivity;

import com.ixvevel.indiatimes.R;

import kotlin.Unit;

import material.SurfaceKt;

import in.slike.player.ui.audio.CallbackDispatcher;

import indiatimes.android.model.pojo.network.ContentUserData;
import indiatimes.android.viewModel.login.GlobalLoginViewModel;
import indiatimes.android.viewModel.login.LanguageSelectionViewModel;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;

import login.GlobalLoginCallback;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class OnBoardingAppIntroActivity extends BaseActivity {
    public static final int stability = 0;
    /**
     * Resolves GlobalLoginViewModel on the first getValue. Its three provider lambdas supply this
     * activity's ViewModelStore, default factory and creation extras.
     */
    public final ViewModelLazy loginViewModel$delegate;
    /**
     * Same lazy scheme for LanguageSelectionViewModel, with its own set of provider lambdas bound
     * to this activity.
     */
    public final ViewModelLazy languageViewModel$delegate;

    public OnBoardingAppIntroActivity() {
        final OnBoardingAppIntroActivity activity = this;
        this.loginViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GlobalLoginViewModel.class),
                new OnBoardingViewModelStoreProvider(activity),
                new OnBoardingDefaultFactoryProvider(activity),
                new OnBoardingCreationExtrasProvider(activity));
        this.languageViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageSelectionViewModel.class),
                new OnBoardingLanguageStoreProvider(activity),
                new OnBoardingLanguageFactoryProvider(activity),
                new OnBoardingLanguageExtrasProvider(activity));
    }

    /**
     * Each call goes through the lazy delegate: the first call creates or fetches the view model,
     * and later calls return the cached instance.
     */
    public final GlobalLoginViewModel getLoginViewModel() {
        return (GlobalLoginViewModel)this.loginViewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // Passing the flag as both value and mask sets only that bit.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Root composable passed to setContent. It calls renderContent with flags 8 unless the
        // masked flags equal 2 and the composer reports it can skip.
        final class ScreenContent extends Lambda implements Function2 {
            ScreenContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                Composer composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                if ((($changed & 11) != 2) || !composer.getSkipping()) {
                    boolean holder = ComposerKt.isTraceInProgress();
                    OnBoardingAppIntroActivity.this.renderContent(composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // setContent receives a composable lambda instance keyed by a fixed integer, and null is
        // passed as the parent composition.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-312480824, true, new ScreenContent()));
        GlobalLoginViewModel model = this.getLoginViewModel();
        // The SSO manager comes from the login view model and is initialized with a callback that
        // wraps that same model. The getClass call throws NullPointerException if the manager
        // field is null, before the static initialize runs.
        SsoManager sso = model.ssoManager;
        GlobalLoginCallback callback = new GlobalLoginCallback(model);
        sso.getClass();
        SsoManager.initialize(callback);
        // The observer is bound to this activity as lifecycle owner, so delivery of login events
        // follows the activity's lifecycle.
        this.getLoginViewModel().loginEvents.observe(this, new CallbackDispatcher(this, 2));
    }


    /**
     * Draws the screen body inside a restart group: a Surface with default arguments whose content
     * is a BoxWithConstraints hosting OnBoardingLayoutContent for this activity.
     */
    public final void renderContent(Composer composer, int $changed) {
        Composer composer$iv = composer.startRestartGroup(-1875795316);
        boolean holder = ComposerKt.isTraceInProgress();
        final class SurfaceContent extends Lambda implements Function2 {
            SurfaceContent() {
                super(2);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                Composer innerComposer = (Composer) p1;
                int innerChanged = ((Number) p2).intValue();
                if (((innerChanged & 11) != 2) || !innerComposer.getSkipping()) {
                    boolean innerHolder = ComposerKt.isTraceInProgress();
                    // BoxWithConstraints gives its content the available size constraints. The
                    // content is OnBoardingLayoutContent wrapped as a composable lambda bound to
                    // this composer.
                    BoxWithConstraintsKt.BoxWithConstraints(null, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambda(innerComposer, 708319398, true, new OnBoardingLayoutContent(OnBoardingAppIntroActivity.this)), innerComposer, 3072, 7);
                } else {
                    innerComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        SurfaceKt.Surface(null, null, 0L, 0L, null, 0.0F, ComposableLambdaKt.composableLambda(composer$iv, -321910832, true, new SurfaceContent()), composer$iv, 1572864, 63);
        // endRestartGroup returns null when the group has no scope to restart, and in that case no
        // restart lambda is registered.
        ScopeUpdateScope scope = composer$iv.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable with the original flags when the group recomposes
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer restartComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    OnBoardingAppIntroActivity.this.renderContent(restartComposer, $changed | 1);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new ContentRestart());
        }

    }


    /**
     * Builds an annotated string from the localized intro sentence followed by a bold space and
     * the localized log-in word, then shows it as clickable text. All lookups use the language
     * currently held in languageState. For example, intro "Already a member?" and label "Log in"
     * give "Already a member? Log in", with " Log in" in bold.
     */
    public final void renderLoginText(State<String> languageState, Modifier modifier, Composer composer, int $changed) {
        // A null argument fails here with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(languageState, "languageState");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer composer$iv = composer.startRestartGroup(-921199309);
        boolean holder = ComposerKt.isTraceInProgress();
        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        String loginText = CoroutineScopeFactory.getLocalizedString(this, languageState.getValue(), R.string.intro_screen_login_text);
        builder.append(loginText);
        SpanStyle spanStyle = compat.ComposeValues.spanStyle(0L, 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16379);
        // pushStyle returns an index that must be popped. The finally block pops it even if a
        // lookup throws, so the bold style covers exactly the space and the log-in word.
        int spanIndex$iv = builder.pushStyle(spanStyle);
        try {
            builder.append(" ");
            String logInText = CoroutineScopeFactory.getLocalizedString(this, languageState.getValue(), R.string.log_in);
            builder.append(logInText);
            Unit unit = Unit.INSTANCE;
        } finally {
            builder.pop(spanIndex$iv);
        }
        AnnotatedString annotatedText$iv = builder.toAnnotatedString();
        // The log-in label is looked up again on its own so the click handler can locate it inside
        // the full text.
        String logInLabel$iv = CoroutineScopeFactory.getLocalizedString(this, languageState.getValue(), R.string.log_in);
        // Taps report a character offset to OnBoardingLoginLinkAction, which opens the login popup
        // only for offsets at or after the label's start.
        f0.ClickableTexts.clickableText(annotatedText$iv, modifier, null, false, 0, 0, null, new OnBoardingLoginLinkAction(annotatedText$iv, logInLabel$iv, this), composer$iv, $changed & 0x70, 124);
        ScopeUpdateScope scope = composer$iv.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable with the original arguments when the group recomposes
            final class LoginTextRestart extends Lambda implements Function2 {
                LoginTextRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    Composer restartComposer = (Composer) p1;
                    ((Number) p2).intValue();
                    OnBoardingAppIntroActivity.this.renderLoginText(languageState, modifier, restartComposer, $changed | 1);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new LoginTextRestart());
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getPrefHelper();
        // getObject yields null when no ContentUserData is stored. Any stored value starts
        // HomeActivity each time this screen resumes, including the first resume after onCreate.
        if (KeywordPrefStore2.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData.class) != null) {
            Intent intent = new Intent(this, HomeActivity.class);
            this.startActivity(intent);
        }

    }
}
