package indiatimes.android.view.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

/**
 * Wraps the fragment supplier and casts its result to a view model store owner; the cast fails if
 * the supplied object is not one.
 */
public final class ViewModelOwnerSupplier extends LambdaBase implements ZeroArgFunction {
    public final ZeroArgFunction supplier;

    public ViewModelOwnerSupplier(FragmentSupplier supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) supplier.invoke();
    }
}
