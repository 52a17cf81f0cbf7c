/*
 * Supplies the factory for the lazy view model. It uses the owner's default factory when the owner
 * provides one, and otherwise the fragment's own default factory.
 */
package indiatimes.android.view.fragment.explore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment2, Lazy lazyValue) {
        super(0);
        this.fragment = fragment2;
        this.ownerLazy = lazyValue;
    }

    @Override
    public final Object invoke() {
        // In ExploreFragment the owner is the fragment itself, so both branches yield that
        // fragment's default factory.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory defaultsOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        ViewModelProvider.Factory factory = defaultsOwner != null ? defaultsOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if neither source produced a factory, so callers never receive null.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
