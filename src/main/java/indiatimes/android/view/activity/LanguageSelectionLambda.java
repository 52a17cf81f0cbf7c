/*
 * Handles a language string picked on the language-selection screen. If LANGUAGE_SELECTED is
 * already stored, the screen goes straight home. Otherwise the language is set on the view model,
 * and the prompt flag is updated from the stored preference.
 */
package indiatimes.android.view.activity;

import androidx.lifecycle.MutableLiveData;

import indiatimes.android.viewModel.login.LanguageSelectionViewModel;

public final class LanguageSelectionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OnBoardWithLanguageSelectionActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String language = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "it");
        this.activity.getPrefHelper();
        app.localstore.PrefKey key = app.localstore.PrefKey.LANGUAGE_SELECTED;
        if (app.localstore.KeywordPrefStore2.getBoolean(key)) {
            // A language was already confirmed earlier, so go straight to home
            this.activity.navigateToHome();
        } else {
            // The language is set first, so the prompt shown next already reflects the new choice.
            this.activity.getLanguageSelectionViewModel().setLanguage(language);
            LanguageSelectionViewModel model = this.activity.getLanguageSelectionViewModel();
            MutableLiveData<Boolean> showLanguagePrompt = model.showLanguagePrompt;
            model.prefHelper.getClass();
            // The flag is read again after setLanguage. While it is still unset, the negation is
            // true and the confirmation prompt shows; once LanguageConfirmAction stores it, the
            // negation is false.
            showLanguagePrompt.setValue(!app.localstore.KeywordPrefStore2.getBoolean(key));
        }
        return kotlin.Unit.INSTANCE;
    }

    public LanguageSelectionLambda(OnBoardWithLanguageSelectionActivity activity) {
        super(1);
        this.activity = activity;
    }
}
