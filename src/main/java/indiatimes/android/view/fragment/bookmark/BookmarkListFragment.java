/*
 * Builds the bookmarks screen: it inflates a tabbed layout, wires the toolbar back button and
 * title, and fills a view pager with one page per BookmarkTab value. A TabLayoutMediator links the
 * tab strip to the pager, using a tab configuration strategy built from the same tab array. The
 * binding field exists only between onCreateView and onDestroyView, and onViewCreated relies on
 * onCreateView having set it.
 */
package indiatimes.android.view.fragment.bookmark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.store.ResultHandler;
import app.databinding.TabViewsHolder;
import app.util.ui.CommonUtilsKt;

import com.google.android.material.tabs.TabLayoutMediator;
import com.ixvevel.indiatimes.R;

import adapters.BookmarkPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import tabs.BookmarkTab;

public final class BookmarkListFragment extends Hilt_BookmarkListFragment {

    public static final int DEFAULT_ID;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window.
     */
    public TabViewsHolder binding;

    static {
        DEFAULT_ID = 0;
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TabViewsHolder inflate = TabViewsHolder.inflate(getLayoutInflater(), container, false);
        this.binding = inflate;
        CoordinatorLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.backButton.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });
        ((TextView) binding.toolbar.title).setText(CommonUtilsKt.getContextString(requireContext(), R.string.bookmarks));
        // One array feeds both the adapter and the mediator, so page i and tab i refer to the same
        // BookmarkTab.
        BookmarkTab[] tabs = BookmarkTab.values();
        binding.viewPager.setAdapter(new BookmarkPagerAdapter(this, tabs));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new ResultHandler(tabs, 6)).attach();
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy, since the fragment instance can outlive its view.
        binding = null;
    }
}
