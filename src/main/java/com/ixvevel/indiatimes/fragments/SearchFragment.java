/*
 * Runs a search screen: a trending-keyword list loaded from a feed, a SearchView whose typed text
 * (two or more characters) fetches keyword suggestions into a cursor adapter, and a result area
 * filled with a news list for a submitted query. Every path into a search, whether a typed submit,
 * a picked suggestion or a tapped trending keyword, goes through setQuery with submit set, so
 * onQueryTextSubmit and performClick handle all of them. onCreateView must set the context, model
 * class and trending list before the feed callbacks can use them, and initUIData must run before
 * the search fields are touched.
 */
package com.ixvevel.indiatimes.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SearchEvent;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.views.NewsListView;

import java.util.ArrayList;

public class SearchFragment extends BottomNavigationFragment {


    /**
     * Set to true by performClick once a result list has been added to the container.
     */
    public boolean isSearchResultVisible = false;
    private View mView;
    private SearchView searchView;
    private ListView listView;
    private LinearLayout trendingContainer;
    /**
     * Backs the trending ListView's adapter; it is cleared and refilled on each trending response,
     * so it must exist before requestData is first called.
     */
    private ArrayList<String> ternding_keywords;
    /**
     * Replaced by a new list on each successful suggestion response and read only by
     * setSuggestionList.
     */
    private ArrayList<String> suggested_keywords ;
    /**
     * Search URL template holding a "<keyword>" placeholder, assigned in initUIData and filled in
     * by performClick.
     */
    private String url;
    private Class<?> mModelClass;
    private int mTaskId;
    /**
     * Suggestion adapter; it starts with no cursor, and setSuggestionList swaps in a new
     * MatrixCursor for each response.
     */
    private SimpleCursorAdapter mAdapter;
    private Context mContext;
    private LinearLayout newsListcontainer;


