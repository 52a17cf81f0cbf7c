/*
 * A bound zero-argument function reference that forwards to the given fragment's loadFeedData. The
 * adapter receives it as a callback, so invoking it raises the loading flag and starts another
 * list fetch in the view model's scope.
 */
package indiatimes.android.view.fragment.category;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReference;

public final class LoadFeedAction extends FunctionReference implements Function0 {
    public LoadFeedAction(Object seeAllCategoryFragment) {
        super(0, seeAllCategoryFragment, SeeAllCategoryFragment.class, "loadFeedData", "loadFeedData()V", 0);
    }

    @Override
    public final Object invoke() {
        SeeAllCategoryFragment seeAllCategoryFragment = (SeeAllCategoryFragment) this.receiver;
        int CONSTANT_INDEX = SeeAllCategoryFragment.CONSTANT_INDEX;
        seeAllCategoryFragment.loadFeedData();
        return Unit.INSTANCE;
    }
}
