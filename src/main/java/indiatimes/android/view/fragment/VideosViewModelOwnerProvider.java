package indiatimes.android.view.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.ZeroArgFunction;

import internal.LambdaBase;

/**
 * Casts the held fragment to a store owner; the cast fails if it is not one.
 */
public final class VideosViewModelOwnerProvider extends LambdaBase implements ZeroArgFunction {
    public final ZeroArgFunction holder;

    public VideosViewModelOwnerProvider(VideosFragmentHolderProvider fragmentHolderProvider) {
        super(0);
        this.holder = fragmentHolderProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.holder.invoke();
    }
}
