/*
 * Confirms the choice on the language-selection screen. It stores LANGUAGE_SELECTED as true, then
 * publishes true through languageSelectedData.
 */
package indiatimes.android.view.activity;

import indiatimes.android.viewModel.login.LanguageSelectionViewModel;

public final class LanguageConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OnBoardWithLanguageSelectionActivity activity;

    @Override
    public final Object invoke() {
        OnBoardWithLanguageSelectionActivity activity = this.activity;
        int stability = OnBoardWithLanguageSelectionActivity.$stable;
        LanguageSelectionViewModel model = activity.getLanguageSelectionViewModel();
        app.localstore.KeywordPrefStore2 prefStore = model.prefHelper;
        app.localstore.PrefKey key = app.localstore.PrefKey.LANGUAGE_SELECTED;
        Boolean value = Boolean.TRUE;
        // The preference is written before the LiveData is set. Observers woken by setValue, and
        // LanguageSelectionLambda's later check of the same key, therefore already see the flag as
        // stored.
        prefStore.putBoolean(key, value);
        model.languageSelectedData.setValue(value);
        return kotlin.Unit.INSTANCE;
    }

    public LanguageConfirmAction(OnBoardWithLanguageSelectionActivity activity) {
        super(0);
        this.activity = activity;
    }
}
