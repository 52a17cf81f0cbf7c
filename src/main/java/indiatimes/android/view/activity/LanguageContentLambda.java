/*
 * Draws the body of the onboarding screen inside the Surface built by the activity's
 * renderOnBoardScreen. A centre-aligned root box holds a full-size column: a tinted logo, a
 * centred column with the welcome heading, an illustration and a description, then a top-rounded
 * card whose content comes from LanguageSelectionContent. A circular progress indicator is drawn
 * over everything while either loader flag is true. Every layout node is opened the same way: two
 * replaceable groups, a reusable node, its measure policy, density, layout direction and view
 * configuration, then its content groups. Each must be closed in exact reverse order, because
 * Compose matches every start call with its end call.
 */
package indiatimes.android.view.activity;


import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.ComposablesKt;
import common.CoroutineScopeFactory;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import material.ProgressIndicatorKt;
import material.TextKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.MeasurePolicy;


import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class LanguageContentLambda extends Lambda implements Function2 {
    /**
     * When true, the logo box's top padding drops from 50 to 10. The value is also passed on to
     * the card content.
     */
    public final State<Boolean> $globalUserInfoState;
    /**
     * Read only by the card content, which receives it unchanged.
     */
    public final State<Boolean> $languageContainer;
    public final Function1<String, Unit> $languageChange;
    /**
     * Selected language code. It is used here to localise the description and is forwarded to
     * showWelcomeContent and the card content.
     */
    public final State<String> $languageState;
    public final OnBoardWithLanguageSelectionActivity $onBoardWithLanguageSelectionActivity;
    /**
     * Change mask received by renderOnBoardScreen. It is masked before it reaches
     * showWelcomeContent and is passed whole to the card content.
     */
    public final int $changed;
    /**
     * Either this flag or the popup loader flag being true adds the progress indicator overlay.
     */
    public final State<Boolean> $showLoaderGlobal;
    public final Function0<Unit> $termsAndCondition;
    public final Function0<Unit> $policyClick;
    public final State<Boolean> $showLoaderLoginPopup;

    /**
     * Arity 2 is given to super because Compose calls the lambda with a Composer and a change
     * mask.
     */
    public LanguageContentLambda(State<Boolean> showLoaderGlobal, State<Boolean> showLoaderLoginPopup, State<Boolean> globalUserInfoState,
            OnBoardWithLanguageSelectionActivity onBoardWithLanguageSelectionActivity, State<String> languageState, int changed, State<Boolean> languageContainer,
            Function1<? super String, Unit> languageChange, Function0<Unit> policyClick, Function0<Unit> termsAndCondition) {
        super(2);
        this.$showLoaderGlobal = showLoaderGlobal;
        this.$showLoaderLoginPopup = showLoaderLoginPopup;
        this.$globalUserInfoState = globalUserInfoState;
        this.$onBoardWithLanguageSelectionActivity = onBoardWithLanguageSelectionActivity;
        this.$languageState = languageState;
        this.$changed = changed;
        this.$languageContainer = languageContainer;
        // The cast only narrows the wildcard generic type; the same function object is stored.
        this.$languageChange = (Function1<String, Unit>) languageChange;
        this.$policyClick = policyClick;
        this.$termsAndCondition = termsAndCondition;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The body is skipped and the previous output kept when the mask bits 0xb equal 2 and the
        // composer allows skipping. For example, a mask of 2 skips, while a mask of 3 gives 3 &
        // 0xb = 3 and recomposes.
        if ((((Number) second).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean traceInfo = ComposerKt.isTraceInProgress();
            // Centre alignment is used by the root box and by the logo box, so the overlay
            // indicator sits in the middle of the screen.
            Alignment contentAlignment = Alignment.Companion.getCenter();
            State<Boolean> showLoaderGlobal = this.$showLoaderGlobal;
            State<Boolean> showLoaderLoginPopup = this.$showLoaderLoginPopup;
            State<Boolean> globalUserInfoState = this.$globalUserInfoState;
            OnBoardWithLanguageSelectionActivity activity = this.$onBoardWithLanguageSelectionActivity;
            State<String> languageState = this.$languageState;
            int changed = this.$changed;
            State<Boolean> languageContainer = this.$languageContainer;
            Function1<String, Unit> languageChange = this.$languageChange;
            Function0<Unit> policyClick = this.$policyClick;
            Function0<Unit> termsAndCondition = this.$termsAndCondition;
            // Root box holding the screen content and the loader overlay
            composer.startReplaceableGroup(733328855);
            Modifier.Companion modifier = Modifier.Companion;
            // The measure policy is remembered across recompositions, keyed on the alignment;
            // false means minimum constraints are not passed to the children.
            MeasurePolicy rootPolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // These three locals are read once here and again for each nested node, so every node
            // gets the density, direction and view configuration in effect at its position.
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            Density rootDensity = (Density) composer.consume(localDensity);
            ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection rootLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration rootViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            ComposeUiNode.Companion.getClass();
            // One node factory is shared by every layout node this lambda emits.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The plain Modifier is turned into the content function that applies it to the root
            // node.
            Function3 rootContent = LayoutKt.materializerOf(modifier);
            // Layout nodes can only be emitted under an applier; otherwise invalidApplier reports
            // it by throwing.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is created with the shared factory. On recomposition
            // the node already in the slot table is reused in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // The setters are fetched once and reused for every node below. Each value is paired
            // with its setter on the current node between disableReusing and enableReusing.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            image.ImageUrlBuilder.set(composer, rootPolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            image.ImageUrlBuilder.set(composer, rootDensity, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            image.ImageUrlBuilder.set(composer, rootLayoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            image.ImageUrlBuilder.set(composer, rootViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            // Starts the root box's content; the children that follow belong to this box until the
            // matching end calls after the overlay.
            compat.LayoutContent.start(0, rootContent, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -2137368960);
            // A fraction of 1.0 fills both width and height. The same modifier serves the outer
            // column and, with extra padding, the content column.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Intrinsics.checkNotNullParameter(fillMaxSize, "other");
            composer.startReplaceableGroup(-483455358);
            Vertical topArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            // The outer column stacks its children from the top, aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density columnDensity = (Density) composer.consume(localDensity);
            LayoutDirection columnLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration columnViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function3 columnContent = LayoutKt.materializerOf(fillMaxSize);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            image.ImageUrlBuilder.set(composer, columnPolicy, setMeasurePolicy);
            image.ImageUrlBuilder.set(composer, columnDensity, setDensity);
            image.ImageUrlBuilder.set(composer, columnLayoutDirection, setLayoutDirection);
            image.ImageUrlBuilder.set(composer, columnViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            compat.LayoutContent.start(0, columnContent, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -1163856341);
            // Logo area; its top padding shrinks while the global user info is shown
            Modifier logoBoxModifier = image.ImageUrlBuilder.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, globalUserInfoState.getValue().booleanValue() ? 10 : 50, 0.0F, 0.0F, 13);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy logoBoxPolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density logoBoxDensity = (Density) composer.consume(localDensity);
            LayoutDirection logoBoxLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration logoBoxViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function3 logoBoxContent = LayoutKt.materializerOf(logoBoxModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            image.ImageUrlBuilder.set(composer, logoBoxPolicy, setMeasurePolicy);
            image.ImageUrlBuilder.set(composer, logoBoxDensity, setDensity);
            image.ImageUrlBuilder.set(composer, logoBoxLayoutDirection, setLayoutDirection);
            image.ImageUrlBuilder.set(composer, logoBoxViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            compat.LayoutContent.start(0, logoBoxContent, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -2137368960);
            // The logo drawable is tinted with the primary colour, so its own colours are replaced
            // by that single hue.
            androidx.compose.ui.graphics.painter.Painter logoPainter = PainterResources_androidKt.painterResource(com.ixvevel.indiatimes.R.drawable.splash_img_logo, composer, 0);
            long primaryColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.colorPrimary, composer, 0);
            ColorFilter filter;
            // API 29 and later build the filter through the blend-mode helper. Older versions
            // build a PorterDuffColorFilter from the colour's ARGB int. The same mode value 5
            // feeds both paths.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = a1.BlendModeFilterHelper.INSTANCE.create(primaryColor, 5);
            } else {
                int argb = compat.ComposeCalls.toArgb(primaryColor);
                PorterDuff.Mode mode = compat.ComposeCalls.toPorterDuffMode(5);
                filter = new PorterDuffColorFilter(argb, mode);
            }
            // Whichever platform filter was chosen is wrapped so the Compose Image can take it as
            // a tint.
            androidx.compose.ui.graphics.ColorFilter tint = new androidx.compose.ui.graphics.ColorFilter(filter);
            float logoHorizontalPadding = 81;
            Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
            // The logo is padded 81 on left and right and fixed at height 80. "splash_img_logo" is
            // its content description.
            ImageKt.Image(logoPainter, "splash_img_logo", compat.ComposeCalls.height(image.ImageUrlBuilder.padding(Modifier.Companion, logoHorizontalPadding, 0.0F, logoHorizontalPadding, 0.0F, 10), 80), null, null, 0.0F, tint, composer, 440,
                    56);
            // Closes the logo box: first the two groups opened when its content started, then its
            // node, then the two groups opened before the node.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The content column centres its children vertically, fills the size and sits 30 below
            // the logo box.
            HorizontalOrVertical centerArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
            Intrinsics.checkNotNullParameter(fillMaxSize, "other");
            float contentPadding = 30;
            Modifier contentModifier = image.ImageUrlBuilder.padding(fillMaxSize, 0.0F, contentPadding, 0.0F, 0.0F, 13);
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(centerArrangement, startAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density contentDensity = (Density) composer.consume(localDensity);
            LayoutDirection contentLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration contentViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function3 contentColumn = LayoutKt.materializerOf(contentModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            image.ImageUrlBuilder.set(composer, contentPolicy, setMeasurePolicy);
            image.ImageUrlBuilder.set(composer, contentDensity, setDensity);
            image.ImageUrlBuilder.set(composer, contentLayoutDirection, setLayoutDirection);
            image.ImageUrlBuilder.set(composer, contentViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            compat.LayoutContent.start(0, contentColumn, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -1163856341);
            float verticalPadding = 20;
            // Weight 1 with fill true gives this column all the height left after the unweighted
            // card is measured. Its bottom padding of 20 keeps it clear of the card.
            Modifier welcomeModifier = ColumnScopeInstance.INSTANCE.weight(image.ImageUrlBuilder.padding(modifier, 0.0F, 0.0F, 0.0F, verticalPadding, 7), 1.0F, true);
            Alignment.Horizontal centerAlignment = Alignment.Companion.getCenterHorizontally();
            composer.startReplaceableGroup(-483455358);
            // Children of the welcome column are stacked from the top and centred horizontally.
            MeasurePolicy welcomePolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density welcomeDensity = (Density) composer.consume(localDensity);
            LayoutDirection welcomeLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration welcomeViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function3 welcomeColumn = LayoutKt.materializerOf(welcomeModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            image.ImageUrlBuilder.set(composer, welcomePolicy, setMeasurePolicy);
            image.ImageUrlBuilder.set(composer, welcomeDensity, setDensity);
            image.ImageUrlBuilder.set(composer, welcomeLayoutDirection, setLayoutDirection);
            image.ImageUrlBuilder.set(composer, welcomeViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            compat.LayoutContent.start(0, welcomeColumn, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -1163856341);
            // The mask is reduced to its bits 0xe and then has 0x40 set. For example, 0x7 becomes
            // 0x6 | 0x40 = 0x46.
            activity.showWelcomeContent(languageState, composer, changed & 0xe | 0x40);
            // The illustration fills the width, is padded 20 above and below, and scales with Fit.
            // Weight 1 lets it take whatever height the heading and description leave in the
            // welcome column.
            ImageKt.Image(PainterResources_androidKt.painterResource(com.ixvevel.indiatimes.R.drawable.change_langugae_theme, composer, 0), "change_language",
                    image.ImageUrlBuilder.padding(SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true), 1.0F), 0.0F, verticalPadding, 0.0F, verticalPadding, 5), null, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0F, null, composer, 24632,
                    104);
            // The description is localised for the current language state, padded 30 on left and
            // right, and drawn at 14 sp in the black_light colour.
            TextKt.Text(CoroutineScopeFactory.getLocalizedString(activity, languageState.getValue(), com.ixvevel.indiatimes.R.string.welcome_to_indiatimes_desc),
                    image.ImageUrlBuilder.padding(modifier, contentPadding, 0.0F, contentPadding, 0.0F, 10), ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.black_light, composer, 0),
                    TextUnitKt.getSp(14), null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.Companion.values().get(2), 0L, 0, false, 0, null, null, composer, 3120, 0,
                    65008);
            // Closes the welcome column's groups and node in reverse order of opening.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            float cornerRadius = 40;
            // Only the top two corners are rounded, both by 40.
            androidx.compose.foundation.shape.RoundedCornerShape cardShape = e0.RoundedShapes.topRounded(cornerRadius, cornerRadius);
            // The card spans the full width. Its content is a composable lambda carrying the
            // language container, change callback, mask, activity, language, user info and both
            // link callbacks.
            a2.Cards.card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), cardShape, 8, ComposableLambdaKt.composableLambda(composer, -1459497827, true, new LanguageSelectionContent(languageContainer, languageChange, changed, activity, languageState, globalUserInfoState, policyClick, termsAndCondition)), composer,
                    1769478, 28);
            // Closes the content column, then the outer column, each as two content groups, a node
            // and two outer groups.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Loader overlay while either login flow is busy
            if (showLoaderGlobal.getValue().booleanValue() || showLoaderLoginPopup.getValue().booleanValue()) {
                ProgressIndicatorKt.CircularProgressIndicator(TestTagKt.testTag(Modifier.Companion, "progressbar"), 0L, 0.0F, composer, 6, 6);
            }
            // Closes the root box's content groups, its node and the two groups opened before it.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
