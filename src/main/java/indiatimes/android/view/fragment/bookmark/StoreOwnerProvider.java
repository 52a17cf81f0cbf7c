/*
 * Wraps another provider and returns its result as a ViewModelStoreOwner. The fragment calls it
 * from inside a lazy, so the owner is looked up once, on first use.
 */
package indiatimes.android.view.fragment.bookmark;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;
    public StoreOwnerProvider(OwnerFragmentProvider provider) {
        super(0);
        this.provider = provider;
    }
    
    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the wrapped provider returns something that is not
        // a store owner.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
