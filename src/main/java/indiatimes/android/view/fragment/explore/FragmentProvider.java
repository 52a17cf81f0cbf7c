package indiatimes.android.view.fragment.explore;

import androidx.fragment.app.Fragment;

import oi.a_2;

import pi.l_2;

/**
 * Supplies the fragment that ExploreFragment passes in. The same instance is returned on every
 * call.
 */
public final class FragmentProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object W() {
        return this.fragment;
    }
}
