package indiatimes.android.view.fragment.category;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Chooses the factory that builds the view model, preferring the owner's default.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;
    public final Fragment $this_viewModels;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        $this_viewModels = fragment;
        $owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner ownerOf = (ViewModelStoreOwner) $owner$delegate.getValue();
        // Owners without a default factory are treated like ones returning null, so both take the
        // fallback below.
        if (!(ownerOf instanceof HasDefaultViewModelProviderFactory)) {
            ownerOf = null;
        }
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                (HasDefaultViewModelProviderFactory) ownerOf;
        // Fall back to the fragment's own factory when the owner provides none
        if (hasDefaultViewModelProviderFactory == null || (factory =
                hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = $this_viewModels.getDefaultViewModelProviderFactory();
        }
        // The chosen factory must not be null; if the fragment's fallback also returns null this
        // throws.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
