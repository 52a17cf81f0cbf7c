/*
 * Chooses the factory for a view model whose store owner is resolved lazily. The owner's default
 * factory is used when the owner offers one; otherwise the fragment's default factory is used.
 * With the fragment-scoped owner chain, this gives ExploreStoryViewModel a factory even when the
 * owner is not a HasDefaultViewModelProviderFactory.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory defaultViewModelProviderFactory1;
        ViewModelStoreOwner o = (ViewModelStoreOwner) ownerLazy.getValue();
        // An owner that does not implement the interface leaves the candidate null, which sends
        // control to the fallback below.
        if (o instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory1 = (HasDefaultViewModelProviderFactory) o;
        } else {
            defaultViewModelProviderFactory1 = null;

        }

        if (defaultViewModelProviderFactory1 != null) {
            defaultViewModelProviderFactory = defaultViewModelProviderFactory1.getDefaultViewModelProviderFactory();
        }

        ViewModelProvider.Factory factory = defaultViewModelProviderFactory;
        // For example, an owner implementing only ViewModelStoreOwner yields null here, so the
        // fragment's factory is taken instead.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // Throws a NullPointerException if both sources gave null, so the caller never receives a
        // null factory.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }

    public OwnerViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    public final Fragment fragment;
    public final Lazy ownerLazy;
}
