package indiatimes.android.view.fragment.bookmark;

import aa.ViewModelLazies;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import h4.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = ViewModelLazies.ownerOf(this.lazy);
        // Owners without default extras fall back to empty extras rather than null.
        HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras = extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : null;
        if (extras == null) {
            // The view model machinery needs non-null extras, so Empty stands in when none exist.
            return CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
