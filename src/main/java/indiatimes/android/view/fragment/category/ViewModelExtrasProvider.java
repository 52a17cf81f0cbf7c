/*
 * Supplies the creation extras for the fragment's view model. It returns the default extras of the
 * owner held in the shared lazy when that owner offers a default factory and returns non-null
 * extras, and the empty extras otherwise.
 */
package indiatimes.android.view.fragment.category;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        CreationExtras creationExtras = null;
        if (HasDefaultViewModelProviderFactory.class.isInstance(owner)) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        // An owner without the default-factory interface, or one returning null extras, falls
        // through to CreationExtras.Empty, so the result is never null.
        if (!(factoryOwner == null || (creationExtras = factoryOwner.getDefaultViewModelCreationExtras()) == null)) {
            return creationExtras;
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
