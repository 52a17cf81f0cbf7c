/*
 * Supplies the CreationExtras used when the fragment's view model is created, reading them from
 * the lazily resolved store owner. Calling invoke forces ownerLazy, so the owner is looked up the
 * first time extras are needed.
 */
package indiatimes.android.view.fragment.category;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Lazy<ViewModelStoreOwner> ownerLazy;
    public DefaultCreationExtrasProvider(Lazy<ViewModelStoreOwner> ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public CreationExtras invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();

            // Only owners implementing HasDefaultViewModelProviderFactory can contribute extras;
            // any other owner leaves this null.
            HasDefaultViewModelProviderFactory factoryOwner;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }

            CreationExtras extras;
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            } else {
                extras = null;
            }

            // Falls back to CreationExtras.Empty when the owner lacks the interface or returns
            // null, so the caller always receives a non-null value.
            if (extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
        return extras;
    }
}
