/*
 * A zero-argument function that returns the fragment it was built with, which is the start of
 * VideosFragment's lazy view model owner.
 */
package indiatimes.android.view.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VideosFragmentHolderProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public VideosFragmentHolderProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
