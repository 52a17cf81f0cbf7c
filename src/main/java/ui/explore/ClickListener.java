/*
 * A single click listener that does one of two things depending on variant. It keeps an owner, a
 * payload and an index, whose types must match the chosen variant or the casts in onClick throw
 * ClassCastException.
 */
package ui.explore;

import android.view.View;

import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;

import java.io.Serializable;
import java.util.ArrayList;

import app.databinding.FragmentExploreResultBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    // Selects which of the two click actions this listener performs.
    public final int variant;
    public final Object owner;
    public final Serializable payload;
    public final int index;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // In this case owner is a Function2 that gets the keyword and the boxed index.
                Function2 clickCallback = (Function2) this.owner;
                String keyword = (String) this.payload;
                int position = this.index;
                Intrinsics.checkNotNullParameter(clickCallback, "$interestItemClicked");
                clickCallback.invoke(keyword, Integer.valueOf(position));
                return;
            default:
                // Otherwise owner is the fragment and payload is a list of keywords; index must be
                // within that list.
                ExploreResultPagerFragment exploreResultPagerFragment = (ExploreResultPagerFragment) this.owner;
                ArrayList keywords = (ArrayList) this.payload;
                int keywordIndex = this.index;
                int defaultState = ExploreResultPagerFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(exploreResultPagerFragment, "this$0");
                FragmentExploreResultBinding fragmentExploreResultBinding = exploreResultPagerFragment.binding;
                // Throws NullPointerException if the fragment's binding is null when the click
                // arrives.
                Intrinsics.checkNotNull(fragmentExploreResultBinding);
                // The chosen keyword is put into the search field before performSearch runs, so
                // the search sees the new text.
                fragmentExploreResultBinding.searchInput.setText((CharSequence) keywords.get(keywordIndex));
                exploreResultPagerFragment.performSearch();
                return;
        }
    }

    public ClickListener(Object owner, Serializable payload, int index, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }
}
