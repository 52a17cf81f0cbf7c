package indiatimes.android.view.fragment.category;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import b0.f0_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Resolves the store from the lazy owner on demand; the string is the label used by the helper.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Lazy<ViewModelStoreOwner> ownerLazy;
    public ViewModelStoreProvider(Lazy<ViewModelStoreOwner> ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public ViewModelStore invoke() {
        return f0_2.e(ownerLazy, "owner.viewModelStore");
    }
}
