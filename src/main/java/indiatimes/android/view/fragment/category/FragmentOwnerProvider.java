package indiatimes.android.view.fragment.category;

import androidx.fragment.app.Fragment;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

/**
 * Supplies the fragment itself as the view model store owner, so the view model is fragment
 * scoped.
 */
public final class FragmentOwnerProvider extends LambdaBase implements ZeroArgFunction {
    public final Fragment $this_viewModels;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        $this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return $this_viewModels;
    }
}
