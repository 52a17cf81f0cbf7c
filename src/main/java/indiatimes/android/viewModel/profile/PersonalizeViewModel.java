/*
 * ViewModel that keeps no fields; its constructor's only lasting effect is rejecting a null
 * ApiHolder through Kotlin's parameter check.
 */
package indiatimes.android.viewModel.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import network.ApiHolder;

public final class PersonalizeViewModel extends ViewModel {

    public PersonalizeViewModel(ApiHolder apiClient) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        // Holders are created but not kept
        new ArrayList<>();
        new MutableLiveData<>();
    }
}
