package indiatimes.android.view.fragment.explore;

import androidx.lifecycle.a1_2;

import oi.a_2;

import pi.l_2;

public final class OwnerProvider extends l_2 implements a_2 {
    public final a_2 fragmentProvider;

    public OwnerProvider(FragmentProvider fragmentProvider2) {
        super(0);
        this.fragmentProvider = fragmentProvider2;
    }

    /**
     * Treats the fragment as the view model store owner. The cast fails if the supplied object is
     * not one.
     */
    @Override
    public final Object W() {
        return (a1_2) this.fragmentProvider.W();
    }
}
