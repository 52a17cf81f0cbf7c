package indiatimes.android.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import core.Lazy;

import fragmentext.FragmentViewModelLazy;

import functions.ZeroArgFunction;

import runtime.KotlinIntrinsics;
import runtime.LambdaBase;

public final class ViewModelFactorySupplier extends LambdaBase implements ZeroArgFunction {
    public final Fragment fragment;
    public final Lazy lazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Prefers the owner's own default factory; owners that do not provide one use the
        // fragment's default factory instead.
        ViewModelStoreOwner storeOwner = FragmentViewModelLazy.ownerOf(lazy);
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        ViewModelProvider.Factory factory;

        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        // Fails fast if neither the owner nor the fragment yields a factory.
        KotlinIntrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
