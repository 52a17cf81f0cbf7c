/*
 * A two-argument callback that opens the image pager screen from a fragment and always returns
 * Unit. The first argument is cast to an ArrayList of image strings and the second to a Number
 * that gives the start position. Both go into an intent under the keys "images" and
 * "currentPosition", and the intent is started from the fragment's activity.
 */
package indiatimes.android.view.fragment;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import indiatimes.android.view.activity.ImagePagerActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenImagesAction extends Lambda implements Function2 {
    public final ContentDetailPageFragment fragment;

    public OpenImagesAction(ContentDetailPageFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        int intValue = ((Number) obj2).intValue();
        // A null list fails here with a null-argument error before any intent is built.
        Intrinsics.checkNotNullParameter(arrayList, "images");
        Intent intent = new Intent(fragment.getActivity(), ImagePagerActivity.class);
        intent.putStringArrayListExtra("images", arrayList);
        intent.putExtra("currentPosition", intValue);
        Context activity = fragment.getActivity();
        // If getActivity returns null, nothing is started, and the call still returns Unit.
        if (activity != null) {
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
