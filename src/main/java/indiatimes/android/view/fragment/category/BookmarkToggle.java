/*
 * Bookmark handler bound to a CategoryDetailFragment. It takes a story record and an optional like
 * button, and either sends the record to the fragment's view model to be bookmarked or, when no
 * content user data is stored in preferences, resets the button and opens the login popup instead.
 */
package indiatimes.android.view.fragment.category;

import android.content.Intent;

import app.util.ui.CommonUtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.customViews.CustomLikeButton;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkToggle extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        ContentVideoRecords contentVideoRecord = (ContentVideoRecords) o;
        CustomLikeButton customLikeButton = (CustomLikeButton) o1;
        // A null record throws here, while the button is allowed to be null.
        Intrinsics.checkNotNullParameter(contentVideoRecord, "p0");
        CategoryDetailFragment categoryDetailFragment = (CategoryDetailFragment) receiver;
        int i = CategoryDetailFragment.DEFAULT_POSITION;
        // With no stored user the button is set back to unliked, so it does not stay liked while
        // the login popup is open.
        if (!CommonUtilsKt.hasContentUserData(categoryDetailFragment.getPrefHelper())) {
            if (customLikeButton != null) {
                customLikeButton.setLiked(Boolean.FALSE);
            }
            categoryDetailFragment.startActivity(new Intent(categoryDetailFragment.getActivity(), LoginPopupActivity.class));
        } else {
            categoryDetailFragment.getViewModel().addToBookMark(contentVideoRecord);
        }
        return Unit.INSTANCE;
    }

    /**
     * The fragment passed in becomes the receiver that invoke casts back. The arity of 2 matches
     * the record and button arguments.
     */
    public BookmarkToggle(Object o) {
        super(2, o, CategoryDetailFragment.class, "bookMark",
                "bookMark(Lindiatimes/android/model/pojo/network/ContentVideoRecords;Lindiatimes/android/view/customViews/CustomLikeButton;)V",
                0);
    }
}
