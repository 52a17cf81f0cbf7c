package indiatimes.android.view.fragment.category;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself, making it the owner that the view model is scoped to.
 */
public final class FragmentOwnerProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;
    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return fragment;
    }
}
