package indiatimes.android.view.fragment.bookmark;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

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
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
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
