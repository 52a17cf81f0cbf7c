/*
 * Loads a paged news feed from a URL through FeedManager and shows it in a CustomRecyclerView
 * placed inside the list container. getPopulatedView inflates or reuses the layout, binds the
 * widgets and asks for page one. Each response passes through getFeedData, which hides the
 * spinners, shows or hides the retry UI, and hands the handler either a NewsItems object or null.
 * The adapter rows (mNewsListItem), the raw articles given to each bound holder (mCollection) and
 * the ids already shown (mArticleIdList) are shared by the first load, pull-to-refresh and
 * next-page loads. Paging is driven by the load-more callback through currentPage, totalPages and
 * isNextPageCalled, with a trailing LOAD_MORE row kept at the end until no page is left.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.adapter.CustomRecyclerAdapter;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.helpers.RecyclerAdapterParams;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;

public class NewsListView extends BaseItemView {

    private View mView;
    private ProgressBar mProgressBar;
    /**
     * Rows handed to the adapter: one per article, plus at most one trailing LOAD_MORE placeholder
     * row while more pages exist.
     */
    private ArrayList<RecyclerAdapterParams> mNewsListItem;
    private CustomRecyclerAdapter mAdapter;
    private RecyclerViewManager mRecyclerViewManager;
    private Button retryButton;
    private TextView tv_no_data;
    private TextView tv_retryMsg;
    private LinearLayout ll_retryContainer;
    private Class<?> mModelClass;
    private RelativeLayout listContainer;
    private String mUrl;
    /**
     * currentPage starts at 1. totalPages stays -1 until a pagination total parses, and the check
     * currentPage < totalPages is false while it is -1, so no next page is requested.
     */
    private int currentPage = 1;
    private int totalPages = -1;
    private int mTaskId;
    /**
     * True from the moment a next-page request is sent until its response is handled, so repeated
     * load-more callbacks while scrolling send no second request.
     */
    private Boolean isNextPageCalled = false;
    private String screenTitle;
    private String mAnalyticsText = "";
    /**
     * Ids of articles already added. Refresh uses it to insert only unseen articles, and later
     * pages use it to find the overlap at their start; it is created on the first addListingItems
     * call.
     */
    private ArrayList<String> mArticleIdList;
    private RecyclerViewManager.RecyclerTemplate viewTemplate;
    /**
     * Raw article list passed to every bound holder through setViewDetails. It is set from page
     * one, and refresh and next pages add to it.
     */
    private ArrayList mCollection;
    private CustomRecyclerView customRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerAdapterParams adapterParams;

    public NewsListView(Context context, String url, RecyclerViewManager.RecyclerTemplate viewTemplate,
            Class<?> modelClass) {
        super(context);
        this.viewTemplate = viewTemplate;
        mUrl = url;
        // The context's hash is sent as the activity task id with every request this view makes.
        mTaskId = context.hashCode();
        mModelClass = modelClass;
        mNewsListItem = new ArrayList<>();
    }

    @Override
    public View getPopulatedView(View view, ViewGroup parent) {
        mView = view;
        if (null == mView) {
            mView = super.getView(R.layout.newslist_view, parent);
        }
        initUI();
        fetchFirstPageData();
        return mView;
    }

    private void initUI() {
        mProgressBar = mView.findViewById(R.id.progressBar);

        // Tints the indeterminate spinner with the progressbar colour. SRC_ATOP keeps the
        // drawable's own transparency.
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                ResourcesCompat.getColor(getResources(),R.color.progressbar,null),
                PorterDuff.Mode.SRC_ATOP);
        retryButton = mView.findViewById(R.id.retry_button);
        tv_retryMsg = mView.findViewById(R.id.retry_msg);
        tv_no_data = mView.findViewById(R.id.tv_no_data);
        ll_retryContainer = mView.findViewById(R.id.retry_container);
        listContainer = mView.findViewById(R.id.list_container);
    }

    /**
     * Sends no request when mUrl is null or empty. The retry button also calls this method, and a
     * null or non-NewsItems result changes nothing here.
     */
    private void fetchFirstPageData() {
        if (mUrl != null && !mUrl.isEmpty())
            getFeedData(mUrl, mModelClass, false, new ConstantFunction.OnFeedFeteched() {

                @Override
                public void onFeedFetched(BusinessObject bsObj) {

                    if (bsObj != null && bsObj.getArrlistItem() != null) {
                        if (!(bsObj instanceof NewsItems))
                            return;

                        NewsItems newsItems = (NewsItems) bsObj;
                        // When the feed has a name, it becomes the screen title and the analytics
                        // text, and a "Section page" event is logged with that name.
                        if (newsItems.getName() != null) {
                            screenTitle = newsItems.getName();
                            mAnalyticsText = newsItems.getName();
                            Answers.getInstance().logCustom(new CustomEvent("Section page")
                                    .putCustomAttribute("Section Name", screenTitle));
                        }
                        mCollection = bsObj.getArrlistItem();
                        // Only an empty result titled "Search Result" shows the no-result text.
                        // Any other empty feed still goes to populateList, which leaves the list
                        // empty.
                        if (bsObj.getArrlistItem().size() == 0 && screenTitle != null && screenTitle.equals("Search Result")) {
                            tv_no_data.setText("No Result found");
                            tv_no_data.setVisibility(VISIBLE);
                        } else {
                            populateList(newsItems, 0);
                        }
                    }
                }
            });
    }

    /**
     * Creates the adapter on the first call only, adds the rows, then puts the recycler view into
     * listContainer in place of whatever was there before.
     */
    private void populateList(NewsItems newsItems, int indexToStart) {

        if (mAdapter == null) {
            initRecyclerAdapter();
        }

        addListingItems(newsItems, indexToStart);

        if (listContainer != null) {
            listContainer.removeAllViews();
            listContainer.addView(customRecyclerView.getView());
        }
    }

    /**
     * Runs once per view. It builds the recycler view and the adapter, then attaches the load-more
     * and pull-to-refresh listeners, which both work on the shared lists.
     */
    private void initRecyclerAdapter() {

        customRecyclerView = new CustomRecyclerView(mContext);

        mRecyclerViewManager = new RecyclerViewManager(mContext);

        mAdapter = new CustomRecyclerAdapter(mNewsListItem,new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewManager.RecyclerTemplate template, Object o, int position) {
                // Every holder that RecyclerViewManager creates must implement
                // OnGetViewCalledListener, or this cast throws ClassCastException.
                AdapterInterfaces.OnGetViewCalledListener onGetViewCalledListener = (AdapterInterfaces.OnGetViewCalledListener)holder;
                onGetViewCalledListener.setViewDetails(mCollection,screenTitle,mAnalyticsText,null);
                onGetViewCalledListener.onViewCalled(holder.itemView, position, o);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, RecyclerViewManager.RecyclerTemplate template) {
                return mRecyclerViewManager.getViewByTemplate(parent,template);
            }
        });
        mAdapter.setAdapterParams(mNewsListItem);
        customRecyclerView.setAdapter(mAdapter);

        customRecyclerView.addOnLoadMoreListener(new CustomRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example with totalPages 3: at currentPage 1 the first callback sets it to 2 and
                // sends the request, and later callbacks return until the flag clears. Once page 3
                // is loaded, the next callback takes the else branch.
                if (currentPage < totalPages) {

                    if (isNextPageCalled) {
                        return;
                    }
                    currentPage++;
                    isNextPageCalled = true;
                    loadNextPageData();
                } else {
                    // With no page left, the trailing LOAD_MORE row is removed if it is there, so
                    // its spinner row disappears. A later callback finds an article row last and
                    // leaves it alone.
                    RecyclerAdapterParams recyclerAdapterParams = mNewsListItem.get(mNewsListItem.size() - 1);

                    if (recyclerAdapterParams.getViewTemplate() == RecyclerViewManager.RecyclerTemplate.LOAD_MORE) {
                        int lastIndex = mNewsListItem.size() - 1;
                        mNewsListItem.remove(lastIndex);
                        mAdapter.notifyItemRemoved(lastIndex);
                    }
                }
            }
        });

        customRecyclerView.addSwipeToRefreshListener(new CustomRecyclerView.SwipeToRefreshListener() {
            @Override
            public void onSwiperToRefresh(SwipeRefreshLayout swipe) {

                // Kept so that hideSwipeRefresh can stop the refresh indicator when the response
                // arrives.
                swipeRefreshLayout = swipe;

                if (!Utils.hasInternetAccess(mContext)) {
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                    hideSwipeRefresh();
                } else {
                    // Passing true sets isToBeRefreshed on the request, unlike the first and
                    // next-page loads.
                    getFeedData(mUrl, mModelClass, true, new ConstantFunction.OnFeedFeteched() {
                        @Override
                        public void onFeedFetched(BusinessObject bsObj) {

                            if (bsObj != null && bsObj.getArrlistItem() != null) {

                                if (!(bsObj instanceof NewsItems))
                                    return;

                                NewsItems newsItems = (NewsItems) bsObj;
                                ArrayList arrNewsListItem = new ArrayList();
                                // Walks the feed from the end and inserts each unseen article at
                                // index 0, so new articles end up at the top in feed order. For
                                // example, feed [A,B,C] where only A and B are new gives B at 0,
                                // then A at 0, so the list reads [A,B,...].
                                for (int i = newsItems.getArrlistItem().size() - 1; i >= 0; i--) {

                                    if (!mArticleIdList.contains(
                                            ((NewsItems.NewsItem) newsItems.getArrlistItem().get(i)).getId())) {

                                        adapterParams = new RecyclerAdapterParams(newsItems.getArrlistItem().get(i),
                                                viewTemplate);
                                        mNewsListItem.add(0, adapterParams);
                                        arrNewsListItem.clear();
                                        arrNewsListItem.add((BusinessObject) newsItems.getArrlistItem().get(i));
                                            mCollection.addAll(0,arrNewsListItem);
                                        mArticleIdList.add(
                                                ((NewsItems.NewsItem) newsItems.getArrlistItem().get(i)).getId());
                                    }
                                }
                                // A single full-change notification is sent after all insertions
                                // instead of one per row.
                                mAdapter.notifyDatahasChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates the lists if needed, updates totalPages, inserts one row per article starting at
     * addIndex and records each id, then appends the LOAD_MORE row once on page one.
     */
    private void addListingItems(NewsItems newsItems, int addIndex) {

        if (mNewsListItem == null) {
            mNewsListItem = new ArrayList<>();
        }
        if (mArticleIdList == null) {
            mArticleIdList = new ArrayList<>();
        }

        if (newsItems.getPagination() != null
                && !TextUtils.isEmpty(newsItems.getPagination().getTotalPages())) {

            try {
                // If the total is not a number, totalPages keeps its old value, which is -1 before
                // any page has parsed.
                totalPages = Integer.parseInt(newsItems.getPagination().getTotalPages());
            } catch (NumberFormatException nfe) {
            }
        }

        // on later pages, skip the leading articles that are already listed
        int skipCount = 0;

        // Example: page 2 returns [X,Y,Z] and X is already listed, so the loop stops at Y with
        // skipCount 1 and only Y and Z are added.
        if (mNewsListItem.size() > 1 && currentPage > 1) {

            for (int i = 0; i < newsItems.getArrlistItem().size(); i++) {

                if (!mArticleIdList.contains(
                        ((NewsItems.NewsItem) newsItems.getArrlistItem().get(i)).getId())) {
                    skipCount = i;
                    break;
                }
            }
        }

        for (int i = 0; i < newsItems.getArrlistItem().size() - skipCount; i++) {

            adapterParams = new RecyclerAdapterParams(newsItems.getArrlistItem().get(i + skipCount),
                    viewTemplate);

            // Next pages pass addIndex = size - 1. With 10 articles plus the placeholder (size
            // 11), the new rows go in at 10 onward and push the placeholder to the end.
            mNewsListItem.add(addIndex + i, adapterParams);

            // A null item still gets a row but adds no id.
            if (newsItems.getArrlistItem().get(i + skipCount) != null)
                mArticleIdList.add(((NewsItems.NewsItem) newsItems.getArrlistItem().
                        get(i + skipCount)).getId());
        }

        // Adding the placeholder only while currentPage is 1 keeps it to a single row, since later
        // pages arrive with currentPage of 2 or more.
        if (totalPages > 1 && currentPage == 1) {
            adapterParams = new RecyclerAdapterParams("", RecyclerViewManager.RecyclerTemplate.LOAD_MORE);
            mNewsListItem.add(adapterParams);
        }
        mAdapter.notifyDatahasChanged();
    }

    /**
     * onLoadMore has already incremented currentPage, so the URL asks for the new page: mUrl, then
     * Utils.getUrlExtraParam(mUrl), then the page number. On a null result (failed or -1006) the
     * counter goes back and the flag clears, so the next scroll asks for the same page again.
     */
    private void loadNextPageData() {
        getFeedData(mUrl + Utils.getUrlExtraParam(mUrl) + currentPage, mModelClass,
                false, new ConstantFunction.OnFeedFeteched() {

                    @Override
                    public void onFeedFetched(BusinessObject bsObj) {
                        if (bsObj == null) {
                            currentPage--;
                            isNextPageCalled = false;
                            return;
                        }
                        try {
                            if (bsObj != null && bsObj.getArrlistItem() != null) {

                                if (!(bsObj instanceof NewsItems))
                                    return;

                                NewsItems newsItems = (NewsItems) bsObj;
                                mCollection.addAll(bsObj.getArrlistItem());
                                addListingItems(newsItems, mNewsListItem.size() - 1);
                                // The in-flight flag is cleared here on a parseable NewsItems
                                // response, or above on a failed request. After an exception, no
                                // further page is requested.
                                isNextPageCalled = false;
                                // Logs a pagination event whose label is the pagination string
                                // followed by the section's analytics text, with the page number
                                // as its value.
                                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.pagination),
                                        getResources().getString(R.string.pagination) + mAnalyticsText,
                                        Integer.toString(currentPage));
                            }
                        } catch (Exception ex) {

                        }
                    }
                });
    }

    /**
     * Every response hides both the refresh indicator and the spinner. A response that succeeded
     * with any status other than -1006 hides the retry UI and passes on its business object. A
     * failure, or -1006, shows the retry UI and passes null.
     */
    private void getFeedData(String url, Class<?> modelClass, boolean isSwipeToRefresh, final ConstantFunction.OnFeedFeteched onFeedFeteched) {
        FeedParams.GetParamBuilder paramBuilder = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response resp) {
                hideSwipeRefresh();
                hideProgressBar();
                FeedResponse response = (FeedResponse) resp;
                if (response.hasSucceeded()) {
                    if(response.getStatusCode() == -1006)
                    {
                        showRetryButton(response,response.getStatusCode());
                        onFeedFeteched.onFeedFetched(null);
                    }
                    else{
                        hideRetryButton();
                        onFeedFeteched.onFeedFetched(response.getBusinessObj());
                    }
                } else {
                    showRetryButton(response,response.getStatusCode());
                    onFeedFeteched.onFeedFetched(null);
                }
            }
        });

        // Responses may come from a cache of up to 3 minutes, and isToBeRefreshed carries the
        // pull-to-refresh flag.
        paramBuilder.setModelClassForJson(modelClass).setActivityTaskId(mTaskId).isToBeRefreshed(isSwipeToRefresh).setCachingTimeInMins(3);

        FeedManager.getInstance().executeRequest(paramBuilder.build());
    }

    private void showRetryButton(FeedResponse response, int statusCode) {

        // Acts only when no rows exist and page one is still current. A failed refresh or a failed
        // next page with a list already shown changes nothing on screen.
        if (mNewsListItem.size() == 0 && currentPage <= 1) {
            ConstantFunction.showFeedErrorMsg(response, mContext);
            listContainer.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            retryButton.setVisibility(VISIBLE);
            ll_retryContainer.setVisibility(View.VISIBLE);
            // The connection-error text is set only for NEWORK_UNAVAILABLE; other codes keep the
            // layout's existing message.
            if (statusCode == FeedResponse.NEWORK_UNAVAILABLE)
                tv_retryMsg.setText(R.string.error_message_connection_error);
            tv_retryMsg.setVisibility(VISIBLE);
            // With no connection the click only shows a toast and the retry UI stays. Otherwise it
            // hides the retry UI, shows the spinner and requests page one again.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!Utils.hasInternetAccess(mContext)) {
                        Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                    } else {
                        hideRetryButton();
                        mProgressBar.setVisibility(VISIBLE);
                        fetchFirstPageData();
                    }
                }
            });
        }
    }

    private void hideRetryButton() {
        // Shows the list container again and hides all retry widgets. Any exception thrown by
        // these view calls is caught and ignored.
        try {
            listContainer.setVisibility(VISIBLE);
            retryButton.setVisibility(GONE);
            ll_retryContainer.setVisibility(GONE);
            tv_retryMsg.setVisibility(GONE);

        } catch (Exception ex) {

        }
    }

    private void hideSwipeRefresh() {
        // The layout is null until the first pull-to-refresh, so responses before that skip this
        // step.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void hideProgressBar() {

        if (mProgressBar != null) {
            mProgressBar.setVisibility(GONE);
        }
    }
}
