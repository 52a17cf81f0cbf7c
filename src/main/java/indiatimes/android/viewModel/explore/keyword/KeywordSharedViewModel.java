/*
 * Shares keyword state between screens. The constructor fetches the stored keyword flow from
 * KeywordPrefStore once and turns it into live data, collected on the default dispatcher.
 * Alongside it sit a separately settable selected keyword and two plain flags.
 */
package indiatimes.android.viewModel.explore.keyword;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;
import app.localstore.KeywordPrefStore;

import kotlinx.coroutines.Dispatchers;

public final class KeywordSharedViewModel extends ViewModel {

    public final KeywordPrefStore keywordPrefStore;

    public final CoroutineLiveData keywords;

    /**
     * Not final and not fed from the store, so it holds only what callers set.
     */
    public MutableLiveData<String> selectedKeyword;

    public boolean isLoaded;

    public boolean isEnabled;

    public KeywordSharedViewModel(KeywordPrefStore keywordPrefStore) {
        super();
        this.keywordPrefStore = keywordPrefStore;
        this.selectedKeyword = new MutableLiveData<>();
        Flow keywordFlow = keywordPrefStore.getKeywords();
        // Collection runs on the default dispatcher, off the main thread, while LiveData delivers
        // each value to observers on the main thread.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Collects the stored keywords into live data that stays active 5 seconds after its last observer
        this.keywords = (CoroutineLiveData) FlowLiveDataConversions.asLiveData((kotlinx.coroutines.flow.Flow) keywordFlow, dispatcher, 5000L);
    }
}
