/*
 * Returns the fragment it was built with; ExploreVideoFragment uses it as the start of the owner
 * chain for its fragment-scoped view model.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
