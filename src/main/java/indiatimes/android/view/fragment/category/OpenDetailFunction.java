/*
 * Exposes the fragment's openContentDetail(ContentVideoRecords) as a one-argument function
 * reference the list adapter can call when an item is opened.
 */
package indiatimes.android.view.fragment.category;

import kotlin.Unit;

import indiatimes.android.model.pojo.network.ContentVideoRecords;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import util.ListUtils;

public final class OpenDetailFunction extends FunctionReferenceImpl implements Function1 {
    public OpenDetailFunction(Object receiver) {
        super(1, receiver, SubCategoryDetailFragment.class, "openContentDetail", "openContentDetail(Lindiatimes/android/model/pojo/network/ContentVideoRecords;)V", 0);
    }

    @Override
    public Unit invoke(Object p1) {
        SubCategoryDetailFragment fragment = (SubCategoryDetailFragment) this.receiver;
        // The record is cast without a check and passed, together with the fragment, to
        // ListUtils.openDetail, with no value for its third parameter.
        ListUtils.openDetail(fragment, (ContentVideoRecords) p1, null);
        return Unit.INSTANCE;
    }
}
