/*
 * Supplies the view model store for a view model lazy; each time it is invoked, it hands the lazy
 * owner, together with a label string, to ViewModelOwnerStore.of and returns the result.
 */
package indiatimes.android.view.fragment.explore.keyword;

import b0.ViewModelOwnerStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LazyOwnerStoreGetter extends Lambda implements Function0 {
    public final Lazy owner$delegate;

    public LazyOwnerStoreGetter(Lazy lazy) {
        super(0);
        this.owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelOwnerStore.of(owner$delegate, "owner.viewModelStore");
    }
}
