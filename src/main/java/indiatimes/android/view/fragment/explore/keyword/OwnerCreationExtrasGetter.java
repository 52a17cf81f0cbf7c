/*
 * Supplies creation extras for a view model whose owner comes from a lazy; the extras are read
 * only when that owner provides default ones.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy owner$delegate;

    public OwnerCreationExtrasGetter(Lazy lazy) {
        super(0);
        this.owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // If the lazy has not yet been resolved, reading it here resolves it, and in
        // ExploreVideoFragment that yields the fragment itself.
        ViewModelStoreOwner ownerOf = (ViewModelStoreOwner) owner$delegate.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) ownerOf;
        }
        CreationExtras creationExtras = null;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        // Falls back to CreationExtras.Empty when the owner lacks
        // HasDefaultViewModelProviderFactory or returns null extras, so callers never receive
        // null.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
