/*
 * Holds the views of the keyword results screen, looked up and passed in from outside. The search
 * EditText is stored under three field names that all refer to the same object. The toolbar is
 * kept as its own nested binding and not as a single view.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;


/**
 * View binding of the keyword results screen (fragment_explore_result): the search box and its
 * clear icon, the recent-keywords list, the stories/videos tabs and pager, and the title toolbar
 * shown when the screen opens on a keyword. ExploreResultPagerFragment looks the views up and
 * builds it; the search box is also read as searchInput and searchEditText.
 */
public final class FragmentExploreResultBinding {
    public final CoordinatorLayout rootView;
    public final EditText etSearchBox;
    /**
     * Same reference as etSearchBox, and searchEditText below is the same again; a listener set
     * through any of the three applies to the one box.
     */
    public final EditText searchInput;
    public final EditText searchEditText;
    public final ImageView ivClearHistory;
    public final ImageView ivClearIcon;
    public final LinearLayout llHistoryItems;
    public final LinearLayout searchHistoryContainer;
    public final ViewPager2 searchResultContainer;
    public final View separator;
    public final TabLayout tabLayout;
    /**
     * A nested binding, so its views are reached through toolbar and not as fields of this class.
     */
    public final ToolbarIconTitleBinding toolbar;
    public final LinearLayout toolbarContainer;
    public final ConstraintLayout toolbarSearch;
    public final TextView tvCancel;
    public final TextView tvClear;
    public final TextView tvRecent;

    /**
     * The parameter order differs from the field order, with the search box first and the root
     * fifth. Several parameters share a type, so swapping two LinearLayouts or TextViews still
     * compiles and binds the wrong view without any error.
     */
    public FragmentExploreResultBinding(EditText etSearchBox, ImageView ivClearHistory, ImageView ivClearIcon,
                                        LinearLayout llHistoryItems, CoordinatorLayout rootView,
                                        LinearLayout searchHistoryContainer, ViewPager2 searchResultContainer,
                                        View separator, TabLayout tabLayout, ToolbarIconTitleBinding toolbar,
                                        LinearLayout toolbarContainer, ConstraintLayout toolbarSearch,
                                        TextView tvCancel, TextView tvClear, TextView tvRecent) {
        // The one etSearchBox argument fills all three search fields.
        this.etSearchBox = etSearchBox;
        this.searchInput = etSearchBox;
        this.searchEditText = etSearchBox;
        this.ivClearHistory = ivClearHistory;
        this.ivClearIcon = ivClearIcon;
        this.llHistoryItems = llHistoryItems;
        this.rootView = rootView;
        this.searchHistoryContainer = searchHistoryContainer;
        this.searchResultContainer = searchResultContainer;
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.toolbarSearch = toolbarSearch;
        this.tvCancel = tvCancel;
        this.tvClear = tvClear;
        this.tvRecent = tvRecent;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
