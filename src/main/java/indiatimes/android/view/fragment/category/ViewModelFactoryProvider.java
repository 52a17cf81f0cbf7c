package indiatimes.android.view.fragment.category;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import core.Lazy;

import extensions.ViewModelLazies;

import functions.ZeroArgFunction;

import runtime.KotlinIntrinsics;
import runtime.LambdaBase;

/**
 * Supplies the view model factory, preferring the owner's default factory.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements ZeroArgFunction {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = ViewModelLazies.ownerOf(this.ownerLazy);
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            // Used when the owner has no default factory or returns null, so a factory is always
            // returned.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        KotlinIntrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
