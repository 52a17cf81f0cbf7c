/*
 * Composable label for the onboarding continue button, run inside a TextButton's row scope. It
 * reads the loggedIn state on each composition. A signed-in user sees "CONTINUE AS " followed by
 * the session name in capitals. Anyone else sees the get-started string, localised to the language
 * held in selectedLanguage.
 */
package indiatimes.android.view.activity;

import common.CoroutineScopeFactory;

import androidx.compose.foundation.layout.RowScope;

import material.TextKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.Locale;
import androidx.compose.ui.unit.TextUnitKt;

public final class ContinueButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final State<Boolean> $loggedIn;
    public final OnBoardingAppIntroActivity activity;
    public final State<String> $selectedLanguage;

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        RowScope rowScope = (RowScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj1;
        int changed = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // When the changed flags masked with 0x51 equal 16 and the composer allows skipping, none
        // of this content's inputs is reported as changed, so the earlier output is kept.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean marker = ComposerKt.isTraceInProgress();
            String string;
            if (this.$loggedIn.getValue().booleanValue()) {
                StringBuilder builder = new StringBuilder("CONTINUE AS ");
                OnBoardingAppIntroActivity activity = this.activity;
                int stability = OnBoardingAppIntroActivity.stability;
                models.NssoSession session = activity.getLoginViewModel().session;
                String userName;
                String upperName;
                // If there is no session, or its name is null, upperName stays null and
                // StringBuilder.append writes the text "null", so the label becomes "CONTINUE AS
                // null".
                if (session != null && (userName = session.name) != null) {
                    // Locale.ROOT keeps the capitals independent of the device locale; for
                    // example, a Turkish locale does not turn "i" into a dotted capital.
                    upperName = userName.toUpperCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                } else {
                    upperName = null;
                }
                string = builder.append(upperName).toString();
            } else {
                // The selected language is read from state here, so a language change recomposes
                // the label in the new language.
                string = CoroutineScopeFactory.getLocalizedString(this.activity, this.$selectedLanguage.getValue(),
                        com.ixvevel.indiatimes.R.string.onboarding_get_started);
            }
            // Draws whichever label was chosen at 16 sp in bold weight.
            TextKt.Text(string, null, 0L, TextUnitKt.getSp(16), null, b2.FontWeights.bold, null, 0L, null, null, 0L,
                    0, false, 0, null, null, composer,
                    199680, 0, 65494);
        }
        return kotlin.Unit.INSTANCE;
    }

    public ContinueButtonContent(State<Boolean> loggedIn, OnBoardingAppIntroActivity activity, State<String> selectedLanguage) {
        super(3);
        this.$loggedIn = loggedIn;
        this.activity = activity;
        this.$selectedLanguage = selectedLanguage;
    }
}
