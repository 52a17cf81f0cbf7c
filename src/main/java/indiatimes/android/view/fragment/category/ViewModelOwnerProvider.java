/*
 * Turns the fragment producer into a view model store owner by invoking it and casting the result.
 * CategoryDetailFragment wraps this in a lazy, so the owner is looked up once.
 */
package indiatimes.android.view.fragment.category;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
