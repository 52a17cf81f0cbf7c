/*
 * Builds the home screen: a toolbar and a tabbed pager showing latest news in small cards on the
 * first page and trending news in big cards on every other page. onCreateView inflates the layout,
 * prepares the pager and reports the initial "Latest" screen view; onActivityCreated then makes
 * the toolbar the activity's support action bar. Tab titles and icons come from parallel arrays in
 * Constants whose lengths must match, and selecting the first or second page reports the matching
 * subsection to analytics. onStart and onStop pair app indexing calls with a fixed title and web
 * address.
 */
package com.ixvevel.indiatimes.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.tabs.TabLayout;
import com.library.controls.CustomViewPager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.views.NewsListView;

public class HomeFragment extends BottomNavigationFragment {

    private CustomViewPager mPager;
    private TabLayout mTabLayout;
    private View mView;
    private Context mContext;

    /**
     * Page index selected once the tabs are set up; 0 is the latest news page.
     */
    private int homeTabNumber = 0; // tab selected initially in the viewpager

    public HomeFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // Relies on mView from onCreateView, and the cast requires the host activity to be an
        // AppCompatActivity.
        Toolbar toolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_home, container, false);
        mPager = (CustomViewPager) mView.findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) mView.findViewById(R.id.layout_tabs);
        ConstantFunction.setToolbarHome(getContext(), mView);
        preparePager();
        ConstantFunction.updateGAScreenView(getResources().getString(R.string.home_event_action) + "Latest");
        Answers.getInstance().logCustom((CustomEvent)new CustomEvent("Home").putCustomAttribute("Subsection","Latest"));
        return mView;
    }

    /**
     * Populates data into viewPager i.e tabs content
     */
    private void preparePager() {
        // Checked first so mismatched title and icon arrays throw before the pager or any tab is
        // set up.
        validateTabIcons();
        setOnPageChangeListener();
        // The tab setup is posted to the tab layout's message queue, so it runs after this method
        // and onCreateView have returned.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Any exception during tab setup is caught and dropped, so it never reaches the
                // fragment's lifecycle.
                try {
                    mTabLayout.setupWithViewPager(mPager);
                    mPager.setCurrentItem(homeTabNumber);
                    // Tab i gets a leading space plus homeTabList[i] as its text and
                    // homeTabIcons[i] on its left with 10 pixels of padding; only the inner
                    // TextView becomes the tab's custom view.
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        LinearLayout customTabLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null);
                        TextView tabTextView = (TextView) customTabLayout.findViewById(R.id.tabContent);
                        tabTextView.setText(" " + Constants.homeTabList[i]);
                        tabTextView.setCompoundDrawablesWithIntrinsicBounds(Constants.homeTabIcons[i], 0, 0, 0);
                        tabTextView.setCompoundDrawablePadding(10);
                        mTabLayout.getTabAt(i).setCustomView(tabTextView);
                    }

                } catch (Exception e) {

                }
            }
        });

    }

    private void setOnPageChangeListener() {
        // The page count is the number of tab titles, and the callback builds each page's list
        // view.
        mPager.setAdapterParams(Constants.homeTabList.length, new CustomViewPager.OnGetViewCalledListner() {
            @Override
            public View onGetViewCalled(int position, ViewGroup parent) {
                // Example: position 0 loads the latest news feed in small cards, while positions
                // 1, 2 and higher all load the trending feed in big cards.
                if (position == 0) {
                    NewsListView newsListView = new NewsListView(mContext,
                            MasterFeedConstants.LATEST_NEWS_LIST_URL,
                            RecyclerViewManager.RecyclerTemplate.SMALL_CARD, NewsItems.class);
                    return newsListView.getPopulatedView(null, parent);

                } else {
                    NewsListView newsListView = new NewsListView(mContext,
                            MasterFeedConstants.TRENDING_NEWS_LIST_URL,
                            RecyclerViewManager.RecyclerTemplate.BIG_CARD, NewsItems.class);
                    return newsListView.getPopulatedView(null, parent);
                }
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are reported; selecting any other page sends no event.
                if(position == 0)
                {
                    ConstantFunction.updateGAScreenView(getResources().getString(R.string.home_event_action) + "Latest");
                    Answers.getInstance().logCustom((CustomEvent)new CustomEvent("Home").putCustomAttribute("Subsection","Latest"));
                }

                if(position == 1)
                {
                    ConstantFunction.updateGAScreenView(getResources().getString(R.string.home_event_action) + "Trending");
                    Answers.getInstance().logCustom((CustomEvent)new CustomEvent("Home").putCustomAttribute("Subsection","Trending"));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void validateTabIcons() {
        // Each tab reads its icon by the same index as its title, so unequal lengths would index
        // past the shorter array.
        if (Constants.homeTabList.length != Constants.homeTabIcons.length) {
            throw new IllegalArgumentException("total tab icons must be equal to total tab");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The same title and address are passed to closeAppIndexing in onStop, pairing each start
        // with an end.
        ConstantFunction.setAppIndexing("INDIATIMES", "http://www.indiatimes.com");
    }

    @Override
    public void onStop() {
        ConstantFunction.closeAppIndexing("INDIATIMES", "http://www.indiatimes.com");
        super.onStop();
    }
}
