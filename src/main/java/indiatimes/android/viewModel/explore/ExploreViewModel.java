/*
 * Holds the explore screen's item list and publishes filter choices as ItemRangeChange events
 * through one live-data field.
 */
package indiatimes.android.viewModel.explore;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.widget.ContentViewModel;

import adapter.ItemRangeChange;

import java.util.ArrayList;

import app.localstore.KeywordPrefStore2;

import network.ApiHolder;

public final class ExploreViewModel extends ContentViewModel {

    public final ArrayList exploreItems;

    public final MutableLiveData<ItemRangeChange> filterLiveData;

    public final ApiHolder apiClient;

    public ExploreViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
        super(prefHelper);
        this.apiClient = apiClient;
        this.exploreItems = new ArrayList();
        this.filterLiveData = new MutableLiveData<>();
    }

    /**
     * Publishes a type choice: the type goes in the first slot and 1 in the third, with -1
     * elsewhere, so type 3 gives (3, -1, 1, -1, -1). setValue must run on the main thread.
     */
    public final void postFilterType(int i) {
        this.filterLiveData.setValue(new ItemRangeChange(i, -1, 1, -1, -1));
    }

    /**
     * Static counterpart for an index choice: the index goes in the second slot and 1 in the
     * fourth, so index 2 gives (-1, 2, -1, 1, -1).
     */
    public static final void postFilterIndex(ExploreViewModel model, int i) {
        model.filterLiveData.setValue(new ItemRangeChange(-1, i, -1, 1, -1));
    }
}
