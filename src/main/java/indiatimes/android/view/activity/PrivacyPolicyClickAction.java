/*
 * Click handler that opens WebActivity on the privacy-policy page. It passes the localised
 * privacy_policy string as the TITLE extra and the page address as the URL extra.
 */
package indiatimes.android.view.activity;

import android.content.Intent;

public final class PrivacyPolicyClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OnBoardWithLanguageSelectionActivity activity;

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.activity, WebActivity.class);
        intent.putExtra("TITLE",
                this.activity.getString(com.ixvevel.indiatimes.R.string.privacy_policy));
        intent.putExtra("URL",
                "https://www.news-portal.example/privacy-policy?noheader=true");
        // The current activity is not finished, so Back from the web page returns to language
        // selection.
        this.activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }

    public PrivacyPolicyClickAction(OnBoardWithLanguageSelectionActivity activity) {
        super(0);
        this.activity = activity;
    }
}
