package indiatimes.android.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ixvevel.indiatimes.constants.ConstantFunction;

import java.util.Locale;

import app.types.StatusCode;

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

  /** The region check's outcome, which the splash's region observer (ObserverLambda kind 5) reads. */
  public final MutableLiveData<StatusCode> regionStatus = new MutableLiveData<>();

  public BaseRegionValidationViewModel(
      KeywordPrefStore2 prefHelper,
      ApiHolder apiClient) {
    super(prefHelper, apiClient);
  }

  /** A device on the network of an EU country is blocked; any other lets the start go on. */
  public void validateRegion(Context context) {
    String country = ConstantFunction.getCountryCode(context.getApplicationContext()).toUpperCase(Locale.ROOT);
    regionStatus.setValue(ConstantFunction.isEUCountry(country) ? StatusCode.BLOCKED : StatusCode.ALLOWED);
  }
}
