/*
 * Opens the detail screen for a story record on behalf of the CategoryDetailFragment held as
 * receiver. It hands that fragment and the record to ListUtils.openContentDetail, passing null as
 * the third argument.
 */
package indiatimes.android.view.fragment.category;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import indiatimes.android.model.pojo.network.ContentVideoRecords;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import util.ListUtils;

public final class ContentDetailOpener extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentVideoRecords contentVideoRecords = (ContentVideoRecords) o;
        // A null record throws here, before any navigation is attempted.
        Intrinsics.checkNotNullParameter(contentVideoRecords, "p0");
        CategoryDetailFragment categoryDetailFragment = (CategoryDetailFragment) receiver;
        int i = CategoryDetailFragment.DEFAULT_POSITION;
        ListUtils.openContentDetail(categoryDetailFragment, contentVideoRecords, null);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1, because invoke takes only the record.
     */
    public ContentDetailOpener(Object o) {
        super(1, o, CategoryDetailFragment.class, "openContentDetail",
                "openContentDetail(Lindiatimes/android/model/pojo/network/ContentVideoRecords;)V", 0);
    }
}
