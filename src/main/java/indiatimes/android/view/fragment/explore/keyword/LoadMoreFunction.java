/*
 * Function reference bound to an ExploreVideoFragment receiver and named loadMore; the result
 * adapter receives it as its load-more callback, and invoking it simply returns Unit.
 */
package indiatimes.android.view.fragment.explore.keyword;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoadMoreFunction extends FunctionReferenceImpl implements Function0 {
    public LoadMoreFunction(Object receiver) {
        super(0, receiver, ExploreVideoFragment.class, "loadMore", "loadMore()V", 0);
    }

    @Override
    public final Object invoke() {
        // The referenced loadMore() has an empty body
        return Unit.INSTANCE;
    }
}
