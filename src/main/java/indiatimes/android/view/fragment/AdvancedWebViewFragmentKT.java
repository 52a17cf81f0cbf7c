/*
 * Creates a WebViewViewModel scoped to this fragment and hands it to the inherited viewModel field
 * in onCreate. The store, creation extras and factory for the view model all come from one owner
 * lazy, which yields this fragment.
 */
package indiatimes.android.view.fragment;

import kotlin.LazyKt;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import indiatimes.android.viewModel.profile.WebViewViewModel;

@AndroidEntryPoint
public final class AdvancedWebViewFragmentKT extends Hilt_AdvancedWebViewFragmentKT {

    public final ViewModelLazy viewModelLazy;

    public AdvancedWebViewFragmentKT() {
        // LazyKt.lazy keeps the owner after its first use, so the store, extras and factory
        // providers all share a single owner.
        Lazy ownerLazy = LazyKt.lazy(new StoreOwnerProvider(new FragmentOwnerProvider(this)));
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WebViewViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The view model is resolved before super.onCreate, so the inherited field is already set
        // when the base class's onCreate runs.
        this.viewModel = (WebViewViewModel) this.viewModelLazy.getValue();
        super.onCreate(bundle);
    }
}
