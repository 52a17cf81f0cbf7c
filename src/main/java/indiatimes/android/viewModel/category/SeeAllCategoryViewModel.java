/*
 * Holds the state of a screen of topic rows: its rows, row changes, follow state, two
 * integer-to-name maps and a pending flag. It keeps its own ApiHolder because the ContentViewModel
 * constructor receives only the preference store. trackFollowEvent sends an analytics event for
 * following or unfollowing a topic.
 */
package indiatimes.android.viewModel.category;

import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsTracker;
import app.viewmodel.widget.ContentViewModel;

import adapter.ItemRangeChange;

import java.util.ArrayList;
import java.util.HashMap;

import app.localstore.KeywordPrefStore2;

import network.ApiHolder;

public final class SeeAllCategoryViewModel extends ContentViewModel {
  public final ApiHolder apiClient;
  public final MutableLiveData<ItemRangeChange> state2 = new MutableLiveData<>();
  public final MutableLiveData<Boolean> followState = new MutableLiveData<>();
  public final ArrayList items = new ArrayList();
  public final HashMap<Integer, String> topicNames = new HashMap<>();
  public final HashMap<Integer, String> categoryNames = new HashMap<>();
  public boolean pending;

  //==============================================================================================
  //  Constructors and Initialization
  //==============================================================================================

  public SeeAllCategoryViewModel(
      KeywordPrefStore2 prefHelper,
      ApiHolder apiClient) {
    super(prefHelper);
    this.apiClient = apiClient;
  }

  /**
   * Sends Follow when follow is true and Unfollow otherwise, with Type set to Topic and Name set
   * to the given name. A null name is stored in the map as it is, since HashMap accepts null
   * values.
   */
  public static final void trackFollowEvent(SeeAllCategoryViewModel model, boolean follow,
      String name) {
    int trackerState = AnalyticsTracker.state;
    HashMap params;
    params = new HashMap();
    String typeKey = "Type";
    String typeValue = "Topic";
    params.put(typeKey, typeValue);
    String nameKey = "Name";
    params.put(nameKey, name);
    String eventName;
    if (follow) {
      eventName = "Follow";
    } else {
      eventName = "Unfollow";
    }

    AnalyticsTracker.track(eventName, params);
  }
}
