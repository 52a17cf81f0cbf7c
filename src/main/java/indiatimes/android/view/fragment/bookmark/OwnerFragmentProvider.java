package indiatimes.android.view.fragment.bookmark;

import androidx.fragment.app.Fragment;

import oi.ZeroArgFunction;

import pi.LambdaBase;

/**
 * Supplies the fragment as the view model owner when the lazy is first read.
 */
public final class OwnerFragmentProvider extends LambdaBase implements ZeroArgFunction {
    public final Fragment fragment;
    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
