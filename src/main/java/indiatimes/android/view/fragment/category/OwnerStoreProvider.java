/*
 * Turns a provider of the owning fragment into a provider of ViewModelStoreOwner. The fragment
 * wraps it in a Lazy, so the owner is looked up once, on first use, not during construction.
 */
package indiatimes.android.view.fragment.category;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0<Fragment> ownerProvider;
    public OwnerStoreProvider(FragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        return ownerProvider.invoke();
    }
}
