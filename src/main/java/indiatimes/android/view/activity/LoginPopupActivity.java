/*
 * Shows a login popup built with Jetpack Compose. A tinted full-screen overlay holds a vertically
 * centred white card with a title row and close icon, a gradient sign-in button, and an outlined
 * "more options" button; once that is tapped, an e-mail login button and a sign-up link take its
 * place. The view model is built lazily through three provider lambdas that read the activity's
 * store, factory and creation extras. onCreate installs the composable, reads the isFromOnBoard
 * extra, initialises SsoManager and then observes loginEvent and loginState. The composable itself
 * watches showLoader to draw a progress spinner over the card.
 */
package indiatimes.android.view.activity;

import androidx.compose.ui.graphics.RectangleShapeKt;

import compat.ComposeCalls;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import util.ResourceUtils;
import common.CoroutineScopeFactory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.RowKt;

import app.content.LoginContentLambda;

import material.TextKt;

import indiatimes.android.viewModel.login.LoginPopUPViewModel;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocal;

import java.util.Locale;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;

public final class LoginPopupActivity extends app.content.BaseActivity {

    public static final int stable;
    /**
     * Creates the LoginPopUPViewModel on its first getValue call and returns that same instance
     * afterwards. The store, factory and extras come from the three provider lambdas, and none of
     * them runs before that first call.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * False unless the launching intent carries a true isFromOnBoard extra. It is assigned in
     * onCreate, so it holds false before then.
     */
    public boolean isFromOnBoard;
    /**
     * Starts another activity for a result. Each result is handed to a LoginPopupRoute bound to
     * this activity.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> activityLauncher;

    static {
        stable = 0;
    }

    public LoginPopupActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // The producers are passed as lambdas rather than values because the activity's
        // ViewModelStore and default factory cannot be used until the activity is attached to its
        // Application, which has not happened yet in the constructor.
        viewModelLazy = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginPopUPViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(this));
        // registerForActivityResult must be called before the activity reaches STARTED, and
        // registering here in the constructor meets that rule. A separate LoginPopupRoute instance
        // also observes loginEvent in onCreate.
        androidx.activity.result.ActivityResultLauncher launcher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new LoginPopupRoute(this));
        activityLauncher = launcher;
    }

    /**
     * Must not be called before onCreate, because the first call resolves the lazy value and so
     * reads the activity's store and factory. Both onCreate and the composable reach the view
     * model through here.
     */
    public final LoginPopUPViewModel getViewModel() {
        return (LoginPopUPViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Root composable passed to setContent. Its arity of 2 matches the composer and
        // change-flags arguments Compose passes to every composable lambda.
        final class ComposeContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer = (Composer) composerArg;
                // Skip recomposition when nothing changed
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean traceMarker = ComposerKt.isTraceInProgress();
                    // All of the UI lives in loginPopupContent, which is called with this activity
                    // so it can reach the view model and build its click lambdas.
                    LoginPopupActivity.loginPopupContent(LoginPopupActivity.this, composer, 8);
                }
                return kotlin.Unit.INSTANCE;
            }

