/*
 * Returns the fragment given at construction, unchanged, on every call. OwnerProvider calls it to
 * obtain the view model store owner.
 */
package indiatimes.android.view.fragment.explore;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
