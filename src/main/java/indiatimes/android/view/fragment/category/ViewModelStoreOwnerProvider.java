package indiatimes.android.view.fragment.category;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

/**
 * Casts the produced owner to ViewModelStoreOwner; a producer returning anything else fails here
 * with a cast error.
 */
public final class ViewModelStoreOwnerProvider extends LambdaBase implements ZeroArgFunction {
    public final ZeroArgFunction $ownerProducer;

    public ViewModelStoreOwnerProvider(FragmentOwnerProvider ownerProvider) {
        super(0);
        $ownerProducer = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) $ownerProducer.invoke();
    }
}
