package indiatimes.android.view.fragment.category;

import androidx.fragment.app.Fragment;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

/**
 * Returns the fragment as the producer for the view model owner.
 */
public final class FragmentProvider extends LambdaBase implements ZeroArgFunction {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
