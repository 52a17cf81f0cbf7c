/*
 * Draws the children of the onboarding intro ConstraintLayout. Each child is tagged with a
 * layoutId ("imageSplasLogo", "text", "button" or "progressbar") that the constraint set from
 * OnBoardingLayoutContent uses to place it. Three states come from that parent. loggedIn picks
 * between a "Not <name>" sign-out text and the activity's login text, and also drives the continue
 * button's label and click action. selectedLanguage feeds the localised strings. showProgress adds
 * a circular spinner.
 */
package indiatimes.android.view.activity;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.Composer;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ShapesKt;
import material.TextKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;

public final class OnBoardingContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final State<Boolean> $loggedIn;
    public final OnBoardingAppIntroActivity activity;
    public final State<String> $selectedLanguage;
    public final State<Boolean> $showProgress;

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        // With the changed flags masked by 0xb equal to 2 and skipping allowed, no input is
        // reported as changed, so the composer reuses this group's earlier output.
        if ((((Number) obj1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            androidx.compose.ui.graphics.painter.Painter logoPainter = PainterResources_androidKt.painterResource(com.ixvevel.indiatimes.R.drawable.splash_img_logo, composer, 0);
            Modifier logoModifier = androidx.compose.ui.layout.LayoutIdKt.layoutId(Modifier.Companion, "imageSplasLogo");
            // primaryColor is a packed Compose colour. On API 29 and later it goes to the
            // blend-mode helper as is; older versions need it converted to an ARGB int for
            // PorterDuffColorFilter.
            long primaryColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.colorPrimary, composer, 0);
            // Tints the logo with the primary colour
            ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? a1.BlendModeFilterHelper.INSTANCE.create(primaryColor, 5)
                    : new PorterDuffColorFilter(compat.ComposeCalls.toArgb(primaryColor), compat.ComposeCalls.toPorterDuffMode(5));
            ImageKt.Image(logoPainter, "splash_img_logo", logoModifier, null, null, 0.0F, new androidx.compose.ui.graphics.ColorFilter(filter), composer, 440, 56);
            boolean loggedIn = this.$loggedIn.getValue().booleanValue();
            String missingName = null;
            if (loggedIn) {
                // The two branches open replaceable groups with different keys. This keeps their
                // slots apart when loggedIn flips, so one branch's content replaces the other
                // instead of mixing with it.
                composer.startReplaceableGroup(-1565710395);
                StringBuilder builder = new StringBuilder().append("Not ");
                OnBoardingAppIntroActivity activity = this.activity;
                int stability = OnBoardingAppIntroActivity.stability;
                models.NssoSession session = activity.getLoginViewModel().session;
                // Builds "Not " plus the session name. With no session, missingName is appended
                // and the text reads "Not null". Clicking it runs ClearLoginUserAction.
                TextKt.Text(builder.append(session != null ? session.name : missingName).toString(),
                        y.Clickables.clickable(androidx.compose.ui.layout.LayoutIdKt.layoutId(Modifier.Companion, "text"), new ClearLoginUserAction(this.activity)), 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65532);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1565710041);
                // Without a login, the activity draws its own login text in the same "text" slot,
                // using selectedLanguage.
                this.activity.renderLoginText(this.$selectedLanguage, androidx.compose.ui.layout.LayoutIdKt.layoutId(Modifier.Companion, "text"), composer, 560);
                composer.endReplaceableGroup();
            }
            // A new action is built on each recomposition. It reads loggedIn only when clicked, so
            // it branches on the current value.
            ContinueClickAction onClick = new ContinueClickAction(this.$loggedIn, this.activity);
            // The button fills the width and is 63 high. It has 15 of padding at start and end and
            // 0 at top and bottom.
            Modifier buttonModifier = compat.ComposeCalls.height(SizeKt.fillMaxWidth(androidx.compose.ui.layout.LayoutIdKt.layoutId(Modifier.Companion, "button"), 1.0F), 63);
            float start;
            float end = start = 15;
            Modifier paddedModifier = a1.ComposeUtils.padding(buttonModifier, start, 0.0F, end, 0.0F, 10);
            // Both gradient stops use app_color, so the horizontal gradient paints one solid
            // colour behind the rounded button.
            graphics.ComposeColor[] gradientColors = new graphics.ComposeColor[2];
            long firstColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer, 0);
            gradientColors[0] = new graphics.ComposeColor(firstColor);
            long secondColor = ColorResources_androidKt.colorResource(com.ixvevel.indiatimes.R.color.app_color, composer, 0);
            gradientColors[1] = new graphics.ComposeColor(secondColor);
            Modifier backgroundModifier = BackgroundKt.background(paddedModifier,
                    graphics.Brush.horizontalGradient(CollectionsKt.listOf(gradientColors)), e0.RoundedShapes.rounded(31), 1.0F);
            PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            // The colours are ARGB values: 0x00000000 is fully transparent and 0xFFFFFFFF is
            // opaque white.
            androidx.compose.material.ButtonColors colors = h0.ButtonStyles.colors(ColorKt.Color(0x00000000), ColorKt.Color(0xFFFFFFFF), composer, 32822, 12);
            // The label is a tracked composable lambda under a fixed key, so it can recompose on
            // its own when loggedIn or selectedLanguage changes.
            kotlin.jvm.functions.Function3 buttonContent = ComposableLambdaKt.composableLambda(composer, -1702210211, true,
                    new ContinueButtonContent(this.$loggedIn, this.activity, this.$selectedLanguage));
            composer.startReplaceableGroup(288797557);
            composer.startReplaceableGroup(-492369756);
            // On first composition the slot holds the Empty marker, so a new
            // MutableInteractionSource is stored. Later recompositions get the same instance back,
            // so press state survives.
            Object interactionSource = composer.rememberedValue();
            if (interactionSource == Composer.Companion.getEmpty()) {
                interactionSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSource);
            }
            composer.endReplaceableGroup();
            // The button is always enabled. Its shape is the small shape of the current material
            // theme, read from LocalShapes.
            androidx.compose.material.ButtonKt.TextButton(onClick, backgroundModifier, true, (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource, null,
                    ((androidx.compose.material.Shapes) composer.consume(ShapesKt.getLocalShapes())).getSmall(), null, colors, ButtonDefaults.INSTANCE.getTextButtonContentPadding(),
                    buttonContent, composer,
                    805306368, 0);
            composer.endReplaceableGroup();
            // The spinner is composed only while showProgress is true. That state follows the
            // loading LiveData that ContinueClickAction sets.
            if (this.$showProgress.getValue().booleanValue()) {
                h0.ProgressIndicators.circular(androidx.compose.ui.layout.LayoutIdKt.layoutId(Modifier.Companion, "progressbar"), 0L, 0.0F, composer, 6, 6);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public OnBoardingContent(State loggedIn, OnBoardingAppIntroActivity activity, State selectedLanguage,
            State showProgress) {
        super(2);
        this.$loggedIn = loggedIn;
        this.activity = activity;
        this.$selectedLanguage = selectedLanguage;
        this.$showProgress = showProgress;
    }
}