    /**
     * Wires the SearchView to the suggestion adapter and routes typing to populateAdapter and
     * submits to performClick.
     */
    private void ImplementSearchView() {
        // Maps the cursor's "suggestion" column onto the built-in row layout's text1 view.
        final String[] from = new String[]{"suggestion"};
        final int[] to = new int[]{android.R.id.text1};
        searchView.setQueryHint("Search Here");
        mAdapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1, null, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        searchView.setSuggestionsAdapter(mAdapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // Column 1 is "suggestion" because setSuggestionList builds rows as (_ID,
                // suggestion).
                Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
                cursor.moveToPosition(position);
                String suggetion = cursor.getString(1);
                // Submitting here fires onQueryTextSubmit, so the suggestion runs through
                // performClick like a typed query.
                searchView.setQuery(suggetion,true);
                return true;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                Cursor cursor = searchView.getSuggestionsAdapter().getCursor();
                cursor.moveToPosition(position);
                String suggestion = cursor.getString(1);
                searchView.setQuery(suggestion,true);
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Called on every edit; populateAdapter skips queries shorter than two characters.
                populateAdapter(s);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                performClick(s);
                searchView.clearFocus();
                // Returning false leaves the SearchView's default submit handling in place after
                // performClick has run.
                return false;
            }
        });
    }

    /**
     * Trending-feed callback: refills the keyword list and gives the ListView a new adapter on
     * each response, so a repeat response replaces the old rows instead of adding to them.
     */
    private void inflateData(BusinessObject bojectz) {
        NewsItems mBusinessObject  = (NewsItems)bojectz;

        ternding_keywords.clear();

        // A null list leaves the trending list empty after the clear above.
        if (mBusinessObject.getTrendingkeywordsList() != null) {
            ternding_keywords.addAll(mBusinessObject.getTrendingkeywordsList());
        }

        listView = (ListView) mView.findViewById(R.id.search_item_listview);


        if(listView!=null) {

            // define adapter
            ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.search_listview_item, R.id.list_content, ternding_keywords);

            // set adapter on ListView
            listView.setAdapter(adapter);


            // enable filtering
            listView.setTextFilterEnabled(true);


            /********
             *
             * Add Click Listener to ListView
             *
             */
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // Expanding the view before setQuery with submit set makes a tapped keyword
                    // run a full search via onQueryTextSubmit.
                    String selectedFromList = (String) (listView.getItemAtPosition(position));
                    searchView.onActionViewExpanded();
                    searchView.setQuery(selectedFromList,true);

                }
            });
        }

    }

    /**
     * Looks up the views from the inflated layout, so mView and mContext must already be set.
     */
    private void initUIData() {

        url = MasterFeedConstants.SEARCH_BY_KEYWORDS_URL;
        searchView = (SearchView) mView.findViewById(R.id.search_view);
        trendingContainer = (LinearLayout) mView.findViewById(R.id.trending_container);
        newsListcontainer = (LinearLayout) mView.findViewById(R.id.newslistcontainer);

        Utils.setFonts(mContext,trendingContainer, Utils.FontFamily.OPENSANSREGULAR);


        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.onActionViewExpanded();
            }
        });

        ImplementSearchView();

        // Looks up the platform's search plate by resource name so its background can be made
        // transparent; the null check covers a lookup that finds no view.
        int searchPlateId = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlateView = searchView.findViewById(searchPlateId);
        if (searchPlateView != null) {
            searchPlateView.setBackgroundColor(Color.TRANSPARENT);
        }
        ConstantFunction.updateGAScreenView(getResources().getString(R.string.search_event_action));
    }

    /**
     * Builds the suggestion URL by removing the "<keyword>" placeholder and appending the encoded
     * query, e.g. "mo" is sent as is, "a b" becomes "a%20b", and "m" or an empty query sends
     * nothing.
     */
    private void populateAdapter(String query) {
        String url = MasterFeedConstants.KEYWORDS_FROM_KEYWORD_URL.replace("<keyword>","") ;
        if(query!=null && !query.equals("") && query.length()>=2)
            setSuggestedKeyword(url.concat(Uri.encode(query)),true);

    }

    /**
     * Fetches the trending keywords with a 30-minute cache and hands a successful, non-null result
     * to inflateData; a failed response is ignored.
     */
    private void requestData(String url, boolean silentRequest) {

        FeedParams.GetParamBuilder builder = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {

            @Override
            public void onDataProcessed(Response response) {
                FeedResponse feedResponse = (FeedResponse) response;
                if (feedResponse.hasSucceeded() && feedResponse.getBusinessObj() != null) {
                  inflateData((BusinessObject) feedResponse.getBusinessObj());
                }
            }
        }).setModelClassForJson(mModelClass).setActivityTaskId(mTaskId)
                .isToBeRefreshed(silentRequest).setCachingTimeInMins(30);
        FeedManager.getInstance().executeRequest(builder.build());
    }

    /**
     * Fetches suggestions with a 3-minute cache; on success with a keyword list it rebuilds the
     * suggestion cursor, on failure it shows the feed error message, and a success with no list
     * leaves the current suggestions as they are.
     */
    private void setSuggestedKeyword(String url, boolean silentRequest) {

        FeedParams.GetParamBuilder builder = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {

            @Override
            public void onDataProcessed(Response response) {
                FeedResponse feedResponse = (FeedResponse) response;
                if (feedResponse.hasSucceeded() && feedResponse.getBusinessObj() != null) {
                    NewsItems newsItemsobj = (NewsItems) feedResponse.getBusinessObj();

                    suggested_keywords = new ArrayList<>();
                    if(newsItemsobj.getTrendingkeywordsList()!=null) {
                        suggested_keywords.addAll(newsItemsobj.getTrendingkeywordsList());
                        setSuggestionList();
                    }

                }
                else if (!feedResponse.hasSucceeded()) {
                    ConstantFunction.showFeedErrorMsg(feedResponse, mContext);
                }

            }
        }).setModelClassForJson(mModelClass).setActivityTaskId(mTaskId)
                .isToBeRefreshed(silentRequest).setCachingTimeInMins(3);
        FeedManager.getInstance().executeRequest(builder.build());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // An already inflated view is reused, so the layout is inflated once per fragment
        // instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.search_fragment_view, container, false);

        }
        mContext = mView.getContext();
        mModelClass = NewsItems.class;
        ternding_keywords = new ArrayList<String>() ;
        // The request starts before mTaskId is assigned below, so it carries whatever value the
        // field holds at that moment.
        requestData(MasterFeedConstants.TRENDING_KEYWORDS_URL, true);
        initUIData();
        mTaskId = getActivity().hashCode();
        ConstantFunction.setToolbarHome(getActivity(),mView);
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The bottom navigation is shown again only when the view's context is a
        // FragmentsContainerActivity.
        if(mContext instanceof FragmentsContainerActivity)
        {
            FragmentsContainerActivity fragmentsContainerActivity = (FragmentsContainerActivity) mContext;
            fragmentsContainerActivity.mBottomNav.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStop() {
        // Collapses the search view to its icon each time the fragment stops.
        searchView.setIconified(true);
        super.onStop();
    }

    /**
     * Runs one search: fills the URL template, logs the query to analytics and Answers, hides the
     * trending list and replaces any earlier result with a new small-card news list.
     */
    public void performClick(String query)
    {
        // getResources needs the fragment to be attached, so calls that arrive while it is
        // detached do nothing.
        if(!isAdded())
            return;
        String newUrl = null;

        if (query != null) {
            // For example, "modi news" becomes "modi%20news" in place of "<keyword>".
            newUrl = url.replace("<keyword>", Uri.encode(query));
        }
        ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.search_event_name),getResources().getString(R.string.search_keyword_event), query);
        Answers.getInstance().logSearch(new SearchEvent().putQuery(query));
        trendingContainer.setVisibility(View.GONE);
        if (newsListcontainer != null) {
            // Clears earlier results so only one result list is shown at a time.
            newsListcontainer.removeAllViews();
        }
        // inflate the search result list
        NewsListView mNewsListView = new NewsListView(getContext(), newUrl, RecyclerViewManager.RecyclerTemplate.SMALL_CARD, NewsItems.class);
        newsListcontainer.addView(mNewsListView.getPopulatedView(null, newsListcontainer)) ;
        isSearchResultVisible = true;

    }


   /**
    * Builds a MatrixCursor with the _ID column that CursorAdapter needs, using each keyword's
    * index as its id, e.g. ["modi","mumbai"] gives rows (0,"modi") and (1,"mumbai"); changeCursor
    * closes the previous cursor.
    */
   public void setSuggestionList()
   {
       MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID, "suggestion"});
       if (suggested_keywords != null) {
           for (int i = 0; i < suggested_keywords.size(); i++) {
               cursor.addRow(new Object[]{i, suggested_keywords.get(i)});
           }
       }
       mAdapter.changeCursor(cursor);
   }
}
