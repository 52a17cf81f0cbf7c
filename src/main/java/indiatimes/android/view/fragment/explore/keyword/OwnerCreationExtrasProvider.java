/*
 * Returns the default creation extras of a lazily resolved view model store owner. Empty extras
 * are returned instead when the owner has no default factory support or gives back null.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // Reading the lazy resolves the owner on the first call and reuses it afterwards; for
        // ExploreStoryFragment the owner is the fragment itself.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        CreationExtras extras;
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (hasDefaults) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }

        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
            if (extras != null) {
                return extras;
            }
        }

        // Reached both for owners that are not a HasDefaultViewModelProviderFactory and for a null
        // result, so this method never returns null.
        return CreationExtras.Empty.INSTANCE;
    }

    public OwnerCreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final Lazy ownerLazy;
}
