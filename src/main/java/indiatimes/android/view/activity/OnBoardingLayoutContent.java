/*
 * Content of the onboarding intro screen's BoxWithConstraints. It builds a ConstraintSet from
 * SplashLayoutConstraints. It then turns the language view model's languageView and the login view
 * model's loading and loginSuccessResult LiveData into Compose states. These states go to
 * OnBoardingContent, which draws the children inside a full-size, white ConstraintLayout. Because
 * the states are observed here, each new LiveData value recomposes the content below.
 */
package indiatimes.android.view.activity;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import compat.ComposeCalls;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.MutableLiveData;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import app.content.SplashLayoutConstraints;

import indiatimes.android.viewModel.login.LanguageSelectionViewModel;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import java.util.ArrayList;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.Modifier;

public final class OnBoardingLayoutContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final OnBoardingAppIntroActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope boxScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj1;
        int changed = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // Follows the same skip rule as the other composable lambdas: with the masked changed
        // flags equal to 16 and skipping allowed, the previous output is reused.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            OnBoardingAppIntroActivity activity = this.activity;
            int stability = OnBoardingAppIntroActivity.stability;
            activity.getClass();
            SplashLayoutConstraints description = SplashLayoutConstraints.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
            // The set is rebuilt on each composition of this lambda from the single
            // SplashLayoutConstraints instance. ConstraintLayout matches the ids it constrains
            // against the layoutId modifiers set in OnBoardingContent.
            androidx.constraintlayout.compose.ConstraintSet constraintsState = androidx.constraintlayout.compose.ConstraintLayoutKt.ConstraintSet(description);
            // currentLanguage() supplies the value used until languageView emits, so the first
            // frame already has a language for the localised strings.
            String contentParams = ((LanguageSelectionViewModel) this.activity.languageViewModel$delegate.getValue()).currentLanguage();
            androidx.compose.runtime.State selectedLanguage = LiveDataAdapterKt.observeAsState(
                    ((LanguageSelectionViewModel) this.activity.languageViewModel$delegate.getValue()).languageView, contentParams, composer, 0);
            MutableLiveData<Boolean> loading = this.activity.getLoginViewModel().loading;
            Boolean initialValue = Boolean.FALSE;
            // Both loading and loginSuccessResult start from FALSE until their LiveData emits. The
            // screen therefore first draws as logged out, with no spinner.
            androidx.compose.runtime.State showProgress = LiveDataAdapterKt.observeAsState(loading, initialValue, composer, 0);
            androidx.compose.runtime.State loggedIn = LiveDataAdapterKt.observeAsState(this.activity.getLoginViewModel().loginSuccessResult, initialValue, composer, 0);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fillMaxSize, "other");
            // The full-size modifier gets a rectangular background in the white colour resource.
            Modifier modifier = ComposeCalls.background(fillMaxSize,
                    ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.white, composer, 0), RectangleShapeKt.getRectangleShape());
            // Wraps OnBoardingContent as a tracked composable lambda under a fixed key and hands
            // it the three observed states.
            kotlin.jvm.functions.Function2 content = ComposableLambdaKt.composableLambda(composer, -957097440, true,
                    new OnBoardingContent(loggedIn, this.activity, selectedLanguage, showProgress));
            // The intro screen is a ConstraintLayout over the constraint set built above; the
            // optimization level, animation spec and listener are the values the screen always used.
            androidx.constraintlayout.compose.ConstraintLayoutKt.ConstraintLayout(constraintsState, modifier, 257, false,
                    androidx.compose.animation.core.AnimationSpecKt.tween(300, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing()),
                    null, content, composer, 0, 0);
            boolean endMarker = ComposerKt.isTraceInProgress();
        }
        return kotlin.Unit.INSTANCE;
    }

    public OnBoardingLayoutContent(OnBoardingAppIntroActivity activity) {
        super(3);
        this.activity = activity;
    }
}
