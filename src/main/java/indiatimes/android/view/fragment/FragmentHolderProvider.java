package indiatimes.android.view.fragment;

import androidx.fragment.app.Fragment;

import functions.ZeroArgFunction;

import internal.LambdaBase;

/**
 * Supplies the fragment itself as the view model store owner.
 */
public final class FragmentHolderProvider extends LambdaBase implements ZeroArgFunction {
    public final Fragment fragment;

    public FragmentHolderProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
