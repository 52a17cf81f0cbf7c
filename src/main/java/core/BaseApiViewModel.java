package core;

import androidx.lifecycle.ViewModel;

import app.localstore.KeywordPrefStore2;
import network.ApiHolder;

/**
 * Base of the view models that read the preferences and call the content API; it also keeps the
 * deep link or web URL that the screen was opened with.
 */
public class BaseApiViewModel extends ViewModel {
    public final KeywordPrefStore2 prefHelper;
    public final KeywordPrefStore2 prefStore;
    public final ApiHolder apiClient;
    public final ApiHolder apiHolder;
    public String deepLink;
    public String webUrl;

    public BaseApiViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
        this.prefHelper = prefHelper;
        this.prefStore = prefHelper;
        this.apiClient = apiClient;
        this.apiHolder = apiClient;
    }
}
