package core;

import app.localstore.KeywordPrefStore2;
import app.viewmodel.widget.RenewTokenViewModel;
import network.ApiHolder;

/**
 * Base of the view models that read the preferences and call the content API; it also keeps the
 * deep link or web URL that the screen was opened with.
 */
public class BaseApiViewModel extends RenewTokenViewModel {
    public final KeywordPrefStore2 prefStore;
    public final ApiHolder apiHolder;
    public String deepLink;
    public String webUrl;

    public BaseApiViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
        super(prefHelper, apiClient);
        this.prefStore = prefHelper;
        this.apiHolder = apiClient;
    }
}
