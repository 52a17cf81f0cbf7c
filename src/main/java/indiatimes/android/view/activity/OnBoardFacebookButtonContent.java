/*
 * Draws the inside of the on-boarding Facebook button as a Compose lambda that takes a Composer
 * and change flags. A box of fixed height, not stretched to full width, holds a row with a tinted
 * Facebook icon followed by a localized label. The box and row layout nodes are emitted by hand,
 * so each group and node opened on the way in is closed in reverse at the end. The label reads the
 * shared facebookText state during composition, so a changed value makes Compose run this body
 * again.
 */
package indiatimes.android.view.activity;

import graphics.BlendModeColorFilterHelper;
import compat.ComposeCalls;
import graphics.LayoutHelpers;

import common.ComposerErrors;
import common.CoroutineScopeFactory;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;

import material.TextKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.State;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;

import content.LayoutContent;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;


import androidx.compose.foundation.ImageKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class OnBoardFacebookButtonContent extends Lambda implements Function2 {
    /**
     * Given to the localization helper along with the state's text.
     */
    public final OnBoardWithLanguageSelectionActivity activity;
    /**
     * Its value is read inside the body, so every run sees the latest text rather than a copy
     * taken at construction.
     */
    public final State<String> facebookText;

    /**
     * super(2) sets the arity the Kotlin Lambda base reports; the state argument precedes the
     * activity here.
     */
    public OnBoardFacebookButtonContent(State facebookText, OnBoardWithLanguageSelectionActivity activity) {
        super(2);
        this.activity = activity;
        this.facebookText = facebookText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked flags equal 2 and skipping is allowed, the composer keeps the earlier
        // output and nothing below runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion modifier = Modifier.Companion;
            // Only a height of 50 is set through the helper, so this box's width is not forced,
            // unlike the full-width email button.
            Modifier boxModifier = ComposeCalls.height(modifier, 50);
            composer.startReplaceableGroup(733328855);
            // Centers its child; false is the propagateMinConstraints flag, so the child keeps its
            // own minimum size.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // These local references are consumed again for the row node below.
            CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer.consume(localDensity);
            CompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            CompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            Function3 boxContent = LayoutKt.materializerOf(boxModifier);
            // Nodes can only be emitted into a Applier; invalidApplier is expected to throw,
            // and throw null only satisfies the compiler.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on recomposition the node already
            // at this position is taken.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Setters are looked up once and applied to both the box and the row.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            LayoutHelpers.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            LayoutHelpers.set(composer, density, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            LayoutHelpers.set(composer, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            LayoutHelpers.set(composer, viewConfiguration, setViewConfiguration);
            composer.enableReusing();
            // The box's modifier is applied through emitContent, and the row that follows is
            // emitted as the box's content.
            LayoutContent.emitContent(0, boxContent, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -2137368960);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            // Start arrangement with vertical centering keeps the icon and label side by side on
            // one line.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density2 = (Density) composer.consume(localDensity);
            LayoutDirection layoutDirection2 = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) composer.consume(localViewConfiguration);
            // The bare modifier leaves the row without size or padding of its own.
            Function3 rowContent = LayoutKt.materializerOf(modifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // The same setters now receive the row's policy and the locals read for it.
            LayoutHelpers.set(composer, rowPolicy, setMeasurePolicy);
            LayoutHelpers.set(composer, density2, setDensity);
            LayoutHelpers.set(composer, layoutDirection2, setLayoutDirection);
            LayoutHelpers.set(composer, viewConfiguration2, setViewConfiguration);
            composer.enableReusing();
            LayoutContent.emitContent(0, rowContent, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -678309503);
            Painter painter = PainterResources_androidKt.painterResource(com.ixvevel.indiatimes.R.drawable.ic_fb_dark, composer, 0);
            int colorRes = com.ixvevel.indiatimes.R.color.colorPrimary;
            long tint = ColorResources_androidKt.colorResource(colorRes, composer, 0);
            // From API 29 the helper builds a blend-mode filter from the Compose color; below that
            // a PorterDuffColorFilter is made from the ARGB int, using the same mode code 5 on
            // both paths.
            ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterHelper.INSTANCE.createFilter(tint, 5) : new PorterDuffColorFilter(ComposeCalls.toArgb(tint), ComposeCalls.toPorterDuffMode(5));
            // ic_fb_dark is passed as the content description, and the platform filter is wrapped
            // in a Compose ColorFilter.
            ImageKt.Image(painter, "ic_fb_dark", null, null, null, 0.0f, new androidx.compose.ui.graphics.ColorFilter(filter), composer, 56, 60);
            // Label from the helper with the activity, the state's text and the facebook resource,
            // drawn in black at 16 sp with medium weight; it passes null where the email label
            // passes a padded modifier.
            TextKt.Text(CoroutineScopeFactory.getLocalizedString(this.activity, this.facebookText.getValue(), com.ixvevel.indiatimes.R.string.facebook), null, ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.black, composer, 0), TextUnitKt.getSp(16), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199680, 0, 65490);
            // Closes in reverse order: the first endNode ends the row and the second the box; the
            // starts and ends above and here must stay paired.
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

        // Unit is the required result of a Unit-returning Kotlin function.
        return Unit.INSTANCE;
    }
}
