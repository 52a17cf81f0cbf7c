/*
 * Hands the lazy owner and a label to ViewModelOwnerStore.of, and returns its result as the store
 * for VideosFragment's view model.
 */
package indiatimes.android.view.fragment;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import b0.ViewModelOwnerStore;

public final class VideosViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return ViewModelOwnerStore.of(this.owner, "owner.viewModelStore");
    }

    public VideosViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}
