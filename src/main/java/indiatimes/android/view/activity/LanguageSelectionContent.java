/*
 * Builds the onboarding body by emitting Compose layout nodes straight through the Composer passed
 * to invoke. A padded, full-width column holds three parts in order: a header row, a middle part
 * and a footer row of two links. The middle part depends on isLanguageListExpanded: two language
 * buttons when it is true, or sign-in cards, a main button and an optional skip link when it is
 * false. The activity and the language-code State feed every localized string, and the signed-in
 * State picks the main button's text and whether the skip link appears. Every node repeats the
 * same open, set-properties, compose-children, close sequence, so start and end calls must stay
 * balanced.
 */
package indiatimes.android.view.activity;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.runtime.ComposablesKt;
import common.CoroutineScopeFactory;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import material.TextKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.util.Locale;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import models.NssoSession;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Body of the onboarding screen: header, language or sign-in buttons and the footer links. */
public final class LanguageSelectionContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * When true, the middle part shows the language buttons and the header reads select_language;
     * when false, it shows the sign-in options and the header reads signup.
     */
    public final State<Boolean> isLanguageListExpanded;
    /**
     * Receives the chosen language from the English and Hindi buttons, through click lambdas that
     * are remembered per callback instance.
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onLanguageSelected;
    /**
     * Used for every localized string lookup, as the argument to each click handler, and as the
     * source of the session whose name fills the continue text.
     */
    public final OnBoardWithLanguageSelectionActivity activity;
    /**
     * Its value is passed to every getLocalizedString call, so changing it relabels the header,
     * buttons, cards and links on the next composition.
     */
    public final State<String> languageCode;
    /**
     * Picks between the continue-as text and the skip text on the main button, and decides whether
     * the extra skip link is emitted.
     */
    public final State<Boolean> isUserSignedIn;
    /**
     * Invoked through a remembered adapter when the privacy text in the footer is clicked.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onPrivacyPolicyClick;
    /**
     * Invoked through a remembered wrapper when the terms text in the footer is clicked.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onTermsClick;

    /**
     * Stores the captured states, callbacks and activity. The class is then invoked as a
     * two-argument composable body with a Composer and a change mask.
     */
    public LanguageSelectionContent(State<Boolean> isLanguageListExpanded, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLanguageSelected, int dirty,
                                    OnBoardWithLanguageSelectionActivity activity, State<String> languageCode, State<Boolean> isUserSignedIn,
                                    kotlin.jvm.functions.Function0<kotlin.Unit> onPrivacyPolicyClick, kotlin.jvm.functions.Function0<kotlin.Unit> onTermsClick) {
        // Arity 2 matches Function2: the composer and the changed flags.
        super(2);
        this.isLanguageListExpanded = isLanguageListExpanded;
        // Narrows the wildcard Function1 type so that the field can be handed to the
        // language-click lambdas as a Function1 of String.
        this.onLanguageSelected = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onLanguageSelected;
        this.activity = activity;
        this.languageCode = languageCode;
        this.isUserSignedIn = isUserSignedIn;
        this.onPrivacyPolicyClick = onPrivacyPolicyClick;
        this.onTermsClick = onTermsClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the change mask ANDed with 0xb equals 2 and the composer reports that skipping is
        // allowed, the group is skipped and the previous output stays. Any other mask value
        // recomposes the full tree below.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean runtimeInfo = ComposerKt.isTraceInProgress();
            Modifier.Companion contentModifier = Modifier.Companion;
            // The 30 and 20 are reused below for the outer padding, the language buttons and the
            // footer row.
            float horizontalPadding = 30;
            float verticalPadding = 20;
            Function1 inspectorInfo = InspectableValueKt.getNoInspectorInfo();
            // Padding of 30 goes in the first and third slots and 20 in the second and fourth. The
            // final 0 is the extra integer argument that padding takes.
            Modifier contentPadding = image.ImageUrlBuilder.padding(contentModifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding, 0);
            contentModifier.then(contentPadding);
            // A fraction of 1.0 makes the padded column span the full available width. This
            // modifier is materialized onto the outer column node.
            Modifier fullWidthContent = SizeKt.fillMaxWidth(contentPadding, 1.0F);
            // These locals alias the fields. Each State is still read through getValue at every
            // use, so the composition is registered as a reader and runs again when any of these
            // states change.
            State<Boolean> expandedState = isLanguageListExpanded;
            kotlin.jvm.functions.Function1<String, kotlin.Unit> languageSelected = onLanguageSelected;
            OnBoardWithLanguageSelectionActivity activityWrapper = activity;
            State<String> languageCodeState = languageCode;
            State<Boolean> userLoggedInState = isUserSignedIn;
            kotlin.jvm.functions.Function0<kotlin.Unit> privacyPolicyClick = this.onPrivacyPolicyClick;
            kotlin.jvm.functions.Function0<kotlin.Unit> termsClick = onTermsClick;

            // Outer column
            composer.startReplaceableGroup(-483455358);
            // The top arrangement and start alignment are reused for the nested sign-in column, so
            // both columns stack their children from the top and align them to the start edge.
            Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
            MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
            // Opens the group that wraps one layout node. Every node below is wrapped the same way
            // and closed in reverse order.
            composer.startReplaceableGroup(-1323940314);
            // The three composition-local handles are looked up once here. Each nested node then
            // consumes them again to get its own density, layout direction and view configuration.
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            Density density = (Density) composer.consume(localDensity);
            ProvidableCompositionLocal localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ProvidableCompositionLocal localViewConfiguration = CompositionLocalsKt.getLocalViewConfiguration();
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            ComposeUiNode.Companion.getClass();
            // The node constructor and the setter functions fetched below are taken once. Every
            // layout in this method reuses them.
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Turns the modifier chain into a function that applies it to the node once the node
            // exists. It is invoked after the node's properties are set.
            Function3 materializerOf = LayoutKt.materializerOf(fullWidthContent);
            // Node emission requires the composer's applier to be an Applier. Otherwise
            // invalidApplier is called and nothing is emitted.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first insertion a new node is built from the constructor. On recomposition
            // useNode moves onto the node already in the slot, so its state and position are kept.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Reuse stays off while the measure policy, density, layout direction and view
            // configuration are written. It is turned back on before the children are composed.
            composer.disableReusing();
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each property is pushed into the node through the matching ComposeUiNode setter,
            // together with the value just computed or consumed.
            image.ImageUrlBuilder.set(composer, measurePolicyColumn, setMeasurePolicy);
            Function2 setDensity = ComposeUiNode.Companion.getSetDensity();
            image.ImageUrlBuilder.set(composer, density, setDensity);
            Function2 setLayoutDirection = ComposeUiNode.Companion.getSetLayoutDirection();
            image.ImageUrlBuilder.set(composer, layoutDirection, setLayoutDirection);
            Function2 setViewConfiguration = ComposeUiNode.Companion.getSetViewConfiguration();
            image.ImageUrlBuilder.set(composer, viewConfiguration, setViewConfiguration);
            composer.enableReusing();
            // Applies the materialized modifier and opens the content groups under which the
            // header, middle part and footer are emitted.
            compat.LayoutContent.start(0, materializerOf, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -1163856341);

            // Header row: divider, title, divider
            Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
            // Header row: its children are centered vertically and laid out from the start.
            composer.startReplaceableGroup(693286680);
            Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicyRow = RowKt.rowMeasurePolicy(horizontalArrangement, verticalCenter, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density rowDensity = (Density) composer.consume(localDensity);
            LayoutDirection rowLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration rowViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function3 rowMaterializer = LayoutKt.materializerOf(contentModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            image.ImageUrlBuilder.set(composer, measurePolicyRow, setMeasurePolicy);
            image.ImageUrlBuilder.set(composer, rowDensity, setDensity);
            image.ImageUrlBuilder.set(composer, rowLayoutDirection, setLayoutDirection);
            image.ImageUrlBuilder.set(composer, rowViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            compat.LayoutContent.start(0, rowMaterializer, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -678309503);
            // One colour value shared by both header dividers.
            long dividerColor = ColorKt.Color(0xFFCCCCCC);
            float lineThickness = 1;
            // Height 1 and weight 1 with fill. The second divider gets an equal modifier, so the
            // two split the width left over by the title. For example, a 300-wide row with a
            // 100-wide title gives each divider 100 before padding.
            Modifier dividerModifier = RowScopeInstance.INSTANCE.weight(compat.ComposeCalls.height(contentModifier, lineThickness), 1.0F, true);
            float endSpacing;
            float spacing = endSpacing = 8;
            // The 8 sits in the third padding slot here and in the first slot on the second
            // divider, mirroring the two sides so that each leaves a gap next to the title.
            h0.Dividers.divider(image.ImageUrlBuilder.padding(dividerModifier, 0.0F, 0.0F, endSpacing, 0.0F, 11), dividerColor, 0.0F, 0.0F, composer, 48, 12);
            // Header title at 12 sp in black_light. Its resource is picked by the expanded flag
            // and then looked up for the current language code.
            TextKt.Text(CoroutineScopeFactory.getLocalizedString(activityWrapper, languageCodeState.getValue(),
                    expandedState.getValue().booleanValue() ? com.ixvevel.indiatimes.R.string.select_language
                    : com.ixvevel.indiatimes.R.string.signup), null, ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.black_light, composer, 0),
                    TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3072, 0, 65522);
            h0.Dividers.divider(image.ImageUrlBuilder.padding(RowScopeInstance.INSTANCE.weight(compat.ComposeCalls.height(contentModifier, lineThickness), 1.0F, true), spacing, 0.0F, 0.0F, 0.0F, 14), dividerColor, 0.0F, 0.0F, composer, 48, 12);
            // Closes the header row's content groups, its node and the two groups opened before
            // it. These counts must match the opens, or the composer's group structure no longer
            // lines up.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Each branch is wrapped in its own group with a distinct key, so flipping the flag
            // replaces one subtree with the other and does not patch between them.
            if (expandedState.getValue().booleanValue()) {
                // Language buttons
                composer.startReplaceableGroup(-1650473737);
                // Both buttons center their label inside the box.
                Alignment centerAlignment = Alignment.Companion.getCenter();
                // Horizontal 30 and top 20 like the outer padding, with 0 in the fourth slot, so
                // only the space above each button is added.
                Modifier buttonPadding = image.ImageUrlBuilder.padding(contentModifier, horizontalPadding, verticalPadding, horizontalPadding, 0.0F, 8);
                float buttonHeight = 50;
                // The English button is 50 high and full width, filled with app_color on a
                // rectangle. It is styled inversely to the outlined Hindi button below.
                Modifier englishBackground = compat.ComposeCalls.background(SizeKt.fillMaxWidth(compat.ComposeCalls.height(buttonPadding, buttonHeight), 1.0F), ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer, 0), RectangleShapeKt.getRectangleShape());
                composer.startReplaceableGroup(1157296644);
                // The click lambda is rebuilt only when onLanguageSelected changes identity or
                // nothing has been remembered yet. Otherwise the same instance is reused across
                // recompositions.
                boolean englishChanged = composer.changed(languageSelected);
                Object englishClick = composer.rememberedValue();
                if (englishChanged || englishClick == Composer.Companion.getEmpty()) {
                    englishClick = new EnglishLanguageSelected(languageSelected);
                    composer.updateRememberedValue(englishClick);
                }
                composer.endReplaceableGroup();
                // The remembered lambda becomes the button's click action, so a click passes the
                // English choice to onLanguageSelected.
                Modifier englishModifier = y.Clickables.clickable(englishBackground, (kotlin.jvm.functions.Function0) englishClick);
                composer.startReplaceableGroup(733328855);
                // A remembered box policy with center alignment. The false value leaves child
                // minimum constraints unpropagated.
                MeasurePolicy englishMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density englishDensity = (Density) composer.consume(localDensity);
                LayoutDirection englishLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                ViewConfiguration englishViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                Function3 englishMaterializer = LayoutKt.materializerOf(englishModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                image.ImageUrlBuilder.set(composer, englishMeasurePolicy, setMeasurePolicy);
                image.ImageUrlBuilder.set(composer, englishDensity, setDensity);
                image.ImageUrlBuilder.set(composer, englishLayoutDirection, setLayoutDirection);
                image.ImageUrlBuilder.set(composer, englishViewConfiguration, setViewConfiguration);
                composer.enableReusing();
                compat.LayoutContent.start(0, englishMaterializer, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -2137368960);
                // Localized English label drawn white, bold and at 16 sp on the filled background.
                String englishText = CoroutineScopeFactory.getLocalizedString(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.english_lang);
                long whiteColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.white, composer, 0);
                long buttonTextSize = TextUnitKt.getSp(16);
                FontWeight fontWeight = FontWeight.Companion.getBold();
                TextKt.Text(englishText, null, whiteColor, buttonTextSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199680, 0,
                        65490);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // Same padding, height 50 and full width as the English button, but without a
                // fill. Its outline comes from the border added next.
                Modifier hindiSize = SizeKt.fillMaxWidth(compat.ComposeCalls.height(image.ImageUrlBuilder.padding(contentModifier, horizontalPadding, verticalPadding, horizontalPadding, 0.0F, 8), buttonHeight), 1.0F);
                long appColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer, 0);
                // The border colour is app_color, the same colour used as the English button's
                // fill and as the Hindi label's text colour.
                SolidColor borderBrush = compat.ComposeValues.solidColor(appColor);
                Shape rectangleShape = RectangleShapeKt.getRectangleShape();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hindiSize, "<this>");
                // Wraps the modifier in a composed border of width 1 with the app_color brush and
                // a rectangle shape. The null check on the receiver runs before composed is
                // called.
                Modifier hindiBorder = ComposedModifierKt.composed(hindiSize, InspectableValueKt.getNoInspectorInfo(), new y.ComposedBorder(lineThickness, borderBrush, rectangleShape));
                composer.startReplaceableGroup(1157296644);
                boolean hindiChanged = composer.changed(languageSelected);
                Object hindiClick = composer.rememberedValue();
                // Separate remembered slot following the same rule: a new HindiLanguageSelected is
                // built only when the callback changes or on first composition.
                if (hindiChanged || hindiClick == Composer.Companion.getEmpty()) {
                    hindiClick = new HindiLanguageSelected(languageSelected);
                    composer.updateRememberedValue(hindiClick);
                }
                composer.endReplaceableGroup();
                // Click action for the Hindi button, passing the Hindi choice through the same
                // onLanguageSelected callback.
                Modifier hindiModifier = y.Clickables.clickable(hindiBorder, (kotlin.jvm.functions.Function0) hindiClick);
                composer.startReplaceableGroup(733328855);
                MeasurePolicy hindiMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density hindiDensity = (Density) composer.consume(localDensity);
                LayoutDirection hindiLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                ViewConfiguration hindiViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                Function3 hindiMaterializer = LayoutKt.materializerOf(hindiModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                image.ImageUrlBuilder.set(composer, hindiMeasurePolicy, setMeasurePolicy);
                image.ImageUrlBuilder.set(composer, hindiDensity, setDensity);
                image.ImageUrlBuilder.set(composer, hindiLayoutDirection, setLayoutDirection);
                image.ImageUrlBuilder.set(composer, hindiViewConfiguration, setViewConfiguration);
                composer.enableReusing();
                compat.LayoutContent.start(0, hindiMaterializer, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -2137368960);
                // Localized Hindi label, bold at 16 sp and coloured app_color, so it reads on the
                // unfilled box.
                TextKt.Text(CoroutineScopeFactory.getLocalizedString(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.hindi_lang), null,
                        ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer, 0), TextUnitKt.getSp(16), null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, null, null, composer, 199680, 0, 65490);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // The extra close ends the language-branch group that was opened at the top of
                // this branch.
                composer.endReplaceableGroup();
            } else {
                // Sign-in options
                composer.startReplaceableGroup(-1650470463);
                // Only 20 in the second slot, so the sign-in column gets vertical spacing and no
                // side inset beyond the outer 30.
                Modifier socialColumnModifier = image.ImageUrlBuilder.padding(contentModifier, 0.0F, verticalPadding, 0.0F, 0.0F, 13);
                composer.startReplaceableGroup(-483455358);
                // The sign-in column holds the card row, the main button and, for signed-in users,
                // the skip link. All of them close before this column does.
                MeasurePolicy socialColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density socialColumnDensity = (Density) composer.consume(localDensity);
                LayoutDirection socialColumnLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                ViewConfiguration socialColumnViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                Function3 socialColumnMaterializer = LayoutKt.materializerOf(socialColumnModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                image.ImageUrlBuilder.set(composer, socialColumnPolicy, setMeasurePolicy);
                image.ImageUrlBuilder.set(composer, socialColumnDensity, setDensity);
                image.ImageUrlBuilder.set(composer, socialColumnLayoutDirection, setLayoutDirection);
                image.ImageUrlBuilder.set(composer, socialColumnViewConfiguration, setViewConfiguration);
                composer.enableReusing();
                compat.LayoutContent.start(0, socialColumnMaterializer, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -1163856341);
                // The card row centers its two cards vertically and uses the same start
                // arrangement as the header.
                composer.startReplaceableGroup(693286680);
                MeasurePolicy socialRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalCenter, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density socialRowDensity = (Density) composer.consume(localDensity);
                LayoutDirection socialRowLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                ViewConfiguration socialRowViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                // The row itself carries no modifier. Width is shared by the weights on its two
                // cards.
                Function3 socialRowMaterializer = LayoutKt.materializerOf(contentModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                image.ImageUrlBuilder.set(composer, socialRowPolicy, setMeasurePolicy);
                image.ImageUrlBuilder.set(composer, socialRowDensity, setDensity);
                image.ImageUrlBuilder.set(composer, socialRowLayoutDirection, setLayoutDirection);
                image.ImageUrlBuilder.set(composer, socialRowViewConfiguration, setViewConfiguration);
                composer.enableReusing();
                compat.LayoutContent.start(0, socialRowMaterializer, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -678309503);
                // Weight 1 with fill gives the email card half the row. Its click handler is built
                // new on every composition and is not remembered.
                Modifier emailCardModifier = y.Clickables.clickable(RowScopeInstance.INSTANCE.weight(contentModifier, 1.0F, true), new OnBoardWithLoginLauncher(activityWrapper));
                float cardElevation = 5;
                // Elevation 5 card whose body is a tracked composable lambda. That lambda receives
                // the language state and activity, so its label follows the current language.
                a2.Cards.card(emailCardModifier, null, cardElevation, ComposableLambdaKt.composableLambda(composer, -397705754, true, new OnBoardEmailButtonContent(languageCodeState, activityWrapper)), composer, 1769472, 30);
                float cardSpacing = 16;
                Function1 spacerInspectorInfo = InspectableValueKt.getNoInspectorInfo();
                // 16 in the first and third padding slots gives a fixed gap between the two
                // weighted cards.
                SpacerKt.Spacer(image.ImageUrlBuilder.padding(Modifier.Companion, cardSpacing, 0.0F, cardSpacing, 0.0F, 10), composer, 6);
                // The second card also takes weight 1 and then full width inside that share. Its
                // click handler gets the activity, and its body gets the same language state and
                // activity.
                a2.Cards.card(y.Clickables.clickable(SizeKt.fillMaxWidth(RowScopeInstance.INSTANCE.weight(contentModifier, 1.0F, true), 1.0F), new OnBoardLoginPopupAction(activityWrapper)), null, cardElevation,
                        ComposableLambdaKt.composableLambda(composer, 539881615, true, new OnBoardFacebookButtonContent(languageCodeState, activityWrapper)), composer,
                        1769472, 30);
                // Closes the card row, so the button that follows is placed below it inside the
                // sign-in column.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // Both the main button and the skip link center their content.
                Alignment centerAlignment = Alignment.Companion.getCenter();
                // The main button has 20 in the top slot, height 50, full width and an app_color
                // fill. Its click handler receives the signed-in State object itself, not a
                // snapshot of its value.
                Modifier loginButtonModifier = y.Clickables.clickable(compat.ComposeCalls.background(SizeKt.fillMaxWidth(compat.ComposeCalls.height(image.ImageUrlBuilder.padding(contentModifier, 0.0F, verticalPadding, 0.0F, 0.0F, 13), 50), 1.0F),
                        ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer, 0), RectangleShapeKt.getRectangleShape()), new OnBoardLoginClickHandler(userLoggedInState, activityWrapper));
                composer.startReplaceableGroup(733328855);
                MeasurePolicy loginMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                Density loginDensity = (Density) composer.consume(localDensity);
                LayoutDirection loginLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                ViewConfiguration loginViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                Function3 loginMaterializer = LayoutKt.materializerOf(loginButtonModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                composer.disableReusing();
                image.ImageUrlBuilder.set(composer, loginMeasurePolicy, setMeasurePolicy);
                image.ImageUrlBuilder.set(composer, loginDensity, setDensity);
                image.ImageUrlBuilder.set(composer, loginLayoutDirection, setLayoutDirection);
                image.ImageUrlBuilder.set(composer, loginViewConfiguration, setViewConfiguration);
                composer.enableReusing();
                compat.LayoutContent.start(0, loginMaterializer, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -2137368960);
                // Signed-in users see "continue as <NAME>", others "skip for now"
                String buttonText;
                // Signed-in users get the continue_as string used as a format with one argument.
                // Everyone else gets skip_for_now on this same button.
                if (userLoggedInState.getValue().booleanValue()) {
                    String continueFormat = CoroutineScopeFactory.getLocalizedString(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.continue_as);
                    Object[] formatArgs = new Object[1];
                    // The name comes from the session held by the activity's global login view
                    // model.
                    NssoSession profile = activityWrapper.getGlobalLoginViewModel().session;
                    String profileName;
                    String upperName;
                    // Uppercases only when both the session and its name are non-null. Otherwise
                    // the format argument stays null.
                    if (profile != null && (profileName = profile.name) != null) {
                        // Locale.ROOT keeps the uppercasing independent of the device locale. For
                        // example, "ab cd" becomes "AB CD" on every locale.
                        upperName = profileName.toUpperCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    } else {
                        upperName = null;
                    }
                    formatArgs[0] = upperName;
                    // Arrays.copyOf with length 1 passes the single-element argument array
                    // unchanged in size to String.format.
                    buttonText = String.format(continueFormat, java.util.Arrays.copyOf(formatArgs, 1));
                } else {
                    // Signed-out label. With this text on the main button, the separate skip link
                    // below is not emitted for this case.
                    buttonText = CoroutineScopeFactory.getLocalizedString(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.skip_for_now);
                }
                long whiteColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.white, composer, 0);
                long buttonTextSize = TextUnitKt.getSp(16);
                FontWeight fontWeight = FontWeight.Companion.getBold();
                TextKt.Text(buttonText, null, whiteColor, buttonTextSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199680, 0, 65490);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                // The extra skip link appears only for signed-in users, because their main button
                // shows the continue text.
                if (userLoggedInState.getValue().booleanValue()) {
                    // Full width with 8 in three padding slots. The box gets its own click
                    // handler, and the text inside gets a second one.
                    Modifier skipModifier = y.Clickables.clickable(image.ImageUrlBuilder.padding(SizeKt.fillMaxWidth(contentModifier, 1.0F), spacing, spacing, spacing, 0.0F, 8), new OnBoardActivityAction(activityWrapper));
                    composer.startReplaceableGroup(733328855);
                    MeasurePolicy skipMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(centerAlignment, false, composer, 0);
                    composer.startReplaceableGroup(-1323940314);
                    Density skipDensity = (Density) composer.consume(localDensity);
                    LayoutDirection skipLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
                    ViewConfiguration skipViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
                    Function3 skipMaterializer = LayoutKt.materializerOf(skipModifier);
                    if (!(composer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    composer.disableReusing();
                    image.ImageUrlBuilder.set(composer, skipMeasurePolicy, setMeasurePolicy);
                    image.ImageUrlBuilder.set(composer, skipDensity, setDensity);
                    image.ImageUrlBuilder.set(composer, skipLayoutDirection, setLayoutDirection);
                    image.ImageUrlBuilder.set(composer, skipViewConfiguration, setViewConfiguration);
                    composer.enableReusing();
                    // Here the materializer is invoked directly with mask 0 and the two content
                    // groups are opened explicitly. The group pairs closed after the text still
                    // have to match these opens.
                    skipMaterializer.invoke(compat.ComposeValues.skippableUpdater(composer), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    composer.startReplaceableGroup(-2137368960);
                    // The skip text is one span styled over the whole range from 0 to its length,
                    // so every character gets the underline.
                    AnnotatedString.Builder skipBuilder = new AnnotatedString.Builder();
                    String skipText = CoroutineScopeFactory.getLocalizedString(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.skip_for_now);
                    skipBuilder.append(skipText);
                    androidx.compose.ui.text.style.TextDecoration underline = androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline();
                    long smallTextSize = TextUnitKt.getSp(12);
                    long blackColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.black, composer, 0);
                    // Black, 12 sp, bold and underlined, using the same weight object as the main
                    // button label.
                    skipBuilder.addStyle(compat.ComposeValues.spanStyle(blackColor, smallTextSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, underline, null, 12280), 0,
                            skipText.length());
                    // The clickable text gets 15 in the top padding slot and a handler constructed
                    // with the activity.
                    f0.ClickableTexts.clickableText(skipBuilder.toAnnotatedString(), image.ImageUrlBuilder.padding(contentModifier, 0.0F, 15, 0.0F, 0.0F, 13), null, false, 0, 0, null, new OnBoardIntActivityAction(activityWrapper), composer,
                            48, 124);
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                }
                // Closes the sign-in column: its content groups, its node and its two outer
                // groups. The final close ends the sign-in branch group.
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            }
            // Footer row with privacy policy and terms links
            Modifier footerModifier = image.ImageUrlBuilder.padding(contentModifier, horizontalPadding, verticalPadding, horizontalPadding, 0.0F, 8);
            composer.startReplaceableGroup(693286680);
            // Top alignment, so both links line up at their top edge even if their heights differ.
            MeasurePolicy footerMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.getTop(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density footerDensity = (Density) composer.consume(localDensity);
            LayoutDirection footerLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration footerViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function3 footerMaterializer = LayoutKt.materializerOf(footerModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            image.ImageUrlBuilder.set(composer, footerMeasurePolicy, setMeasurePolicy);
            image.ImageUrlBuilder.set(composer, footerDensity, setDensity);
            image.ImageUrlBuilder.set(composer, footerLayoutDirection, setLayoutDirection);
            image.ImageUrlBuilder.set(composer, footerViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            compat.LayoutContent.start(0, footerMaterializer, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -678309503);
            composer.startReplaceableGroup(826444312);
            // The privacy string is built inside its own replaceable group, which closes once the
            // annotated string is finished.
            AnnotatedString.Builder privacyBuilder = new AnnotatedString.Builder();
            String privacyText = CoroutineScopeFactory.getLocalizedString(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.privacy_policy);
            privacyBuilder.append(privacyText);
            androidx.compose.ui.text.style.TextDecoration linkDecoration;
            // A single underline decoration and a single bold weight are shared by both footer
            // links.
            androidx.compose.ui.text.style.TextDecoration termsDecoration = linkDecoration = androidx.compose.ui.text.style.TextDecoration.Companion.getUnderline();
            FontWeight privacyWeight;
            FontWeight termsWeight = privacyWeight = FontWeight.Companion.getBold();
            long linkTextSize = TextUnitKt.getSp(12);
            long linkColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.black, composer, 0);
            privacyBuilder.addStyle(compat.ComposeValues.spanStyle(linkColor, linkTextSize, privacyWeight, null, null, null, null, 0L, null, null, null, 0L, linkDecoration, null, 12280), 0,
                    privacyText.length());
            int privacyLength = privacyText.length();
            // Tags the full range from 0 to the text length with a "URL" annotation, so every
            // character offset of the link falls inside it.
            privacyBuilder.addStringAnnotation("URL", "https://www.news-portal.example/privacy-policy?noheader=true", 0, privacyLength);
            AnnotatedString privacyAnnotated = privacyBuilder.toAnnotatedString();
            composer.endReplaceableGroup();
            // Weight 1 gives the privacy link half of the footer. The terms box takes the other
            // half, so a 300-wide footer splits 150 and 150.
            Modifier privacyModifier = RowScopeInstance.INSTANCE.weight(contentModifier, 1.0F, true);
            composer.startReplaceableGroup(1157296644);
            // Same remember rule as the language buttons, keyed on the privacyPolicyClick
            // instance.
            boolean privacyChanged = composer.changed(privacyPolicyClick);
            Object privacyClickAction = composer.rememberedValue();
            if (privacyChanged || privacyClickAction == Composer.Companion.getEmpty()) {
                // Wraps the no-argument privacy callback so that it can be passed where
                // clickableText expects a one-argument click handler.
                privacyClickAction = new UnitActionIntAdapter(privacyPolicyClick);
                composer.updateRememberedValue(privacyClickAction);
            }
            composer.endReplaceableGroup();
            // Privacy link with a weighted modifier and the remembered adapter as its click
            // action.
            f0.ClickableTexts.clickableText(privacyAnnotated, privacyModifier, null, false, 0, 0, null, (kotlin.jvm.functions.Function1) privacyClickAction, composer, 0, 124);
            Modifier termsBoxModifier = RowScopeInstance.INSTANCE.weight(contentModifier, 1.0F, true);
            // Center-end alignment pushes the terms link to the far edge of its half, opposite the
            // privacy link.
            Alignment centerEndAlignment = Alignment.Companion.getCenterEnd();
            composer.startReplaceableGroup(733328855);
            MeasurePolicy termsMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(centerEndAlignment, false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density termsDensity = (Density) composer.consume(localDensity);
            LayoutDirection termsLayoutDirection = (LayoutDirection) composer.consume(localLayoutDirection);
            ViewConfiguration termsViewConfiguration = (ViewConfiguration) composer.consume(localViewConfiguration);
            Function3 termsMaterializer = LayoutKt.materializerOf(termsBoxModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            image.ImageUrlBuilder.set(composer, termsMeasurePolicy, setMeasurePolicy);
            image.ImageUrlBuilder.set(composer, termsDensity, setDensity);
            image.ImageUrlBuilder.set(composer, termsLayoutDirection, setLayoutDirection);
            image.ImageUrlBuilder.set(composer, termsViewConfiguration, setViewConfiguration);
            composer.enableReusing();
            compat.LayoutContent.start(0, termsMaterializer, compat.ComposeValues.skippableUpdater(composer), composer, 2058660585, -2137368960);
            composer.startReplaceableGroup(1467447646);
            // Built in its own group in the same way as the privacy string, with the same style
            // values.
            AnnotatedString.Builder termsBuilder = new AnnotatedString.Builder();
            String termsText = CoroutineScopeFactory.getLocalizedString(activityWrapper, languageCodeState.getValue(), com.ixvevel.indiatimes.R.string.terms_and_conditions);
            termsBuilder.append(termsText);
            long termsTextSize = TextUnitKt.getSp(12);
            long termsColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.black, composer, 0);
            termsBuilder.addStyle(compat.ComposeValues.spanStyle(termsColor, termsTextSize, termsWeight, null, null, null, null, 0L, null, null, null, 0L, termsDecoration, null, 12280), 0,
                    termsText.length());
            int termsLength = termsText.length();
            // Same full-range "URL" annotation as on the privacy text, covering offsets 0 up to
            // the terms length.
            termsBuilder.addStringAnnotation("URL", "https://www.news-portal.example/termsandcondition?noheader=true", 0,
                    termsLength);
            AnnotatedString termsAnnotated = termsBuilder.toAnnotatedString();
            composer.endReplaceableGroup();
            // The wrapper is rebuilt only when onTermsClick changes identity or nothing has been
            // remembered yet.
            composer.startReplaceableGroup(1157296644);
            boolean termsChanged = composer.changed(termsClick);
            Object termsClickAction = composer.rememberedValue();
            if (termsChanged || termsClickAction == Composer.Companion.getEmpty()) {
                termsClickAction = new UnitActionIntWrapper(termsClick);
                composer.updateRememberedValue(termsClickAction);
            }
            composer.endReplaceableGroup();
            // No modifier is passed because the enclosing box already does the positioning,
            // aligning this text to its center end.
            f0.ClickableTexts.clickableText(termsAnnotated, null, null, false, 0, 0, null, (kotlin.jvm.functions.Function1) termsClickAction, composer, 0, 126);
            // Closes the terms box: its content groups, its node and its two outer groups.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Closes the footer row in the same pattern. The remaining closes then end the outer
            // column's content groups, its node and the two groups opened first.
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
        // The body returns Unit whether it was skipped or emitted.
        return kotlin.Unit.INSTANCE;
    }
}
