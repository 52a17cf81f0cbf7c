package indiatimes.android.view.activity;

import graphics.BlendModeFilterHelper;
import graphics.BlendModes;
import graphics.ComposeColorFilter;
import graphics.ImageUrlBuilder;

import common.AlertHelper;
import common.ComposerErrors;
import common.CoroutineScopeFactory;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import layout.Arrangements;
import layout.BoxLayout;
import layout.RowLayout;
import layout.SizeModifiers;

import material.TextComponents;

import unit.Density;
import unit.Direction;

import runtime.ComposerApi;
import runtime.ComposerState;
import runtime.ComposerUpdater;
import runtime.CompositionLocalKey;
import runtime.NodeApplier;
import runtime.ValueState;

import measure.LayoutPolicy;
import measure.ModifierMaterializer;

import node.LayoutTreeNode;
import node.UiNode;

import composable.ComposableContent;

import content.LayoutContent;

import painter.ImagePainter;

import colors.ColorResources;

import text.TextWeight;

import ui.Alignments;
import ui.BiasPosition;
import ui.UiModifier;

import resources.FragmentNavigation;

import foundation.ImageComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Content of the Facebook sign-in button: a 50-high box holding a row with a tinted Facebook icon
 * and a localized label.
 */
public final class OnBoardFacebookButtonContent extends Lambda implements Function2 {
    public final OnBoardWithLanguageSelectionActivity activity;
    public final ValueState<String> facebookText;

    public OnBoardFacebookButtonContent(ValueState facebookText, OnBoardWithLanguageSelectionActivity activity) {
        super(2);
        this.activity = activity;
        this.facebookText = facebookText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerApi composer = (ComposerApi) obj;
        // Bit 1 of the change mask set with bits 0 and 3 clear means no input changed; if skipping
        // is allowed, the previous output is kept.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposerState.Marker marker = ComposerState.MARKER;
            BiasPosition center = Alignments.Defaults.CENTER;
            UiModifier.Empty modifier = UiModifier.Empty.INSTANCE;
            // Only the height is fixed here, so the box wraps its width rather than filling it,
            // unlike the email button.
            UiModifier boxModifier = SizeModifiers.height(modifier, 50);
            // Each group or node opened here is closed at the bottom in reverse order; adding or
            // removing one call unbalances the composer.
            composer.startReplaceableGroup(733328855);
            LayoutPolicy boxPolicy = BoxLayout.boxMeasurePolicy(center, false, composer);
            composer.startReplaceableGroup(-1323940314);
            CompositionLocalKey localDensity = CompositionLocalsKt.LocalDensity;
            Density density = (Density) composer.consume(localDensity);
            CompositionLocalKey localLayoutDirection = CompositionLocalsKt.LocalLayoutDirection;
            Direction layoutDirection = (Direction) composer.consume(localLayoutDirection);
            CompositionLocalKey localViewConfiguration = CompositionLocalsKt.LocalViewConfiguration;
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            LayoutTreeNode.Constructor constructor = UiNode.Companion.CONSTRUCTOR;
            ComposableContent boxContent = ModifierMaterializer.materialize(boxModifier);
            // Nodes can only be emitted into a NodeApplier; invalidApplier is expected to throw,
            // and throw null only satisfies the compiler.
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A node is created on first insertion and reused later; the setters below run on both
            // paths.
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reuse is disabled while node properties are set and turned back on before children
            // are emitted.
            composer.disableReusing();
            UiNode.Companion.MeasurePolicySetter setMeasurePolicy = UiNode.Companion.SET_MEASURE_POLICY;
            ImageUrlBuilder.set(composer, boxPolicy, setMeasurePolicy);
            UiNode.Companion.DensitySetter setDensity = UiNode.Companion.SET_DENSITY;
            ImageUrlBuilder.set(composer, density, setDensity);
            UiNode.Companion.LayoutDirectionSetter setLayoutDirection = UiNode.Companion.SET_LAYOUT_DIRECTION;
            ImageUrlBuilder.set(composer, layoutDirection, setLayoutDirection);
            UiNode.Companion.ViewConfigurationSetter setViewConfiguration = UiNode.Companion.SET_VIEW_CONFIGURATION;
            ImageUrlBuilder.set(composer, viewConfiguration, setViewConfiguration);
            composer.enableReusing();
            LayoutContent.emitContent(0, boxContent, new ComposerUpdater<>(composer), composer, 2058660585, -2137368960);
            BiasPosition.Vertical centerVertically = Alignments.Defaults.CENTER_VERTICALLY;
            composer.startReplaceableGroup(693286680);
            LayoutPolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.START, centerVertically, composer);
            composer.startReplaceableGroup(-1323940314);
            Density density2 = (Density) composer.consume(localDensity);
            Direction layoutDirection2 = (Direction) composer.consume(localLayoutDirection);
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) composer.consume(localViewConfiguration);
            ComposableContent rowContent = ModifierMaterializer.materialize(modifier);
            if (!(composer.getApplier() instanceof NodeApplier)) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            ImageUrlBuilder.set(composer, rowPolicy, setMeasurePolicy);
            ImageUrlBuilder.set(composer, density2, setDensity);
            ImageUrlBuilder.set(composer, layoutDirection2, setLayoutDirection);
            ImageUrlBuilder.set(composer, viewConfiguration2, setViewConfiguration);
            composer.enableReusing();
            LayoutContent.emitContent(0, rowContent, new ComposerUpdater<>(composer), composer, 2058660585, -678309503);
            ImagePainter painter = FragmentNavigation.loadPainter(com.ixvevel.indiatimes.R.drawable.ic_fb_dark, composer);
            int colorRes = com.ixvevel.indiatimes.R.color.colorPrimary;
            long tint = ColorResources.colorResource(colorRes, composer);
            // From API 29 the filter is built from a blend mode; older devices use PorterDuff with
            // the same mode code 5 converted.
            ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? BlendModeFilterHelper.INSTANCE.createFilter(tint, 5) : new PorterDuffColorFilter(AlertHelper.toArgb(tint), BlendModes.toPorterDuffMode(5));
            ImageComponents.image(painter, "ic_fb_dark", null, null, null, 0.0f, new ComposeColorFilter(filter), composer, 56, 60);
            // The label has no padding modifier, so it sits right next to the icon; its text is
            // localized against the facebook string resource.
            TextComponents.text(CoroutineScopeFactory.getLocalizedString(this.activity, this.facebookText.getValue(), com.ixvevel.indiatimes.R.string.facebook), null, ColorResources.colorResource(com.ixvevel.indiatimes.R.color.black, composer), FragmentNavigation.toSp(16), null, TextWeight.LABEL, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199680, 0, 65490);
            // Row groups and node close first, then the box's, in reverse of the order they were
            // opened.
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
        }

        return Unit.INSTANCE;
    }
}
