package indiatimes.android.viewModel.explore.keyword;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l_2;

import fj.c_2;

import app.localstore.KeywordFlow;
import app.localstore.KeywordPrefStore;

import yi.m0_2;

/**
 * Shares the stored keywords and the currently selected keyword between screens.
 */
public final class KeywordSharedViewModel extends ViewModel {

    public final KeywordPrefStore keywordPrefStore;

    public final CoroutineLiveData keywords;

    public MutableLiveData<String> selectedKeyword;

    public boolean isLoaded;

    public boolean isEnabled;

    public KeywordSharedViewModel(KeywordPrefStore keywordPrefStore) {
        super();
        this.keywordPrefStore = keywordPrefStore;
        this.selectedKeyword = new MutableLiveData<>();
        KeywordFlow keywordFlow = keywordPrefStore.getKeywords();
        c_2 dispatcher = m0_2.a;
        // Collects the stored keywords into live data that stays active 5 seconds after its last observer
        l_2 collectBlock = new l_2((bj.c_2) keywordFlow, null);
        this.keywords = new CoroutineLiveData<>(dispatcher, 5000L, collectBlock);
    }
}
