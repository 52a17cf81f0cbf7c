/*
 * Supplies the view model store by passing the shared owner lazy and a label string to
 * ViewModelOwnerStore.of. createViewModelLazy calls it when the view model is first requested.
 */
package indiatimes.android.view.fragment;

import b0.ViewModelOwnerStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ViewModelOwnerStore.of(this.ownerLazy, "owner.viewModelStore");
    }
}
