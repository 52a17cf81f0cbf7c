package indiatimes.android.view.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Casts the held fragment to a store owner; the cast fails if it is not one.
 */
public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 holder;

    public ViewModelOwnerProvider(FragmentHolderProvider fragmentHolderProvider) {
        super(0);
        this.holder = fragmentHolderProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.holder.invoke();
    }
}
