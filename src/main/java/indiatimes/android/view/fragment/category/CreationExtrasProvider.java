/*
 * Supplies the creation extras used when the fragment's view model is built, and gets the store
 * owner through the shared lazy.
 */
package indiatimes.android.view.fragment.category;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        $owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        // The first getValue call resolves the shared lazy, and later calls return the same owner,
        // so all providers given this lazy see one owner.
        ViewModelStoreOwner ownerOf = (ViewModelStoreOwner) $owner$delegate.getValue();
        if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                    (HasDefaultViewModelProviderFactory) ownerOf;
            CreationExtras defaultViewModelCreationExtras =
                    hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras;
            }
        }
        // This fallback applies when the owner has no default factory or reports null extras, so
        // the view model lazy always gets a non-null value.
        return CreationExtras.Empty.INSTANCE;
    }
}
