/*
 * A function reference bound to an ExploreStoryFragment, handed to the adapter as its load-more
 * callback; invoking it returns Unit.
 */
package indiatimes.android.view.fragment.explore.keyword;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoadMoreAction extends FunctionReferenceImpl implements Function0 {

    @Override
    public final Object invoke() {
        // the referenced loadMore() has an empty body
        return Unit.INSTANCE;
    }

    public LoadMoreAction(Object p1) {
        // Records the bound receiver together with the referenced name and JVM signature, which
        // reflection and equality of the reference rely on.
        super(0, p1, ExploreStoryFragment.class, "loadMore", "loadMore()V", 0);
    }
}
