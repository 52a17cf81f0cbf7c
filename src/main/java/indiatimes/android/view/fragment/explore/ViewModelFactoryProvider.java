package indiatimes.android.view.fragment.explore;

import aa.d0_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.x0_2;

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

    /**
     * Prefers the owner's default factory. If the owner does not provide one, or returns null, it
     * falls back to the fragment's own default factory. The check after it throws if the result is
     * still null, so a null factory is never returned.
     */
    @Override
    public final Object W() {
        a1_2 owner = d0_2.c(this.ownerLazy);
        o_2 defaultsOwner = null;
        if (owner instanceof o_2) {
            defaultsOwner = (o_2) owner;
        }
        x0_2.b_2 factory = defaultsOwner != null ? defaultsOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
