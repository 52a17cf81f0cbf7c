/*
 * Adapts a function that returns the owner into one typed as ViewModelStoreOwner, for use as the
 * initializer of the owner lazy.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 ownerGetter;

    public ViewModelStoreOwnerGetter(FragmentGetter ownerGetter) {
        super(0);
        this.ownerGetter = ownerGetter;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the function returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) ownerGetter.invoke();
    }
}
