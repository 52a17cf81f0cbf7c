package indiatimes.android.view.fragment;

import androidx.fragment.app.Fragment;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

/**
 * Supplies the fragment itself as the owner for view model lookup.
 */
public final class FragmentSupplier extends LambdaBase implements ZeroArgFunction {
    public final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
