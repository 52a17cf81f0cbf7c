package indiatimes.android.view.activity;

import androidx.compose.ui.graphics.RectangleShapeKt;

import common.CoroutineScopeFactory;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import aa.ViewModelScopeKt;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.MutableLiveData;

import b0.SizeModifiers;

import app.content.LoginPopupContentLambda;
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

/**
 * Root layout for the onboarding screen: it observes the view models and builds a constraint-based
 * layout around OnBoardingContent.
 */
public final class OnBoardingLayoutContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final OnBoardingAppIntroActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        b0.ConstraintsScope boxScope = (b0.ConstraintsScope) obj;
        j0.NodeComposer composer = (j0.NodeComposer) obj1;
        int changed = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        // Skip when the change bits mark the inputs unchanged and skipping is allowed.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            OnBoardingAppIntroActivity activity = this.activity;
            int stability = OnBoardingAppIntroActivity.stability;
            activity.getClass();
            SplashLayoutConstraints description = SplashLayoutConstraints.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
            m2.DescriptionConstraints constraintsState = new m2.DescriptionConstraints(description);
            // The current language seeds the observed state, so the first frame shows it before
            // languageView emits.
            String contentParams = ((LanguageSelectionViewModel) this.activity.languageViewModel.getValue()).currentLanguage();
            MutableState selectedLanguage = LiveDataAdapterKt.observeAsState(
                    ((LanguageSelectionViewModel) this.activity.languageViewModel.getValue()).languageView, contentParams, composer, 0);
            MutableLiveData<Boolean> loading = this.activity.getLoginViewModel().loading;
            Boolean initialValue = Boolean.FALSE;
            // Progress and login both start false until their LiveData emit.
            MutableState showProgress = LiveDataAdapterKt.observeAsState(loading, initialValue, composer, 0);
            MutableState loggedIn = LiveDataAdapterKt.observeAsState(this.activity.getLoginViewModel().loginSuccessResult, initialValue, composer, 0);
            b0.FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fillMaxSize, "other");
            v0.UiModifier modifier = ViewModelScopeKt.colorBackground(fillMaxSize,
                    a2.ColorResources.colorResource(com.ixvevel.indiatimes.R.color.white, composer), RectangleShapeKt.getRectangleShape());
            q0.ComposableBlock content = ComposableLambdaKt.composableLambda(composer, -957097440, true,
                    new OnBoardingContent(loggedIn, this.activity, selectedLanguage, showProgress));
            composer.startReplaceableGroup(-270262697);
            androidx.compose.animation.core.AnimationSpecKt.tween(300, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
            composer.startReplaceableGroup(-270260906);
            composer.startReplaceableGroup(-3687241);
            // needsUpdate is remembered once; its value is read below as an input that invalidates
            // the measure policy.
            Object needsUpdateValue = composer.rememberedValue();
            Composer empty = j0.NodeComposer.Companion.EMPTY;
            if (needsUpdateValue == empty) {
                needsUpdateValue = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(needsUpdateValue);
            }
            composer.endReplaceableGroup();
            MutableState needsUpdate = (MutableState) needsUpdateValue;
            composer.startReplaceableGroup(-3687241);
            // The measurer is remembered so layout results survive recomposition.
            Object measurerValue = composer.rememberedValue();
            if (measurerValue == empty) {
                measurerValue = new m2.LayoutMeasurer();
                composer.updateRememberedValue(measurerValue);
            }
            composer.endReplaceableGroup();
            m2.LayoutMeasurer measurer = (m2.LayoutMeasurer) measurerValue;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(needsUpdate, "needsUpdate");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurer, "measurer");
            composer.startReplaceableGroup(-441904452);
            Integer optimizationLevel = 257;
            Object needsUpdateState = needsUpdate.getValue();
            composer.startReplaceableGroup(-3686095);
            // The measure policy is rebuilt only when the optimization level, needsUpdate, or
            // constraints change, or on the first composition.
            boolean inputsChanged = composer.changed(optimizationLevel) | composer.changed(needsUpdateState) | composer.changed(constraintsState);
            Object policyValue = composer.rememberedValue();
            if (inputsChanged || policyValue == empty) {
                // This branch always ends in an exception that is caught and ignored, so only the
                // clearing of designElements has any effect.
                if ((Object) constraintsState instanceof m2.JsonConstraints) {
                    m2.JsonConstraints jsonConstraints = (m2.JsonConstraints) (Object) constraintsState;
                    ArrayList<m2.DesignElement> designElements = measurer.designElements;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(designElements, "designElements");
                    try {
                        designElements.clear();
                        CoroutineScopeFactory.loadDesignElements(designElements);
                        throw null;
                    } catch (Exception e) {}
                }
                policyValue = new m2.LayoutMeasurePolicy(measurer, constraintsState);
                composer.updateRememberedValue(policyValue);
            }
            composer.endReplaceableGroup();
            MeasurePolicy measurePolicy = (MeasurePolicy) policyValue;
            composer.endReplaceableGroup();
            // Attach needsUpdate so updatable constraints can trigger a re-measure.
            if ((Object) constraintsState instanceof m2.UpdatableConstraints) {
                ((m2.UpdatableConstraints) (Object) constraintsState).needsUpdate = needsUpdate;
            }
            m2.LayoutInfoReceiver receiver;
            if ((Object) constraintsState instanceof m2.LayoutInfoReceiver) {
                receiver = (m2.LayoutInfoReceiver) (Object) constraintsState;
            } else {
                receiver = null;
            }
            // The receiver is cleared when the constraints do not accept layout information, so a
            // stale receiver is never kept.
            measurer.layoutInformationReceiver = receiver;
            if (receiver != null) {
                receiver.setLayoutInformation(measurer.computedLayoutResult);
            }
            float scaleFactor = measurer.forcedScaleFactor;
            // NaN means no scale is forced, and the unscaled path below is used.
            if (!Float.isNaN(scaleFactor)) {
                // A forced scale factor wraps the layout in a scaled box
                composer.startReplaceableGroup(-270260292);
                float scale = measurer.forcedScaleFactor;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "<this>");
                // Both operands are true only when the scale is not 1, so a graphics layer is
                // added only for a real scale.
                if ((scale == 1.0F ? 1 : 0) == 0 || (scale != 1.0F ? 0 : 1) == 0) {
                    modifier = x7.FragmentNavigation.graphicsLayer(modifier, scale, scale, 0.0F, null, false, 65532);
                }
                composer.startReplaceableGroup(-1990474327);
                v0.UiModifier.Companion emptyModifier = v0.UiModifier.Companion.INSTANCE;
                MeasurePolicy boxPolicy = b0.BoxPolicies.rememberBoxMeasurePolicy(v0.Alignments.Defaults.topStart, false, composer);
                composer.startReplaceableGroup(1376089335);
                i2.ScreenDensity density = (i2.ScreenDensity) composer.consume(CompositionLocalsKt.getLocalDensity());
                i2.Direction layoutDirection = (i2.Direction) composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                q1.UiNode.COMPANION.getClass();
                Function0 constructor = q1.UiNode.Companion.CONSTRUCTOR;
                q0.ComposableBlock materializer = o1.Layouts.materializerOf(emptyModifier);
                // Nodes can only be emitted through a NodeApplier; any other applier fails here.
                if (!(composer.getApplier() instanceof j0.NodeApplier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                // Create the node on first insertion; otherwise reuse the existing one.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                // Reusing is disabled while the measure policy, density, and direction are
                // written, then enabled again.
                a1.ComposeUtils.updateNode(composer, boxPolicy, q1.UiNode.Companion.SET_MEASURE_POLICY);
                a1.ComposeUtils.updateNode(composer, density, q1.UiNode.Companion.SET_DENSITY);
                a1.ComposeUtils.updateNode(composer, layoutDirection, q1.UiNode.Companion.SET_LAYOUT_DIRECTION);
                composer.enableReusing();
                app.util.ComposeOutlines.invokeMaterializer(0, materializer, new SkippableUpdater<>(composer), composer, 2058660585, -1253629305);
                aa.BoxScopeHolder boxScopeInstance = aa.BoxScopeHolder.INSTANCE;
                o1.Layouts.multiMeasureLayout(SemanticsModifierKt.semantics(modifier, false, new app.content.ScaledSemanticsLambda(measurer)),
                        ComposableLambdaKt.composableLambda(composer, -819900598, true, new app.content.ScaledContentLambda(measurer, content)),
                        measurePolicy, composer, 48, 0);
                measurer.drawDebugBounds(boxScopeInstance, scaleFactor, composer, 518);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // These group and node ends match the starts opened above in reverse order; a
                // mismatch corrupts the composition.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-270259702);
                o1.Layouts.multiMeasureLayout(SemanticsModifierKt.semantics(modifier, false, new app.content.SetSemanticsLambda(measurer)),
                        ComposableLambdaKt.composableLambda(composer, -819901122, true, new LoginPopupContentLambda(measurer, content)),
                        measurePolicy, composer, 48, 0);
            }
            // These close the groups opened before the branch, including the tween group.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            boolean endMarker = ComposerKt.isTraceInProgress();
        }
        return kotlin.Unit.INSTANCE;
    }

    public OnBoardingLayoutContent(OnBoardingAppIntroActivity activity) {
        super(3);
        this.activity = activity;
    }
}
