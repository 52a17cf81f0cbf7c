package indiatimes.android.view.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Uses the owner's default creation extras when it provides them, otherwise the empty extras, so a
 * null is never returned.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
