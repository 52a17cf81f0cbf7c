/*
 * Draws the inside of the on-boarding email button as a Compose lambda called with a Composer and
 * change flags. It emits a full-width box of fixed height, and the box holds a row with a tinted
 * email icon followed by a localized label. The box and row layout nodes are emitted by hand, so
 * every group and node opened on the way in must be closed, in reverse order, at the end. The
 * label is built from the shared emailText state while composing, so a new value in that state
 * makes Compose run this body again.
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
import androidx.compose.foundation.layout.SizeKt;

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

public final class OnBoardEmailButtonContent extends Lambda implements Function2 {
    /**
     * Passed to the localization helper together with the state's text; nothing else here uses it.
     */
    public final OnBoardWithLanguageSelectionActivity activity;
    /**
     * Read inside the body rather than copied at construction, so each run of the body sees the
     * state's current text.
     */
    public final State<String> emailText;

    /**
     * super(2) gives the Kotlin Lambda base an arity of two, matching the Composer and flags
     * arguments; note that the state comes before the activity in this parameter list.
     */
    public OnBoardEmailButtonContent(State emailText, OnBoardWithLanguageSelectionActivity activity) {
        super(2);
        this.activity = activity;
        this.emailText = emailText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked flags equal 2 and the composer reports it may skip, the earlier output
        // is kept and none of the emission below runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            Alignment center = Alignment.Companion.getCenter();
            Modifier.Companion modifier = Modifier.Companion;
            // The box fills the full width (fraction 1.0) and gets a height of 50 through the
            // ComposeCalls helper; the Facebook button's box sets only the height.
            Modifier boxModifier = ComposeCalls.height(SizeKt.fillMaxWidth(modifier, 1.0F), 50);
            composer.startReplaceableGroup(733328855);
            // Children are centered in the box; false is the Compose propagateMinConstraints flag,
            // so the box's minimum size is not forced onto its child.
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals so the
            // new node gets the ambient values; the same local references are consumed again for
            // the row.
            CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer.consume(localDensity);
            CompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            CompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            // One node constructor serves both the box node and the row node.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Turns the box modifier into the content function that emitContent later applies to
            // the node.
            Function3 boxContent = LayoutKt.materializerOf(boxModifier);
            // Nodes can only be emitted into a Applier; invalidApplier is expected to throw,
            // and throw null only satisfies the compiler.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // Inserting means this is the first composition at this spot, so a new layout node is
            // built from the constructor; on later runs the node already there is used instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Each node setter is fetched once here and reused for the row node further down.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            LayoutHelpers.set(composer, boxPolicy, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            LayoutHelpers.set(composer, density, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            LayoutHelpers.set(composer, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            LayoutHelpers.set(composer, viewConfiguration, setViewConfiguration);
            composer.enableReusing();
            // Hands the box's materialized modifier, an updater and two group keys to emitContent;
            // the row emitted next becomes the box's content.
            LayoutContent.emitContent(0, boxContent, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -2137368960);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            composer.startReplaceableGroup(693286680);
            // The row lays its children out from the start edge and centers them vertically, so
            // the icon and label sit in one line.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density density2 = (Density) composer.consume(localDensity);
            LayoutDirection layoutDirection2 = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration viewConfiguration2 = (ViewConfiguration) composer.consume(localViewConfiguration);
            // The row's modifier is the bare companion, so it adds no size or padding of its own.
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
            // The setters fetched for the box are applied again, this time with the row's measure
            // policy and the values read for it.
            LayoutHelpers.set(composer, rowPolicy, setMeasurePolicy);
            LayoutHelpers.set(composer, density2, setDensity);
            LayoutHelpers.set(composer, layoutDirection2, setLayoutDirection);
            LayoutHelpers.set(composer, viewConfiguration2, setViewConfiguration);
            composer.enableReusing();
            LayoutContent.emitContent(0, rowContent, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -678309503);
            // Icon and tint both come from app resources, so they follow the active theme and
            // configuration.
            Painter painter = PainterResources_androidKt.painterResource(com.ixvevel.indiatimes.R.drawable.ic_email, composer, 0);
            int colorRes = com.ixvevel.indiatimes.R.color.colorPrimary;
            long tint = ColorResources_androidKt.colorResource(colorRes, composer, 0);
            // BlendModeColorFilter exists only from API 29, so older devices get a
            // PorterDuffColorFilter built from the ARGB int of the same tint; both paths take the
            // same mode code 5, so the icon is tinted the same way on each.
            ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterHelper.INSTANCE.createFilter(tint, 5) : new PorterDuffColorFilter(ComposeCalls.toArgb(tint), ComposeCalls.toPorterDuffMode(5));
            // The platform filter is wrapped in a Compose ColorFilter for Image, and the string
            // ic_email is passed as its content description.
            ImageKt.Image(painter, "ic_email", null, null, null, 0.0f, new androidx.compose.ui.graphics.ColorFilter(filter), composer, 56, 60);
            // The label comes from the helper, given the activity, the state's current text and
            // the email_hint resource.
            String label = CoroutineScopeFactory.getLocalizedString(this.activity, this.emailText.getValue(), com.ixvevel.indiatimes.R.string.email_hint);
            // Drawn in black at 16 sp with medium weight, using the padding helper's result as its
            // modifier, which the Facebook label does not have.
            TextKt.Text(label, LayoutHelpers.paddingWithDefaults(modifier, 8, 0.0f, 0.0f, 0.0f, 14), ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.black, composer, 0), TextUnitKt.getSp(16), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199728, 0, 65488);
            // Unwinds in reverse what was opened above: the first endNode finishes the row and the
            // second the box, with replaceable groups closed around each; any start added or
            // removed above needs its matching end here, or the composer's group structure breaks.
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

        // A Kotlin function returning Unit must hand back the Unit singleton.
        return Unit.INSTANCE;
    }
}
