/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model. It prefers the store
 * owner's own default factory and falls back to the fragment's default factory.
 */
package indiatimes.android.view.fragment.category;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final Lazy<ViewModelStoreOwner> ownerLazy;
    public DefaultFactoryProvider(Fragment fragment, Lazy<ViewModelStoreOwner> ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
            ViewModelProvider.Factory factory;
        // An owner that does not implement HasDefaultViewModelProviderFactory, or one that returns
        // a null factory, drops through to the fragment below.
        HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();

            if (factory != null) {
                return factory;
            }
        }

            // Reached whenever the owner offers no factory, so the result then comes from the
            // fragment passed in at construction rather than from the owner.
            factory = fragment.getDefaultViewModelProviderFactory();

        return factory;
    }
}
