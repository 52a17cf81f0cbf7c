/*
 * Tracks the app language as English or Hindi. setLanguage stores the choice and a selected flag
 * and publishes the choice, while currentLanguage reads the stored value with a device-language
 * fallback. The prompt flag is computed once, at construction. The three raw-typed *View fields
 * alias the three typed fields, so writes through either name reach the same observers.
 */
package indiatimes.android.viewModel.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;

import app.util.ui.AppUtils;

public class LanguageSelectionViewModel extends ViewModel {

    public final KeywordPrefStore2 prefHelper;

    public final MutableLiveData<String> languageData;

    public final MutableLiveData<Boolean> languageSelectedData;

    public final MutableLiveData<Boolean> showLanguagePrompt;

    public final MutableLiveData languageView;

    public final MutableLiveData languageSelectedView;

    public final MutableLiveData showLanguagePromptView;

    public LanguageSelectionViewModel(Application application, KeywordPrefStore2 prefHelper) {
        super();
        this.prefHelper = prefHelper;
        this.languageData = new MutableLiveData<>();
        this.languageSelectedData = new MutableLiveData<>();
        this.showLanguagePrompt = new MutableLiveData<>();
        this.languageView = languageData;
        this.languageSelectedView = languageSelectedData;
        this.showLanguagePromptView = showLanguagePrompt;
        // The prompt is shown only when LANGUAGE_SELECTED reads false. It is written through the
        // alias, which is the same object as showLanguagePrompt.
        showLanguagePromptView.setValue(Boolean.valueOf(!KeywordPrefStore2.getBoolean(PrefKey.LANGUAGE_SELECTED)));
    }

    public final String currentLanguage() {
        // A stored value is returned as is, without the en/hi check below.
        String language = PrefKey.LANGUAGE.value;
        if (language == null) {
            // Falls back to the device language, limited to English or Hindi
            language = AppUtils.getSystemLanguage();
            if (language == null) {
                language = "en";
            }
            // Any other code, for example "ta", becomes "en". With nothing stored and a device
            // language of "hi", the result is "hi".
            if (!"en".equals(language) && !"hi".equals(language)) {
                language = "en";
            }
        }
        return language;
    }

    public final void setLanguage(String language) {
        // Anything other than exactly "hi", including null or "HI", is saved as "en".
        String appLanguage = "hi".equals(language) ? "hi" : "en";
        prefHelper.putString(PrefKey.LANGUAGE, appLanguage);
        // Records that a choice was made under LANGUAGE_SELECTED, the key the constructor checks
        // for the prompt.
        prefHelper.putBoolean(PrefKey.LANGUAGE_SELECTED, Boolean.TRUE);
        languageData.setValue(appLanguage);
    }

}
