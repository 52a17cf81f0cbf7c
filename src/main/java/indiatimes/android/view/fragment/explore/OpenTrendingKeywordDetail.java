/*
 * Wraps the fragment's openTrendingKeywordDetail as a one-argument function for the adapter.
 * Invoking it with a keyword navigates from the receiver fragment to the trending keyword detail
 * destination, carrying the keyword as selectedKeyword.
 */
package indiatimes.android.view.fragment.explore;

import android.os.Bundle;

import com.ixvevel.indiatimes.R;

import kotlin.Unit;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.FragmentKt;

public final class OpenTrendingKeywordDetail extends FunctionReferenceImpl implements Function1 {
    public OpenTrendingKeywordDetail(Object obj) {
        super(1, obj, ExploreFragment.class, "openTrendingKeywordDetail", "openTrendingKeywordDetail(Ljava/lang/String;)V", 0);
    }


    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null keyword fails this check before any navigation takes place.
        Intrinsics.checkNotNullParameter(str, "p0");
        ExploreFragment exploreFragment = (ExploreFragment) receiver;
        int initFlag = ExploreFragment.INIT_FLAG;
        exploreFragment.getClass();
        HashMap map = new HashMap<>();
        map.put("selectedKeyword", str);
        androidx.navigation.NavController navController = FragmentKt.findNavController(exploreFragment);
        Bundle bundle = new Bundle();
        // The key was just put into the map, so the bundle always carries it. For example,
        // "budget" is sent as selectedKeyword = "budget".
        if (map.containsKey("selectedKeyword")) {
            bundle.putString("selectedKeyword", (String) map.get("selectedKeyword"));
        }
        navController.navigate(R.id.action_exploreFragment_to_trendingKeywordDetailFragView, bundle);
        return Unit.INSTANCE;
    }
}
