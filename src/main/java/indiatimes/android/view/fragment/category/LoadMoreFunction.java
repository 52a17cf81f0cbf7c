/*
 * Wraps the fragment's loadMore() as a zero-argument function reference; each call goes straight
 * to the view model's loadMore and returns Unit.
 */
package indiatimes.android.view.fragment.category;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LoadMoreFunction extends FunctionReferenceImpl implements Function0 {
    public LoadMoreFunction(Object receiver) {
        super(0, receiver, SubCategoryDetailFragment.class, "loadMore", "loadMore()V", 0);
    }

    @Override
    public Unit invoke() {
        ((SubCategoryDetailFragment) this.receiver).getViewModel().loadMore();
        return Unit.INSTANCE;
    }
}
