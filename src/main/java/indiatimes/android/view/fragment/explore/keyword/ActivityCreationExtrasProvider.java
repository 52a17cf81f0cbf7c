/*
 * Supplies, each time it is invoked, the default creation extras of the activity hosting the given
 * fragment, so a view model scoped to that activity is built with the activity's defaults.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only run after attachment, such as when the lazy view model is first read.
        CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
