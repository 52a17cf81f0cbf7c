package indiatimes.android.view.fragment.category;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

/**
 * Casts the produced fragment to ViewModelStoreOwner; a producer giving anything else throws a
 * ClassCastException.
 */
public final class ViewModelOwnerProvider extends LambdaBase implements ZeroArgFunction {
    public final ZeroArgFunction ownerProducer;

    public ViewModelOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
