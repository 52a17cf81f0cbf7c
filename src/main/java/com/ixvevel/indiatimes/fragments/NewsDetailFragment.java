/*
 * Shows a swipeable pager of news detail pages built from a NewsDetailExtraObject that must be set
 * with setNewsDetailItems before the view is created. onCreateView reads the item list, builds
 * each page as either a web-template view or a native detail view, and opens on the clicked item.
 * Each page change pauses the web views of the page being left, refreshes the bookmark button and
 * loads the new page. About 300 ms later it marks the item read and moves app indexing from the
 * old item to the new one. Web views are tracked in a shared map owned by ConstantFunction and
 * also in a local map keyed by web-view id.
 */
package com.ixvevel.indiatimes.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.tabs.TabLayout;
import com.library.basemodels.BusinessObject;
import com.library.controls.CustomViewPager;
import com.library.managers.ReadManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.BookmarkManager;
import com.ixvevel.indiatimes.models.NewsDetailExtraObject;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.ClearImageWebviewCache;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.views.NewsDetailView;
import com.ixvevel.indiatimes.views.NewsDetailWebView;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsDetailFragment extends Fragment {

    /**
     * Index of the page the pager last settled on; it is the opening page and the reference for
     * telling a forward swipe from a backward one.
     */
    private int pagerPosition;

    private TabLayout tabLayout;
    /**
     * Page that was selected before the current one; pauseWebViewsInStory reads it before
     * onPageSelected overwrites it, so it points at the page being left.
     */
    private int previousPgPos = 0;
    /**
     * Distinct web-view ids reported through setmHashMapWebView, each stored once.
     */
    private ArrayList<String> savedWebViewId = new ArrayList<>();
    /**
     * Id of the item the user opened; createPagerViews searches the list for it to choose the
     * first page.
     */
    private String clickedNewsId;
    private ImageView backImage;
    private TextView moreOption;
    private NewsDetailExtraObject newsdetailExtraObject;
    private ArrayList<? extends BusinessObject> newsDetailItems;
    private CustomViewPager mCustomViewPager;
    private String analyticsString;
    private Context mContext;
    /**
     * Set true once the pages are built, so the first delayed page-change task only clears it
     * instead of redoing app indexing for the opening page.
     */
    private boolean isFirstClick = false;
    /**
     * True only until the adapter creates its first native NewsDetailView, which is the only one
     * given true.
     */
    private boolean isVisitedbyClick = true;
    /**
     * Web views grouped by web-view id, filled by setmHashMapWebView and read by
     * loadNewDetailItems to resume the first view of a fetched html page.
     */
    private final HashMap<String, ArrayList<WebView>> mHashMapWebView = new HashMap<>();
    /**
     * Id from the most recent setmHashMapWebView call; it decides whether a new web view joins the
     * existing list or starts a fresh one.
     */
    private String webViewId = "";
    /**
     * Static and not assigned in this class; while it is false, leaving a page prunes the shared
     * web-view map and onDestroy clears it.
     */
    private static Boolean isDPListingArticle =false;

    /**
     * Fades pages by their distance from the centre and shifts their content by the same fraction
     * of the page width.
     */
    private class FadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position)   {
            // Alpha is 1 at the centre and falls to 0 one full page away; for example, position
            // 0.25 gives alpha 0.75.
            view.setAlpha(1 - Math.abs(position));

            if (position < 0) {
                // Both nonzero branches give a scroll of width times position; with width 1000,
                // position -0.25 scrolls to -250 and position 0.25 scrolls to 250.
                view.setScrollX((int)((float)view.getWidth() * position));
            } else if (position > 0) {
                view.setScrollX(-(int) ((float)view.getWidth() * -position));
            } else {
                view.setScrollX(0);
            }
        }
    }

    public NewsDetailFragment() {
    }

    /*
        * Set the data model for First detail Screen
        * */
    public void setNewsDetailItems(NewsDetailExtraObject pNewsDetailExtraObject) {
        // Must be called before onCreateView; otherwise onCreateTask finds no items and no pages
        // are built.
        newsdetailExtraObject = pNewsDetailExtraObject;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity serves as the context for toasts, colours, preferences and every page view
        // built later.
        mContext = getActivity();
        View mainView = inflater.inflate(R.layout.frag_newsdetail, container, false);
        mCustomViewPager = (CustomViewPager) mainView.findViewById(R.id.pager_news_detail);

        backImage = (ImageView) mainView.findViewById(R.id.back_arrow);
        moreOption = (TextView) mainView.findViewById(R.id.more_option);
        tabLayout = mainView.findViewById(R.id.tabdots);
        // Binds the dot indicator to the pager, so there is one dot for each page the adapter
        // reports.
        tabLayout.setupWithViewPager(mCustomViewPager, true);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // onCreateTask returns true even when no extra object was set, so in that case the screen
        // stays open with no pages.
        if (!onCreateTask()) {

            Toast.makeText(mContext, MasterFeedConstants.REQUEST_FAILURE_MESSAGE, Toast.LENGTH_SHORT).show();
            getActivity().onBackPressed();

        } else {
            postOnCreateTask();
        }
        // Runs after postOnCreateTask has chosen the current page, so the bookmark state shown
        // matches the opening item.
        addOnMoreClickListener();

        return mainView;
    }

    /**
     * Shows the bookmark option only for a NewsItem with a non-empty id, and rebinds the click
     * handler to the item on the current page. It is called again on every page change, so the
     * handler always captures that page's item.
     */
    private void addOnMoreClickListener() {
        try {

            if (newsDetailItems != null && mCustomViewPager != null) {
                final BusinessObject businessObject = newsDetailItems.get(mCustomViewPager.getCurrentItem());
                final BookmarkManager bManager = BookmarkManager.getInstance(mContext);
                if (businessObject != null && businessObject instanceof NewsItems.NewsItem && businessObject.getId() != null && !businessObject.getId().isEmpty()) {
                    moreOption.setVisibility(View.VISIBLE);
                    // Grey marks an item that is already bookmarked, and white one that is not.
                    if (bManager != null && bManager.isBookmarked(businessObject)) {
                        moreOption.setTextColor(ContextCompat.getColor(mContext, R.color.grey_font));
                    } else {
                        moreOption.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }

                    moreOption.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A click only adds a bookmark and then logs the save; clicking an
                            // already bookmarked item does nothing, so the option never removes a
                            // bookmark.
                            if (bManager != null && !bManager.isBookmarked(businessObject)) {
                                ConstantFunction.addBookMarkStory(mContext, businessObject);
                                moreOption.setTextColor(ContextCompat.getColor(mContext, R.color.grey_font));
                                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.save_event_name), getResources().getString(R.string.save_event_action) + "/" + ((NewsItems.NewsItem) businessObject).getTemplate(), "Detail Page/" + ((NewsItems.NewsItem) businessObject).getWebURL());
                                Answers.getInstance().logCustom(new CustomEvent("Article Saved")
                                        .putCustomAttribute("web url", "Detail Page/" + ((NewsItems.NewsItem) businessObject).getWebURL()));
                            }
                        }
                    });
                } else {
                    moreOption.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Reads the item list, opening id and analytics text from the extra object, then registers the
     * page-change listener before any pages exist.
     */
    private boolean onCreateTask() {


        if (newsdetailExtraObject != null) {

            newsDetailItems = (ArrayList<? extends BusinessObject>) newsdetailExtraObject.getNewsdetailItems();
            // With fewer than 10 items the dots use fixed mode, so they share the tab strip width
            // instead of scrolling.
            if (newsDetailItems != null && newsDetailItems.size() < 10)
                tabLayout.setTabMode(TabLayout.MODE_FIXED);

            clickedNewsId = newsdetailExtraObject.getNewsItemId();
            analyticsString = newsdetailExtraObject.getAnalyticsText();
            // A nonzero stored position takes priority over searching for the clicked id when the
            // pages are built.
            if (pagerPosition != 0) clickedNewsId = null;

            mCustomViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(final int position) {

                    // Order matters: the outgoing page is paused while previousPgPos still names
                    // it, and only then is it updated to the new position.
                    pauseWebViewsInStory();
                    addOnMoreClickListener();
                    loadNewDetailItems(position);
                    previousPgPos = position;

                    Handler mHandler = new Handler();
                    // Reading and indexing wait 300 ms, so they use pagerPosition as it was before
                    // this change, and the delayed task itself then updates it.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            addReadItem(position);

                            if (!isFirstClick) {
                                // A larger index means the user moved forward, so the item before
                                // the current one stops being indexed; otherwise the item after it
                                // does.
                                if (position > pagerPosition)
                                    closeAppIndexing(false, true);
                                else
                                    closeAppIndexing(false, false);
                                setAppIndexing();

                            } else
                                isFirstClick = false;

                            pagerPosition = position;

                        }
                    }, 300);

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        return true;
    }

    /**
     * The parameter hides the field of the same name; any non-empty list is indexed directly, so
     * the position must be within the list.
     */
    private void addReadItem(int pagerPosition) {
        if (newsDetailItems != null && newsDetailItems.size() > 0)
            ReadManager.getInstance(mContext.getApplicationContext()).addReadItem(newsDetailItems.get(pagerPosition));
    }

    /**
     * Uses the shared map of story id to numbered views. For the page being left, each story web
     * view is resumed and then paused, leaving it paused. Ids of pages still attached to the pager
     * are collected along the way.
     */
    private void pauseWebViewsInStory() {
        if (!ConstantFunction.getHashMapWebView().isEmpty()) {
            BusinessObject detailFeed = null;
            if (mCustomViewPager == null) return;
            View view = mCustomViewPager.findViewWithTag("detailView" + previousPgPos);
            ArrayList<String> storyWebView = new ArrayList<>();

            for (int i = 0; i < mCustomViewPager.getChildCount(); i++) {
                View viewID = mCustomViewPager.getChildAt(i);
                if (viewID != null)
                    detailFeed = (BusinessObject) viewID.getTag(R.string.detailFeed);
                // detailFeed is not reset for each child, so a null child reuses the item read for
                // the previous child.
                if (detailFeed != null && ConstantFunction.getHashMapWebView().get(detailFeed.getId()) != null) {
                    storyWebView.add(detailFeed.getId());
                    String previousViewID = "";
                    if (view != null && view.getTag(R.string.detailFeed) != null && ((BusinessObject) view.getTag(R.string.detailFeed)).getId() != null)
                        previousViewID = ((BusinessObject) view.getTag(R.string.detailFeed)).getId();

                    if (detailFeed.getId().equalsIgnoreCase(previousViewID)) {
                        HashMap<Integer, View> hashViews = ConstantFunction.getHashMapWebView().get(detailFeed.getId());

                        ArrayList<Integer> listOfStoryKeys = new ArrayList<>(hashViews.keySet());
                        for (int j = 0; j < listOfStoryKeys.size(); j++) {
                            final View view1 = hashViews.get(listOfStoryKeys.get(j));
                            WebView storyWV = (WebView) view1.findViewWithTag(R.string.story_web_view);
                            if (storyWV != null) {
                                storyWV.onResume();
                                storyWV.onPause();
                            }
                        }
                    }
                }
            }
            // Drops every shared entry whose story is no longer a child of the pager; for example,
            // with keys A, B and C and children showing A and B, only C is removed.
            if (!isDPListingArticle) {
                ArrayList<String> unusedWebViewPool = new ArrayList<>();
                ArrayList<String> webViewPool = new ArrayList<>(ConstantFunction.getHashMapWebView().keySet());
                for (int i = 0; i < webViewPool.size(); i++) {
                    if (!storyWebView.contains(webViewPool.get(i)))
                        unusedWebViewPool.add(webViewPool.get(i));
                }
                for (int i = 0; i < unusedWebViewPool.size(); i++) {
                    ConstantFunction.getHashMapWebView().remove(unusedWebViewPool.get(i));
                }
            }
        }
    }

    /**
     * Pages are built only for a non-empty list, but the opening position is marked read even when
     * the list is empty, where addReadItem does nothing.
     */
    private void postOnCreateTask() {

        if (newsDetailItems != null && newsDetailItems.size() > 0) {

            createPagerViews();
        }
        addReadItem(pagerPosition);
    }

    private void createPagerViews() {
        mCustomViewPager.setVisibility(View.VISIBLE);
        mCustomViewPager.setInsideVerticalScrollView(true);

        // The adapter builds each page on request and decides the view type from the item.
        mCustomViewPager.setAdapterParams(newsDetailItems.size(), new CustomViewPager.OnGetViewCalledListner() {

            @Override
            public View onGetViewCalled(final int position, ViewGroup container) {

                // An html template on a NewsItem, or an html detail template on a StoryFeedItem,
                // gets a web-based page whose web views are reported back to setmHashMapWebView.
                if (newsDetailItems.get(position) instanceof NewsItems.NewsItem && !TextUtils.isEmpty(((NewsItems.NewsItem) newsDetailItems.get(position)).getTemplate()) && ((NewsItems.NewsItem) newsDetailItems.get(position)).getTemplate().equalsIgnoreCase("html")) {
                    NewsDetailWebView detailView = new NewsDetailWebView(mContext, analyticsString, position, new NewsDetailWebView.AddWebViewPauseListener() {
                        @Override
                        public void setWebViewData(String webViewID, WebView webView) {
                            setmHashMapWebView(webViewID, webView);
                        }
                    });
                    return detailView.getPopulatedView(null, container, newsDetailItems.get(position));
                } else if (newsDetailItems.get(position) instanceof StoryFeedItems.StoryFeedItem &&
                        !TextUtils.isEmpty(((StoryFeedItems.StoryFeedItem) newsDetailItems.get(position)).getDetailTemplate()) && ((StoryFeedItems.StoryFeedItem) newsDetailItems.get(position)).getDetailTemplate().equalsIgnoreCase("html")) {
                    NewsDetailWebView detailView = new NewsDetailWebView(mContext, analyticsString, position, new NewsDetailWebView.AddWebViewPauseListener() {
                        @Override
                        public void setWebViewData(String webViewID, WebView webView) {
                            setmHashMapWebView(webViewID, webView);
                        }
                    });
                    return detailView.getPopulatedView(null, container, newsDetailItems.get(position));

                } else {
                    // Any other item gets a native page; only the first one built is told it was
                    // reached by a click.
                    NewsDetailView detailView = new NewsDetailView(mContext, analyticsString, position, isVisitedbyClick);
                    isVisitedbyClick = false;
                    return detailView.getPopulatedView(null, container, newsDetailItems.get(position));
                }
            }
        });

        if (!TextUtils.isEmpty(clickedNewsId)) {
            // Matches the id case-insensitively and takes the first match; if nothing matches,
            // pagerPosition keeps its current value.
            for (int i = 0; i < newsDetailItems.size(); i++) {
                if (clickedNewsId.equalsIgnoreCase(newsDetailItems.get(i).getId())) {
                    pagerPosition = i;
                    break;
                }
            }

            mCustomViewPager.setCurrentItem(pagerPosition);
        } else {

            mCustomViewPager.setCurrentItem(pagerPosition);

        }

        // Passing true draws the pages in reverse order while the fade transformer runs.
        mCustomViewPager.setPageTransformer(true, new FadePageTransformer());
        // Indexes the opening item directly; isFirstClick then stops the first delayed page-change
        // task from indexing it again.
        setAppIndexing();

        isFirstClick = true;
    }

    @Override
    public void onStop() {
        // Ends app indexing for the item on screen when the fragment stops being visible.
        closeAppIndexing(true, false);
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // Clears the shared web-view map before the cache check, but only when the static flag is
        // false.
        if (!isDPListingArticle)
            ConstantFunction.getHashMapWebView().clear();

        clearImageAndWebViewCache();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the web views of the page at previousPgPos before the fragment pauses.
        pauseWebViewsInStory();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the container activity's bottom navigation while this screen is in front.
        if (mContext != null && mContext instanceof FragmentsContainerActivity) {
            ((FragmentsContainerActivity) mContext).mBottomNav.setVisibility(View.GONE);
        }
        resumeWebViewsInStory();
    }

    /**
     * Finds the page on screen by its "detailView" tag and resumes every story web view stored
     * under its item id in the shared map.
     */
    private void resumeWebViewsInStory() {
        if (!ConstantFunction.getHashMapWebView().isEmpty()) {
            if (mCustomViewPager == null) return;
            View view = mCustomViewPager.findViewWithTag("detailView" + mCustomViewPager.getCurrentItem());
            if (view != null) {
                BusinessObject detailFeed = (BusinessObject) view.getTag(R.string.detailFeed);
                if (detailFeed != null && detailFeed.getId() != null && ConstantFunction.getHashMapWebView().get(detailFeed.getId()) != null) {
                    HashMap<Integer, View> hashViews = ConstantFunction.getHashMapWebView().get(detailFeed.getId());
                    ArrayList<Integer> listofMapKeys = new ArrayList<>(hashViews.keySet());
                    for (int i = 0; i < listofMapKeys.size(); i++) {
                        final View view1 = hashViews.get(listofMapKeys.get(i));
                        WebView storyWV = (WebView) view1.findViewWithTag(R.string.story_web_view);
                        if (storyWV != null) {
                            storyWV.onResume();
                        }
                    }
                }
            }
        }
    }

    /**
     * Indexes only a NewsItem that has a non-empty web URL and a non-null headline; other item
     * types and any exception are ignored.
     */
    private void setAppIndexing() {
        try {

            if (newsDetailItems != null && newsDetailItems.get(mCustomViewPager.getCurrentItem()) instanceof NewsItems.NewsItem) {

                String weburl = ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem())).getWebURL();
                String headLine = ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem())).getHeadLine();
                if (weburl != null && headLine != null && !weburl.isEmpty())
                    ConstantFunction.setAppIndexing(headLine, weburl);
            }
        } catch (Exception e) {

        }
    }

    /**
     * When isCurrentItem is true, indexing ends for the item on screen. Otherwise isNextItem picks
     * the item before the current one (true) or the item after it (false). Any exception, such as
     * a neighbour that is not a NewsItem, is caught and ignored, so nothing is closed.
     */
    private void closeAppIndexing(boolean isCurrentItem, boolean isNextItem) {
        try {
            if (newsDetailItems != null && newsDetailItems.get(mCustomViewPager.getCurrentItem()) instanceof NewsItems.NewsItem) {


                if (!isCurrentItem) {

                    if (isNextItem) {

                        if (mCustomViewPager.getCurrentItem() > 0 && ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem() - 1)).getWebURL() != null
                                && ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem() - 1)).getHeadLine() != null)
                            ConstantFunction.closeAppIndexing(((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem() - 1)).getHeadLine(), ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem() - 1)).getWebURL());
                    } else {

                        if (mCustomViewPager.getCurrentItem() < newsDetailItems.size() && ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem() + 1)).getWebURL() != null
                                && ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem() + 1)).getHeadLine() != null)
                            ConstantFunction.closeAppIndexing(((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem() + 1)).getHeadLine(), ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem() + 1)).getWebURL());
                    }
                } else {
                    if (((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem())).getWebURL() != null && ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem())).getHeadLine() != null)
                        ConstantFunction.closeAppIndexing(((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem())).getHeadLine(), ((NewsItems.NewsItem) newsDetailItems.get(mCustomViewPager.getCurrentItem())).getWebURL());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Acts only if the position is still the current page, so a call for a page that has since
     * been swiped away does nothing.
     */
    public void loadNewDetailItems(final int position) {

        if (mCustomViewPager != null && mCustomViewPager.getCurrentItem() == position) {
            View view = mCustomViewPager.findViewWithTag("detailView" + mCustomViewPager.getCurrentItem());
            StoryFeedItems.StoryFeedItem newsListItem = null;
            BusinessObject detailFeed = null;
            Boolean isDetailPageFetched = false;
            if (view != null) {
                detailFeed = (BusinessObject) view.getTag(R.string.detailFeed);
                if (detailFeed != null && detailFeed instanceof StoryFeedItems.StoryFeedItem) {
                    newsListItem = (StoryFeedItems.StoryFeedItem) detailFeed;
                }
                if (view.getTag(R.string.isDetailPageFetched) != null) {
                    isDetailPageFetched = (Boolean) view.getTag(R.string.isDetailPageFetched);
                }
            }
            // A page not yet fetched whose item is not an html NewsItem is filled in natively,
            // passing the page's StoryFeedItem when its tag holds one.
            if (!isDetailPageFetched & (!(newsDetailItems.get(position) instanceof NewsItems.NewsItem) || TextUtils.isEmpty(((NewsItems.NewsItem) newsDetailItems.get(position)).getTemplate()) || !((NewsItems.NewsItem) newsDetailItems.get(position)).getTemplate().equalsIgnoreCase("html"))) {
                NewsDetailView detailView = new NewsDetailView(mContext, analyticsString, position, isFirstClick);
                detailView.populatePageView(view, newsDetailItems.get(position), newsListItem, true);
            } else {
                // An html NewsItem page that was already fetched only resumes the first web view
                // stored locally under its item id.
                if (isDetailPageFetched && newsDetailItems.get(position) instanceof NewsItems.NewsItem && !TextUtils.isEmpty(((NewsItems.NewsItem) newsDetailItems.get(position)).getTemplate()) && ((NewsItems.NewsItem) newsDetailItems.get(position)).getTemplate().equalsIgnoreCase("html") && detailFeed != null && detailFeed.getId() != null && mHashMapWebView.get(detailFeed.getId()) != null && mHashMapWebView.get(detailFeed.getId()).get(0) != null) {
                    mHashMapWebView.get(detailFeed.getId()).get(0).onResume();
                }
            }
        }
    }

    /**
     * Advances one page; the result past the last page depends on how CustomViewPager handles an
     * out-of-range index.
     */
    public void moveToNextPage() {
        if (mCustomViewPager != null)
            mCustomViewPager.setCurrentItem(mCustomViewPager.getCurrentItem() + 1);
    }

    private void clearImageAndWebViewCache() {
        try {
            // A stored time of 0 means the time was never recorded, so the current time is saved.
            long createdtime = SharedPreference.getLongPrefrences(mContext, "IMAGE_CACHE_CLEAR_TIME", 0);
            if (createdtime == 0) {
                SharedPreference.writeToPrefrences(mContext, "IMAGE_CACHE_CLEAR_TIME", System.currentTimeMillis());
            }
            // Elapsed time is still measured from createdtime, so on the first run it is the
            // current time minus 0, which is over the limit and clears the caches at once.
            // 432,000,000 ms is 5 × 24 × 3600 × 1000.
            long elapsedTimePassed = System.currentTimeMillis() - createdtime;
            // clear cached images and web views every five days
            if (elapsedTimePassed > 432000000L) {
                new ClearImageWebviewCache(mContext, 3).execute();
                // The clear time is reset after each clearing, so the next one comes at least five
                // days later.
                SharedPreference.writeToPrefrences(mContext, "IMAGE_CACHE_CLEAR_TIME", System.currentTimeMillis());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Appends the view to the list only when its id repeats the id of the call just before. A
     * different id replaces any list under that id with one holding just this view. For example,
     * calls for A, A, B, A leave A holding only the last view.
     */
    public void setmHashMapWebView(String webViewId, WebView webView) {

        if (savedWebViewId != null && !savedWebViewId.contains(webViewId))
            savedWebViewId.add(webViewId);

        if (this.webViewId.equals(webViewId)) {

            if (mHashMapWebView.get(webViewId) != null) mHashMapWebView.get(webViewId).add(webView);
            else {
                mHashMapWebView.put(webViewId, new ArrayList<WebView>());
                mHashMapWebView.get(webViewId).add(webView);
            }

        } else {
            this.webViewId = webViewId;
            mHashMapWebView.put(webViewId, new ArrayList<WebView>());
            mHashMapWebView.get(webViewId).add(webView);
        }
    }
}
