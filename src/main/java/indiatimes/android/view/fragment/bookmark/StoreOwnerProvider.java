package indiatimes.android.view.fragment.bookmark;

import androidx.lifecycle.ViewModelStoreOwner;

import oi.ZeroArgFunction;

import pi.LambdaBase;

public final class StoreOwnerProvider extends LambdaBase implements ZeroArgFunction {
    public final ZeroArgFunction provider;
    public StoreOwnerProvider(OwnerFragmentProvider provider) {
        super(0);
        this.provider = provider;
    }
    
    @Override
    public final Object invoke() {
        // The cast requires the supplied object to be a ViewModelStoreOwner; a fragment always is.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
