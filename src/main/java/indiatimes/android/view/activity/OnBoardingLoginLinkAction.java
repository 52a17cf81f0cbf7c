/*
 * Click handler for the intro log-in text. Given the tapped character offset, it opens
 * LoginPopupActivity with isFromOnBoard set to true when the tap falls at or after the position
 * where the log-in label starts in the annotated text.
 */
package indiatimes.android.view.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OnBoardingLoginLinkAction extends Lambda implements Function1 {
    public final androidx.compose.ui.text.AnnotatedString $annotatedText;
    public final String $logInLabel;
    public final OnBoardingAppIntroActivity activity;

    public OnBoardingLoginLinkAction(androidx.compose.ui.text.AnnotatedString annotatedText, String logInLabel, OnBoardingAppIntroActivity activity) {
        super(1);
        this.$annotatedText = annotatedText;
        this.$logInLabel = logInLabel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        int offset = ((Number)p1).intValue();
        // indexOf searches from 0 and is case-sensitive. If the label starts at 18, taps at 18 or
        // later open the popup and taps at 0 to 17 do nothing. If the label is absent, indexOf
        // returns -1, so every tap opens it.
        if (kotlin.text.StringsKt.indexOf(this.$annotatedText, this.$logInLabel, 0, false) <= offset) {
            Intent intent = new Intent(this.activity, LoginPopupActivity.class);
            Context context = this.activity;
            intent.putExtra("isFromOnBoard", true);
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
