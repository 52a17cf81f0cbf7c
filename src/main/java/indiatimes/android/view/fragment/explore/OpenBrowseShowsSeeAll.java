/*
 * Wraps the fragment's openBrowseShowsSeeAll as a no-argument function for the adapter. Invoking
 * it navigates from the receiver fragment to the browse see-all destination with an empty argument
 * bundle.
 */
package indiatimes.android.view.fragment.explore;

import android.os.Bundle;

import com.ixvevel.indiatimes.R;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.FragmentKt;

public final class OpenBrowseShowsSeeAll extends FunctionReferenceImpl implements Function0 {
    public OpenBrowseShowsSeeAll(Object obj) {
        // Stores arity 0 and the receiver fragment; the remaining arguments name the bound method
        // and its signature.
        super(0, obj, ExploreFragment.class, "openBrowseShowsSeeAll", "openBrowseShowsSeeAll()V", 0);
    }

    @Override
    public final Object invoke() {
        ExploreFragment exploreFragment = (ExploreFragment) this.receiver;
        int initFlag = ExploreFragment.INIT_FLAG;
        exploreFragment.getClass();
        Bundle bundle = new Bundle();
        FragmentKt.findNavController(exploreFragment).navigate(R.id.action_global_browseSeeAllFragment, bundle);
        return Unit.INSTANCE;
    }
}
