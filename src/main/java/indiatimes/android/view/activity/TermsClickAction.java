/*
 * Click handler that opens WebActivity on the terms-and-conditions page. It passes the localised
 * terms_and_conditions string as the TITLE extra and the page address as the URL extra.
 */
package indiatimes.android.view.activity;

import android.content.Intent;

public final class TermsClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OnBoardWithLanguageSelectionActivity activity;

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("TITLE",
                this.activity.getString(com.ixvevel.indiatimes.R.string.terms_and_conditions));
        intent.putExtra("URL",
                "https://www.news-portal.example/termsandcondition?noheader=true");
        // The current activity is not finished, so Back from the web page returns to language
        // selection.
        this.activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }

    public TermsClickAction(OnBoardWithLanguageSelectionActivity activity) {
        super(0);
        this.activity = activity;
    }
}
