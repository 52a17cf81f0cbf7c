/*
 * Adapts the fragment's bookMark(ContentVideoRecords, CustomLikeButton) member as a two-argument
 * Kotlin function reference the list adapter can call. Each call checks the stored login data,
 * then either resets the button and opens the login popup or hands the record to the view model's
 * bookmarkContent.
 */
package indiatimes.android.view.fragment.category;

import android.content.Intent;

import kotlin.Unit;

import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.view.activity.LoginPopupActivity;
import indiatimes.android.view.customViews.CustomLikeButton;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.util.ui.CommonUtilsKt;

public final class BookmarkFunction extends FunctionReferenceImpl implements Function2 {
    public BookmarkFunction(Object receiver) {
        // Arity 2 and the JVM signature string describe the referenced member to Kotlin
        // reflection; the receiver is kept and cast back to the fragment on every invoke.
        super(2, receiver, SubCategoryDetailFragment.class, "bookMark", "bookMark(Lindiatimes/android/model/pojo/network/ContentVideoRecords;Lindiatimes/android/view/customViews/CustomLikeButton;)V", 0);
    }

    @Override
    public Unit invoke(Object p1, Object p2) {
        SubCategoryDetailFragment fragment = (SubCategoryDetailFragment) this.receiver;
        if (!CommonUtilsKt.hasContentUserData(fragment.getPrefHelper())) {
            // Not logged in: reset the button and ask the user to log in
            if (p2 != null) {
                ((CustomLikeButton) p2).setLiked(Boolean.FALSE);
            }
            fragment.startActivity(new Intent(fragment.getActivity(), LoginPopupActivity.class));
        } else {
            // p1 is cast without a check, so any argument that is not a ContentVideoRecords throws
            // ClassCastException here.
            fragment.getViewModel().bookmarkContent((ContentVideoRecords) p1);
        }
        return Unit.INSTANCE;
    }
}
