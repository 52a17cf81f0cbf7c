package indiatimes.android.view.fragment.category;

import core.Unit;

import functions.ZeroArgFunction;

import runtime.FunctionReferenceBase;

/**
 * Function reference to loadFeedData, given to the adapter so it can trigger a reload, such as a
 * retry.
 */
public final class LoadFeedAction extends FunctionReferenceBase implements ZeroArgFunction {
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
