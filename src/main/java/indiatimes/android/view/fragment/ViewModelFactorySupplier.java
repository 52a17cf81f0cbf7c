/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model: the owner's default
 * factory when the owner offers one, otherwise the fragment's default factory.
 */
package indiatimes.android.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The owner is resolved from the lazy only when the factory is requested.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory factory;

        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        // Example: an owner that is not a HasDefaultViewModelProviderFactory, or one that returns
        // null, makes this use the fragment's factory instead.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Throws NullPointerException if both sources gave null, so callers never receive a null
        // factory.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
