/*
 * Supplies the creation extras for a lazily created view model. It reads the shared owner and
 * takes that owner's default extras when the owner offers them. Otherwise it falls back to the
 * empty extras, so the caller never gets null.
 */
package indiatimes.android.view.fragment.explore;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        // Reading the lazy resolves the owner once, and later calls reuse it.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory defaultsOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        androidx.lifecycle.viewmodel.CreationExtras extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
    }
}
