/*
 * Turns the fragment supplier into a view model store owner supplier. ExploreFragment wraps it in
 * a lazy, so it runs only once.
 */
package indiatimes.android.view.fragment.explore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    public OwnerProvider(FragmentProvider fragmentProvider2) {
        super(0);
        this.fragmentProvider = fragmentProvider2;
    }

    @Override
    public final Object invoke() {
        // Casts the supplied object; anything that is not a ViewModelStoreOwner throws
        // ClassCastException.
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
