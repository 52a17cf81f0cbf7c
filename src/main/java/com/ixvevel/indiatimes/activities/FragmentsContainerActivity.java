package com.ixvevel.indiatimes.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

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
                return true;
            }
        });
        // A tab shown again (back from a story or list the tab opened over it) shows the bar again.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
            if (shown instanceof HomeFragment || shown instanceof BriefsFragment || shown instanceof ExploreFragment
                    || shown instanceof VideosFragment || shown instanceof SearchFragment) {
                mBottomNav.setVisibility(View.VISIBLE);
            }
        });
        if (savedInstanceState == null) {
            showTab(R.id.old_nav_home);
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
        FragmentChanger.changeFragment(this, fragment, Constants.currentFragment, tag, false);
    }
}