            public ComposeContentLambda() {
                super(2);
            }
        }
        // The lambda is wrapped with a fixed key and tracking enabled so the runtime can recompose
        // it. setContent runs before the observers below are added; that order works because the
        // composable subscribes to showLoader on its own.
        compose.ContentSetter.setContent(this, ComposableLambdaKt.composableLambdaInstance(1872016808, true, new ComposeContentLambda()));
        Intent intent = getIntent();
        // A null intent and a missing extra both give false.
        isFromOnBoard = intent != null ? intent.getBooleanExtra("isFromOnBoard", false) : false;
        LoginPopupSsoInit callback = new LoginPopupSsoInit();
        // SSO setup runs before the view model observers are added. The callback object is handed
        // over and not kept in a field of this activity.
        app.sso.SsoManager.initialize(callback);
        // Both observers are bound to this activity's lifecycle. LiveData therefore delivers
        // values only while the activity is at least started, and drops the observers when it is
        // destroyed.
        getViewModel().loginEvent.observe(this, new LoginPopupRoute(this));
        getViewModel().loginState.observe(this, new AlertEventObserver(this));
    }

    /**
     * Emits the whole popup tree by hand through the Compose runtime. Every startReplaceableGroup,
     * startReusableNode and node emission below must be closed by the matching end call in reverse
     * order, or the slot table and the node tree get out of step. The nesting is: overlay Box,
     * centred Column, card Column, then a header Row, the gradient button Box and one of two
     * option branches, with the loader added last inside the overlay.
     */
    public static final void loginPopupContent(LoginPopupActivity activity, Composer parentComposer, int changed) {
        // The restart group lets this function be recomposed on its own. It is closed by
        // endRestartGroup at the very end.
        Composer composer = parentComposer.startRestartGroup(395225065);
        boolean traceMarker = ComposerKt.isTraceInProgress();
        MutableLiveData<Boolean> loadingData = activity.getViewModel().showLoader;
        Boolean initialValue = Boolean.FALSE;
        // observeAsState turns showLoader into Compose state that starts at false. Because its
        // value is read near the end of this function, each new LiveData value recomposes this
        // scope and shows or hides the spinner.
        State loadingState = LiveDataAdapterKt.observeAsState(loadingData, initialValue, composer, 0);
        composer.startReplaceableGroup(-492369756);
        Object rememberedState = composer.rememberedValue();
        Object emptySlot = Composer.Companion.getEmpty();
        // On the first composition the slot is empty, so a false MutableState is created and
        // stored. Later recompositions get the same object back, which keeps the flag across
        // recomposition but not across activity recreation.
        if (rememberedState == emptySlot) {
            rememberedState = SnapshotStateKt.mutableStateOf(initialValue, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedState);
        }
        composer.endReplaceableGroup();
        // Becomes true once "more options" is tapped; then the e-mail options are shown
        MutableState showEmailOptions = (MutableState) rememberedState;
        // Empty modifier used as the base of every chain that does not start from fillMaxSize.
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier fillMaxSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
        // Overlay background: a colour parsed from a hex string and converted to a Compose colour,
        // drawn as a plain rectangle over the full screen.
        androidx.compose.ui.Modifier overlayModifier = ComposeCalls.background(fillMaxSize, ColorKt.Color(Color.parseColor("#80000000")), RectangleShapeKt.getRectangleShape());
        composer.startReplaceableGroup(733328855);
        androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
        // Box layout for the overlay, with children placed at top-start and minimum constraints
        // not propagated. The loader positions itself inside it through its own centre alignment.
        MeasurePolicy overlayPolicy = layout.Boxes.rememberBoxMeasurePolicy(topStart, false, composer);
        composer.startReplaceableGroup(-1323940314);
        CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
        // Density, layout direction and view configuration are read from composition locals here.
        // They are read again for every later node before that node's setters run.
        androidx.compose.ui.unit.Density overlayDensity = (androidx.compose.ui.unit.Density) composer.consume(localDensity);
        CompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
        androidx.compose.ui.unit.LayoutDirection overlayDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(localLayoutDirection);
        CompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
        ViewConfiguration overlayConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
        Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        kotlin.jvm.functions.Function3 overlayContent = androidx.compose.ui.layout.LayoutKt.materializerOf(overlayModifier);
        // Node emission is only valid with a runtime Applier; otherwise composition stops here
        // with an exception.
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ResourceUtils.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // Inserting is true on the first composition, so the node is created. On recomposition the
        // existing node is reused instead.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        // The measure policy and the three locals are written onto the node, in the same order for
        // every node below.
        graphics.LayoutHelpers.set(composer, overlayPolicy, setMeasurePolicy);
        Function2 setDensity = androidx.compose.ui.node.ComposeUiNode.Companion.getSetDensity();
        graphics.LayoutHelpers.set(composer, overlayDensity, setDensity);
        Function2 setLayoutDirection = androidx.compose.ui.node.ComposeUiNode.Companion.getSetLayoutDirection();
        graphics.LayoutHelpers.set(composer, overlayDirection, setLayoutDirection);
        Function2 setViewConfiguration = androidx.compose.ui.node.ComposeUiNode.Companion.getSetViewConfiguration();
        graphics.LayoutHelpers.set(composer, overlayConfiguration, setViewConfiguration);
        composer.enableReusing();
        // Applies the overlay modifier chain, full size plus background, to the node just emitted.
        overlayContent.invoke(compat.ComposeValues.skippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-2137368960);
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical centerArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
        composer.startReplaceableGroup(-483455358);
        androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
        // The outer column centres its children vertically and aligns them at the start. Because
        // it fills the screen, the card ends up vertically centred inside the overlay.
        MeasurePolicy columnPolicy = layout.Columns.columnMeasurePolicy(centerArrangement, startAlignment, composer);
        composer.startReplaceableGroup(-1323940314);
        androidx.compose.ui.unit.Density columnDensity = (androidx.compose.ui.unit.Density) composer.consume(localDensity);
        androidx.compose.ui.unit.LayoutDirection columnDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(localLayoutDirection);
        ViewConfiguration columnConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
        kotlin.jvm.functions.Function3 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(fillMaxSize);
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ResourceUtils.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        graphics.LayoutHelpers.set(composer, columnPolicy, setMeasurePolicy);
        graphics.LayoutHelpers.set(composer, columnDensity, setDensity);
        graphics.LayoutHelpers.set(composer, columnDirection, setLayoutDirection);
        graphics.LayoutHelpers.set(composer, columnConfiguration, setViewConfiguration);
        composer.enableReusing();
        columnContent.invoke(compat.ComposeValues.skippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-1163856341);
        long white = graphics.ComposeColor.white;
        float cornerRadius = 8;
        // Card background: white, with the two top corners rounded by 8, at full width. The
        // background comes before the padding in the chain, so the white area also covers the
        // padding.
        androidx.compose.ui.Modifier cardBackground = SizeKt.fillMaxWidth(ComposeCalls.background(modifier, white, shapes.RoundedCornerShapes.roundedTop(cornerRadius, cornerRadius)), 1.0F);
        // contentSpacing (30) is used three times: as the card padding, as the gap under the
        // header, and as the first padding value of the gradient button.
        float contentSpacing = 30;
        androidx.compose.ui.Modifier cardModifier = graphics.LayoutHelpers.padding(cardBackground, contentSpacing);
        composer.startReplaceableGroup(-483455358);
        // Card children stack from the top with start alignment.
        MeasurePolicy cardPolicy = layout.Columns.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), startAlignment, composer);
        composer.startReplaceableGroup(-1323940314);
        androidx.compose.ui.unit.Density cardDensity = (androidx.compose.ui.unit.Density) composer.consume(localDensity);
        androidx.compose.ui.unit.LayoutDirection cardDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(localLayoutDirection);
        ViewConfiguration cardConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
        kotlin.jvm.functions.Function3 cardContent = androidx.compose.ui.layout.LayoutKt.materializerOf(cardModifier);
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ResourceUtils.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        graphics.LayoutHelpers.set(composer, cardPolicy, setMeasurePolicy);
        graphics.LayoutHelpers.set(composer, cardDensity, setDensity);
        graphics.LayoutHelpers.set(composer, cardDirection, setLayoutDirection);
        graphics.LayoutHelpers.set(composer, cardConfiguration, setViewConfiguration);
        composer.enableReusing();
        cardContent.invoke(compat.ComposeValues.skippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-1163856341);
        androidx.compose.ui.Modifier headerModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        composer.startReplaceableGroup(693286680);
        // The header row lays the title and the close icon side by side from the start, centred
        // vertically, across the full width.
        MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        androidx.compose.ui.unit.Density headerDensity = (androidx.compose.ui.unit.Density) composer.consume(localDensity);
        androidx.compose.ui.unit.LayoutDirection headerDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(localLayoutDirection);
        ViewConfiguration headerConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
        kotlin.jvm.functions.Function3 headerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(headerModifier);
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ResourceUtils.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        graphics.LayoutHelpers.set(composer, headerPolicy, setMeasurePolicy);
        graphics.LayoutHelpers.set(composer, headerDensity, setDensity);
        graphics.LayoutHelpers.set(composer, headerDirection, setLayoutDirection);
        graphics.LayoutHelpers.set(composer, headerConfiguration, setViewConfiguration);
        composer.enableReusing();
        headerContent.invoke(compat.ComposeValues.skippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-678309503);
        // Title text: 14 sp, bold, black, with 0.15 em letter spacing, read from resources on each
        // composition.
        String title = ResourceUtils.stringResource(com.ixvevel.indiatimes.R.string.login_popup_title, composer);
        long black = graphics.ComposeColor.black;
        androidx.compose.ui.Modifier titleModifier = graphics.TextModifiers.titleModifier(modifier);
        androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
        long titleSize = compat.ComposeSupport.sp(14);
        long titleSpacing = compat.ComposeSupport.em(0.15);
        TextKt.Text(title, titleModifier, black, titleSize, null, bold, androidx.compose.ui.text.font.FontFamily.Companion.getDefault(), titleSpacing, null, null, 0L, 0, false, 0, null, null, composer, 12782976, 0, 65296);
        // Close icon; a tap runs LoginFinishLambda with this activity.
        ImageKt.Image(compat.ComposeSupport.painterResource(com.ixvevel.indiatimes.R.drawable.icon_recent_cross, composer), "icon_recent_cross",
                foundation.Clickables.clickable(modifier, new app.content.LoginFinishLambda(activity)), null, null, 0.0F, null, composer, 56, 120);
        // Closes the header row's content groups, its node and the two groups opened before the
        // node.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Gap of contentSpacing between the header and the gradient button.
        helper.ComposeWidgets.spacer(ComposeCalls.height(modifier, contentSpacing), composer, 6);
        graphics.ComposeColor[] gradientColors = new graphics.ComposeColor[2];
        long darkBlue = ColorKt.Color(Color.parseColor("#3b5998"));
        gradientColors[0] = new graphics.ComposeColor(darkBlue);
        long lightBlue = ColorKt.Color(Color.parseColor("#5a80d1"));
        gradientColors[1] = new graphics.ComposeColor(lightBlue);
        // Horizontal gradient across the two colours of the list, both parsed from hex strings.
        androidx.compose.ui.graphics.Brush facebookBrush = graphics.Brush.Companion.horizontalGradient(kotlin.collections.CollectionsKt.listOf(gradientColors));
        float buttonRadius = 31;
        androidx.compose.ui.Modifier facebookBackground = SizeKt.fillMaxWidth(BackgroundKt.background(modifier, facebookBrush, shapes.RoundedCornerShapes.rounded(buttonRadius), 1.0F), 1.0F);
        float buttonHeight = 63;
        // Gradient button modifier chain, in order: a pill background with corner 31 and full
        // width, then height 63, then padding with contentSpacing as the first value and zeros for
        // the rest, and last a click that runs LoginViewModelLambda with this activity. Reordering
        // the chain changes which area gets drawn and which area responds to taps.
        androidx.compose.ui.Modifier facebookModifier = foundation.Clickables.clickable(graphics.LayoutHelpers.paddingWithDefaults(ComposeCalls.height(facebookBackground, buttonHeight), contentSpacing, 0.0F, 0.0F, 0.0F, 14), new app.content.LoginViewModelLambda(activity));
        composer.startReplaceableGroup(733328855);
        MeasurePolicy facebookPolicy = layout.Boxes.rememberBoxMeasurePolicy(topStart, false, composer);
        composer.startReplaceableGroup(-1323940314);
        androidx.compose.ui.unit.Density facebookDensity = (androidx.compose.ui.unit.Density) composer.consume(localDensity);
        androidx.compose.ui.unit.LayoutDirection facebookDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(localLayoutDirection);
        ViewConfiguration facebookConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
        kotlin.jvm.functions.Function3 facebookContent = androidx.compose.ui.layout.LayoutKt.materializerOf(facebookModifier);
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ResourceUtils.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        graphics.LayoutHelpers.set(composer, facebookPolicy, setMeasurePolicy);
        graphics.LayoutHelpers.set(composer, facebookDensity, setDensity);
        graphics.LayoutHelpers.set(composer, facebookDirection, setLayoutDirection);
        graphics.LayoutHelpers.set(composer, facebookConfiguration, setViewConfiguration);
        composer.enableReusing();
        facebookContent.invoke(compat.ComposeValues.skippableUpdater(composer), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-2137368960);
        androidx.compose.ui.graphics.painter.Painter facebookIcon = compat.ComposeSupport.painterResource(com.ixvevel.indiatimes.R.drawable.login_facebook, composer);
        androidx.compose.ui.Alignment centerStart = androidx.compose.ui.Alignment.Companion.getCenterStart();
        Function1 iconInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        // The icon is pinned to the centre-start of the button box through BoxChildData.
        ImageKt.Image(facebookIcon, "login_facebook", new layout.BoxChildData(centerStart, false), null, null, 0.0F, null, composer, 56, 120);
        // Upper-cased with Locale.ROOT so the label does not depend on the device locale. Under a
        // Turkish locale, for example, 'i' would otherwise become a dotted capital İ.
        String facebookLabel = ResourceUtils.stringResource(com.ixvevel.indiatimes.R.string.facebook, composer).toUpperCase(Locale.ROOT);
        androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
        Function1 labelInspectorInfo = InspectableValueKt.getNoInspectorInfo();
        // Label centred in the box: 16 sp, bold, white, with 0.1 em spacing. It is emitted after
        // the icon, so it draws over it.
        TextKt.Text(facebookLabel, new layout.BoxChildData(center, false), white, compat.ComposeSupport.sp(16), null, bold, null, compat.ComposeSupport.em(0.1), null, null, 0L, 0, false, 0,
                null, null, composer, 12782976, 0, 65360);
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Each branch sits in its own replaceable group that is opened whether or not the branch
        // runs. Toggling showEmailOptions therefore swaps only one group's content, without
        // shifting the slots that follow.
        composer.startReplaceableGroup(-935646425);
        if (!(Boolean) showEmailOptions.getValue()) {
            helper.ComposeWidgets.spacer(ComposeCalls.height(modifier, 20), composer, 6);
            // A full-width outlined button with the same 63 height as the gradient button.
            androidx.compose.ui.Modifier moreOptionsSize = ComposeCalls.height(SizeKt.fillMaxWidth(modifier, 1.0F), buttonHeight);
            long borderColor = helper.ComposeWidgets.colorResource(com.ixvevel.indiatimes.R.color.off_black, composer);
            androidx.compose.ui.graphics.Shape buttonShape = shapes.RoundedCornerShapes.rounded(buttonRadius);
            androidx.compose.ui.graphics.SolidColor borderBrush = compat.ComposeValues.solidColor(borderColor);
            // Border of width 1 in the off_black colour, following the same pill shape as the
            // gradient button.
            androidx.compose.ui.Modifier moreOptionsBorder = androidx.compose.ui.ComposedModifierKt.composed(moreOptionsSize, InspectableValueKt.getNoInspectorInfo(), new foundation.BorderFactory(1, borderBrush, buttonShape));
            composer.startReplaceableGroup(1157296644);
            // The click lambda is rebuilt only on the first pass or when the state object differs
            // from the last composition, so recompositions reuse one instance.
            boolean stateChanged = composer.changed(showEmailOptions);
            Object clickAction = composer.rememberedValue();
            if (stateChanged || clickAction == emptySlot) {
                clickAction = new app.content.BooleanStateLambda(showEmailOptions);
                composer.updateRememberedValue(clickAction);
            }
            composer.endReplaceableGroup();
            // The state write made by this lambda recomposes this function, which then skips this
            // branch and runs the e-mail branch below.
            androidx.compose.ui.Modifier moreOptionsModifier = foundation.Clickables.clickable(moreOptionsBorder, (kotlin.jvm.functions.Function0) clickAction);
            composer.startReplaceableGroup(733328855);
            MeasurePolicy moreOptionsPolicy = layout.Boxes.rememberBoxMeasurePolicy(topStart, false, composer);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.ui.unit.Density moreOptionsDensity = (androidx.compose.ui.unit.Density) composer.consume(localDensity);
            androidx.compose.ui.unit.LayoutDirection moreOptionsDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration moreOptionsConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            kotlin.jvm.functions.Function3 moreOptionsContent = androidx.compose.ui.layout.LayoutKt.materializerOf(moreOptionsModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ResourceUtils.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            graphics.LayoutHelpers.set(composer, moreOptionsPolicy, setMeasurePolicy);
            graphics.LayoutHelpers.set(composer, moreOptionsDensity, setDensity);
            graphics.LayoutHelpers.set(composer, moreOptionsDirection, setLayoutDirection);
            graphics.LayoutHelpers.set(composer, moreOptionsConfiguration, setViewConfiguration);
            composer.enableReusing();
            moreOptionsContent.invoke(compat.ComposeValues.skippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-2137368960);
            String moreOptionsLabel = ResourceUtils.stringResource(com.ixvevel.indiatimes.R.string.login_popup_more_options, composer);
            Function1 moreOptionsInspectorInfo = InspectableValueKt.getNoInspectorInfo();
            layout.BoxChildData moreOptionsAlign = new layout.BoxChildData(center, false);
            long moreOptionsSizeSp = compat.ComposeSupport.sp(16);
            long moreOptionsSpacing = compat.ComposeSupport.em(0.1);
            // Label centred in the box: 16 sp, bold, in a colour parsed from a hex string.
            TextKt.Text(moreOptionsLabel, moreOptionsAlign, ColorKt.Color(Color.parseColor("#ADBBC3")), moreOptionsSizeSp, null, bold, null, moreOptionsSpacing, null, null, 0L, 0, false, 0,
                    null, null, composer, 12782592, 0, 65360);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-1779629200);
        if ((Boolean) showEmailOptions.getValue()) {
            // The 80 gap places the e-mail button further below the gradient button than the 20
            // gap used for the more-options button.
            helper.ComposeWidgets.spacer(ComposeCalls.height(modifier, 80), composer, 6);
            androidx.compose.ui.Modifier emailSize = ComposeCalls.height(SizeKt.fillMaxWidth(modifier, 1.0F), buttonHeight);
            long emailBorderColor = helper.ComposeWidgets.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer);
            androidx.compose.ui.graphics.Shape emailShape = shapes.RoundedCornerShapes.rounded(buttonRadius);
            androidx.compose.ui.graphics.SolidColor emailBrush = compat.ComposeValues.solidColor(emailBorderColor);
            // Outlined e-mail button with an app_color border; a tap runs LoginLaunchLambda with
            // this activity.
            androidx.compose.ui.Modifier emailModifier = foundation.Clickables.clickable(androidx.compose.ui.ComposedModifierKt.composed(emailSize, InspectableValueKt.getNoInspectorInfo(), new foundation.BorderFactory(1, emailBrush, emailShape)), new app.content.LoginLaunchLambda(activity));
            composer.startReplaceableGroup(733328855);
            MeasurePolicy emailPolicy = layout.Boxes.rememberBoxMeasurePolicy(topStart, false, composer);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.ui.unit.Density emailDensity = (androidx.compose.ui.unit.Density) composer.consume(localDensity);
            androidx.compose.ui.unit.LayoutDirection emailDirection = (androidx.compose.ui.unit.LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration emailConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            kotlin.jvm.functions.Function3 emailContent = androidx.compose.ui.layout.LayoutKt.materializerOf(emailModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ResourceUtils.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            graphics.LayoutHelpers.set(composer, emailPolicy, setMeasurePolicy);
            graphics.LayoutHelpers.set(composer, emailDensity, setDensity);
            graphics.LayoutHelpers.set(composer, emailDirection, setLayoutDirection);
            graphics.LayoutHelpers.set(composer, emailConfiguration, setViewConfiguration);
            composer.enableReusing();
            emailContent.invoke(compat.ComposeValues.skippableUpdater(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-2137368960);
            String emailLabel = ResourceUtils.stringResource(com.ixvevel.indiatimes.R.string.login_with_email_title, composer);
            Function1 emailInspectorInfo = InspectableValueKt.getNoInspectorInfo();
            // Label in app_color, centred in the box.
            TextKt.Text(emailLabel, new layout.BoxChildData(center, false), helper.ComposeWidgets.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer), compat.ComposeSupport.sp(16), null,
                    bold, null, compat.ComposeSupport.em(0.1), null, null, 0L, 0, false, 0, null, null, composer, 12782592, 0, 65360);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            float signUpSpacing = 20;
            helper.ComposeWidgets.spacer(ComposeCalls.height(modifier, signUpSpacing), composer, 6);
            // Sign-up link: full width, with 20 as the second padding value, 12 sp, bold, in
            // app_color, and alignment taken as index 2 of TextAlign.values(). A tap runs
            // LoginLaunchNoFlagLambda with this activity.
            TextKt.Text(ResourceUtils.stringResource(com.ixvevel.indiatimes.R.string.sign_up_with_email, composer),
                    foundation.Clickables.clickable(graphics.LayoutHelpers.paddingWithDefaults(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, signUpSpacing, 0.0F, 0.0F, 13), new app.content.LoginLaunchNoFlagLambda(activity)),
                    helper.ComposeWidgets.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer), compat.ComposeSupport.sp(12), null, bold, null, compat.ComposeSupport.em(0.1),
                    null, androidx.compose.ui.text.style.TextAlign.Companion.values().get(2), 0L, 0, false, 0, null, null, composer, 12782592, 0, 64848);
        }
        // Closes the e-mail branch group, then the card column's groups and node, then the outer
        // column's groups and node. The overlay box stays open so the loader can still be added to
        // it.
        composer.endReplaceableGroup();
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
        // The spinner is added after the column inside the overlay box, so it draws on top of the
        // card, centred, and only while showLoader is true.
        if ((Boolean) loadingState.getValue()) {
            Function1 progressInspectorInfo = InspectableValueKt.getNoInspectorInfo();
            material.ProgressIndicators.circular(new layout.BoxChildData(center, false), 0L, 0.0F, composer, 0, 6);
        }
        // Closes the overlay box's content groups, its node and the two groups opened before the
        // node.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // endRestartGroup returns null when there is nothing to restart. Otherwise, storing
        // LoginContentLambda lets the runtime rerun this function with the same activity and
        // change flags.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new LoginContentLambda(activity, changed));
        }
    }
}
