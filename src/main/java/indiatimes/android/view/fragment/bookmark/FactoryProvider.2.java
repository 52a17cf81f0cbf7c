package indiatimes.android.view.fragment.bookmark;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory extrasOwner = null;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        // Only owners implementing this interface offer a default factory; others fall back to the
        // fragment's.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extrasOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        ViewModelProvider.Factory factory = extrasOwner != null ? extrasOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            // Fallback for an owner without its own factory; here the owner is the fragment, so
            // both paths give the same factory.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if neither source gave a factory, instead of handing null to the view model lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
