/*
 * Returns the fragment it was built with on each invocation; it starts the owner chain for the
 * fragment-scoped view model.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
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
