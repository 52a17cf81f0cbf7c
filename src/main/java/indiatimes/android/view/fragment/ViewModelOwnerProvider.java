package indiatimes.android.view.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

/**
 * Wraps the owner supplier and casts its result to ViewModelStoreOwner; a non-owner value fails
 * with ClassCastException.
 */
public final class ViewModelOwnerProvider extends LambdaBase implements ZeroArgFunction {
    public final ZeroArgFunction ownerProducer;

    public ViewModelOwnerProvider(FragmentOwnerProvider function) {
        super(0);
        this.ownerProducer = function;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
