package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;

import functions.ZeroArgFunction;

import internal.LambdaBase;

/**
 * Returns the fragment itself, making it the ViewModelStoreOwner for the fragment-scoped lazy.
 */
public final class FragmentProvider extends LambdaBase implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
