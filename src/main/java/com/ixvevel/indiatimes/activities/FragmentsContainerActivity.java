/*
 * Each bar selection builds a new tab fragment and hands it to FragmentChanger along with
 * Constants.currentFragment. The back-stack listener keeps the bar visible and its checked item in
 * step with whichever tab is in the container. onBackPressed decides between popping the stack and
 * closing the screen. TABS must stay in the order of the bar's menu, because the listener checks
 * item i for TABS[i].
 */
package com.ixvevel.indiatimes.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.fragments.BriefsFragment;
import com.ixvevel.indiatimes.fragments.ExploreFragment;
import com.ixvevel.indiatimes.fragments.HomeFragment;
import com.ixvevel.indiatimes.fragments.SearchFragment;
import com.ixvevel.indiatimes.fragments.VideosFragment;
import com.ixvevel.indiatimes.managers.FragmentChanger;

/**
 * The older app's main screen: its fragments (home, briefs, explore, videos, search) in
 * R.id.container, where FragmentChanger puts them, with the bottom bar (mBottomNav) that the
 * fragments hide and show.
 */
public class FragmentsContainerActivity extends BaseFragmentActivity {

    /** The tabs' fragments, in the order of the bar's items. */
    private static final Class<?>[] TABS = {HomeFragment.class, BriefsFragment.class, ExploreFragment.class,
            VideosFragment.class, SearchFragment.class};

    /**
     * Set in onCreate to the bottom bar itself; null before that.
     */
    public View mBottomNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_fragments_container);
        BottomNavigationView bottomNav = findViewById(R.id.old_bottom_nav);
        mBottomNav = bottomNav;
        bottomNav.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showTab(item.getItemId());
                // Returning true marks the selected item as checked in the bar.
                return true;
            }
        });
        // A tab shown again (back from a story or list the tab opened over it, or from the next tab)
        // shows the bar again, with that tab marked.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
            for (int i = 0; i < TABS.length; i++) {
                // isInstance is false for null, so an empty container changes nothing. A non-tab
                // fragment such as a story leaves the bar as that fragment set it.
                if (TABS[i].isInstance(shown)) {
                    mBottomNav.setVisibility(View.VISIBLE);
                    bottomNav.getMenu().getItem(i).setChecked(true);
                }
            }
        });
        // Home is shown only on a first start. After recreation, the fragment manager brings back
        // the container's fragments, and adding home again would put a second one on the stack.
        if (savedInstanceState == null) {
            showTab(R.id.old_nav_home);
        }
    }

    /**
     * Back pops the container's back stack; the first tab's entry is the screen's own, so there back
     * closes it. Search and videos are never put on the back stack (FragmentChanger), so when one is
     * shown it is taken out first and back goes to what the stack holds below it.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment shown = manager.findFragmentById(R.id.container);
        if (shown instanceof SearchFragment || shown instanceof VideosFragment) {
            // commitNow applies the removal before the back-stack check below, so the pop that
            // follows works on what the stack holds.
            manager.beginTransaction().remove(shown).commitNow();
        }
        // For example, home then briefs gives two entries: back pops to home, and back again finds
        // one entry and finishes. Popping that last entry would leave the container empty.
        if (manager.getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void showTab(int itemId) {
        Fragment fragment;
        String tag;
        if (itemId == R.id.old_nav_briefs) {
            fragment = new BriefsFragment();
            tag = "briefs_fragment";
        } else if (itemId == R.id.old_nav_explore) {
            fragment = new ExploreFragment();
            tag = "explore_fragment";
        } else if (itemId == R.id.old_nav_videos) {
            fragment = new VideosFragment();
            tag = "videos_fragment";
        } else if (itemId == R.id.old_nav_search) {
            fragment = new SearchFragment();
            tag = "search_fragment";
        } else {
            fragment = new HomeFragment();
            tag = "home_fragment";
        }
        // Every selection builds a fresh fragment, even when that tab is already shown.
        FragmentChanger.changeFragment(this, fragment, Constants.currentFragment, tag, false);
    }
}
