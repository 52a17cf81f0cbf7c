/*
 * Zero-argument function that returns the fragment it was built with; BookmarkVideoListFragment
 * passes itself, so it becomes the owner behind its own view model.
 */
package indiatimes.android.view.fragment.bookmark;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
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
