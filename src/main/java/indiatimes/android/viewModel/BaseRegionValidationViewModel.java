package indiatimes.android.viewModel;

import androidx.lifecycle.MutableLiveData;

import core.BaseApiViewModel;

import app.localstore.KeywordPrefStore2;

import network.ApiHolder;

import types.ExperienceType;

public class BaseRegionValidationViewModel extends BaseApiViewModel {
  /**
   * Holds the experience type produced by region validation; starts with no value until one is
   * posted.
   */
  public final MutableLiveData<ExperienceType> validationState = new MutableLiveData<>();

  public BaseRegionValidationViewModel(
      KeywordPrefStore2 prefHelper,
      ApiHolder apiClient) {
    super(prefHelper, apiClient);
  }
}
