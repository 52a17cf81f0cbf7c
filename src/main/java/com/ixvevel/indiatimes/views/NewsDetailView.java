/*
 * Builds a scrollable news-article page: it gets a story either directly or by fetching a story
 * feed, then turns the story into an ordered list of typed rows that a CustomRecyclerAdapter draws
 * through RecyclerViewManager templates. getPopulatedView and populatePageView start the flow.
 * fetchDetailFeed calls getFeedDataDetailPage, whose callbacks lead to afterFeed, which either
 * shows a retry panel or sets up the RecyclerView and calls bindNewsDetailViews. mNewsItemList is
 * the one list shared with the adapter, so rows appear as they are appended and
 * notifyDatahasChanged is called. The share buttons read storyDetailItem, so they are wired only
 * once it is set, and shares and page views also report to analytics.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.ErrorHelper;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.adapter.CustomRecyclerAdapter;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.helpers.RecyclerAdapterParams;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsDetailItem;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.views.recyclerviewholders.BaseRecyclerViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class NewsDetailView extends BaseItemView {
    /**
     * Rows in display order. The adapter is given this same list object, so appending here and
     * notifying the adapter is how rows are added to the page.
     */
    private ArrayList<RecyclerAdapterParams> mNewsItemList;
    private RelativeLayout twitterButton;
    private RelativeLayout facebookButton;
    private RelativeLayout whatsappButton;
    private ProgressBar mDetailViewProgressBar;
    /**
     * Scratch holder reused for each row as it is built. Only the copy already added to
     * mNewsItemList matters afterwards.
     */
    private RecyclerAdapterParams mAdapterParams;
    private CustomRecyclerAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerViewManager mRecyclerViewManager;
    private Button retryButton;
    private TextView retryMsg;
    private LinearLayout retryContainer;
    /**
     * Chooses the showProgress value that getPopulatedView passes on. True builds the full UI, and
     * false only fetches and stores the story.
     */
    private Boolean isVisitedByClick;
    private int mPosition;
    private View mView;
    /**
     * Set only in afterFeed. Binding, recycling and every share action read it, so it must not be
     * null when those run.
     */
    private StoryFeedItems.StoryFeedItem storyDetailItem;
    /**
     * Appended to the analytics screen name and passed to each row holder in onBindViewHolder.
     */
    private String analyticsText;
    private Context mContext;



    /**
     * Only stores its arguments. Views are not looked up here, because mView exists only after
     * getPopulatedView runs.
     */
    public NewsDetailView(Context context, String analyticsText, int position, Boolean isVisitedByClick) {
        super(context);
        mNewsItemList = new ArrayList<>();
        mContext = context;
        this.isVisitedByClick = isVisitedByClick;
        mPosition = position;
        this.analyticsText = analyticsText;
    }

    /**
     * Precondition: initUI and initRecyclerView have run and storyDetailItem is not null. Rows are
     * added in a fixed order: optional top image, headline, one or more rows per story block,
     * optional movie cast, comments, then recommendations. Analytics and the feedback prompt
     * follow.
     */
    private void bindNewsDetailViews() {

        setFacebookClickListener();
        setTwitterClickListener();
        setWhatsappClickListener();
        // Hides the spinner that hideRetryButton showed just before this method was called.
        mDetailViewProgressBar.setVisibility(View.GONE);

        //DMP add init events
        try {
            String[] pageurl = storyDetailItem.getWebUrl().replace("http://www.", "").split("/");
            String newsUrl = "";
            for (int j = 0; j < pageurl.length - 1; j++) {
                newsUrl = newsUrl + pageurl[j] + "/";
            }
            ConstantFunction.addDMPEvents("int", newsUrl);

            if (storyDetailItem.getKeywords() != null)
                ConstantFunction.addKeyWordsDMP("int", "tag", storyDetailItem.getKeywords());
        } catch (Exception e) {

        }

        // setting image
        if ((storyDetailItem.getSecValue() == null || !storyDetailItem.getSecValue().equalsIgnoreCase("Videos"))) {

            // The top image row is added only for non-video sections that have a screenshot URL. A
            // null section value counts as non-video.
            if (storyDetailItem.getScreenShotImageUrl() != null && !storyDetailItem.getScreenShotImageUrl().isEmpty()) {
                mAdapterParams = new RecyclerAdapterParams(storyDetailItem, RecyclerViewManager.RecyclerTemplate.DETAIL_TOP_IMAGE);
                mNewsItemList.add(mAdapterParams);
                mAdapter.notifyDatahasChanged();
            }
        }

        // setting headline
        mAdapterParams = new RecyclerAdapterParams(storyDetailItem, RecyclerViewManager.RecyclerTemplate.DETAIL_HEADLINE);
        // The headline row is always added, so every story shows at least this row plus the
        // comment and recommendation rows.
        mNewsItemList.add(mAdapterParams);
        mAdapter.notifyDatahasChanged();

        NewsDetailItem mNewsDetailItem = new NewsDetailItem();



        // setting storyitems
        ArrayList<StoryFeedItems.StoryFeedItem.StoryItem> storyNew = storyDetailItem.getStoryNew();

        // Each block's media type chooses its row kind. A block with a null, empty or unmatched
        // type adds no row, and the block order is kept in the list.
        if (storyNew != null && !storyNew.isEmpty()) {
            for (int i = 0; i < storyNew.size(); i++) {
                StoryFeedItems.StoryFeedItem.StoryItem mStoryItem = storyNew.get(i);
                if (mStoryItem.getMediatype() != null && !mStoryItem.getMediatype().isEmpty()) {
                    // An image block becomes one DETAIL_STORY row with URL, credit, type and size.
                    // A second IMAGE_CREDIT row follows only when the credit text is not empty and
                    // a credit colour is set.
                    if (mStoryItem.getMediatype().equalsIgnoreCase("image")) {
                        NewsDetailItem mNewsDetailItem1 = new NewsDetailItem();
                        mNewsDetailItem1.setItemType(R.string.story);
                        mNewsDetailItem1.setBusinessObject(storyDetailItem);
                        mNewsDetailItem1.setItemValue(mStoryItem.getImageUrl());
                        mNewsDetailItem1.setItemValueType("image");
                        mNewsDetailItem1.setSource(mStoryItem.getImageCredit());
                        mNewsDetailItem1.setImageType(mStoryItem.getType());
                        mNewsDetailItem1.setHeight(mStoryItem.getHeight());
                        mNewsDetailItem1.setWidth(mStoryItem.getWidth());
                        mAdapterParams = new RecyclerAdapterParams(mNewsDetailItem1, RecyclerViewManager.RecyclerTemplate.DETAIL_STORY);
                        mNewsItemList.add(mAdapterParams);
                        if (mStoryItem.getImageCredit() != null && !mStoryItem.getImageCredit().isEmpty() && mStoryItem.getImageCreditColor() != null) {
                            mAdapterParams = new RecyclerAdapterParams(mStoryItem, RecyclerViewManager.RecyclerTemplate.IMAGE_CREDIT);
                            mNewsItemList.add(mAdapterParams);
                        }
                    } else if (mStoryItem.getMediatype().equalsIgnoreCase("head")) {
                        NewsDetailItem mNewsDetailItem1 = new NewsDetailItem();
                        mNewsDetailItem1.setItemType(R.string.story);
                        mNewsDetailItem1.setBusinessObject(storyDetailItem);
                        mNewsDetailItem1.setItemValueType("h");
                        if (mStoryItem.getText() != null) {
                            String[] strArray = null;
                            try {
                                // Keeps only the text inside the first heading tag. For example,
                                // "<h2>Title</h2>" splits to ["", "Title"], so index 1 is "Title".
                                // Text with no heading tag splits to one element, and the index
                                // error is caught, so no row is added.
                                strArray = mStoryItem.getText().split("<h3>|</h3>|<h1>|</h1>|<h2>|</h2>|<h4>|</h4>|<h5>|</h5>|<h6>|</h6>");
                                mNewsDetailItem1.setItemValue(strArray[1]);
                                mAdapterParams = new RecyclerAdapterParams(mNewsDetailItem1, RecyclerViewManager.RecyclerTemplate.DETAIL_STORY);
                                mNewsItemList.add(mAdapterParams);
                            } catch (Exception e) {

                            }
                        }
                    } else if (mStoryItem.getMediatype().equalsIgnoreCase("html")) {
                        // Paragraph markup is stripped by removing "<p>" and splitting on "</p>".
                        // Empty pieces, such as those between back-to-back paragraphs, add no row.
                        // A block with no text adds no row.
                        String storydata = mStoryItem.getText() == null ? "" : mStoryItem.getText().replaceAll("<p>", "");
                        // For example, "<p>A</p><p>B</p>" becomes "A</p>B</p>" and splits to ["A",
                        // "B"], giving two paragraph rows. Trailing empty strings are dropped by
                        // String.split.
                        String strarray[] = storydata.split("</p>");
                        for (int k = 0; k < strarray.length; k++) {
                            if (!strarray[k].isEmpty()) {
                                NewsDetailItem mNewsDetailItem1 = new NewsDetailItem();
                                mNewsDetailItem1.setItemType(R.string.story);
                                mNewsDetailItem1.setBusinessObject(storyDetailItem);
                                mNewsDetailItem1.setItemValueType("p");
                                mNewsDetailItem1.setItemValue(strarray[k]);
                                mAdapterParams = new RecyclerAdapterParams(mNewsDetailItem1, RecyclerViewManager.RecyclerTemplate.DETAIL_STORY);
                                mNewsItemList.add(mAdapterParams);
                            }

                        }
                    } else if (mStoryItem.getMediatype().equalsIgnoreCase("video")) {

                        // A video block carries its URL, source, thumbnail, social source and
                        // video id in one row. The row holder decides how to play it.
                        NewsDetailItem mNewsDetailItem1 = new NewsDetailItem();
                        mNewsDetailItem1.setItemType(R.string.story);
                        mNewsDetailItem1.setBusinessObject(storyDetailItem);
                        mNewsDetailItem1.setItemValue(mStoryItem.getUrl());
                        mNewsDetailItem1.setItemValueType("video");
                        mNewsDetailItem1.setSource(mStoryItem.getSource());
                        mNewsDetailItem1.setThumbUrl(mStoryItem.getThumburl());
                        mNewsDetailItem1.setSocialSource(mStoryItem.getSocialSource());
                        mNewsDetailItem1.setVideoId(mStoryItem.getVideoId());
                        mAdapterParams = new RecyclerAdapterParams(mNewsDetailItem1, RecyclerViewManager.RecyclerTemplate.DETAIL_STORY);
                        mNewsItemList.add(mAdapterParams);

                    } else if (mStoryItem.getMediatype().equalsIgnoreCase("embed")) {
                        // An embed whose source is "twitter" (any case) gets a TWEET_VIEW row that
                        // holds the raw block. Any other embed, including one with a null source,
                        // becomes a web-view row with URL, source and height.
                        if (mStoryItem.getSource()!=null && mStoryItem.getSource().equalsIgnoreCase("twitter")){
                            mAdapterParams = new RecyclerAdapterParams(mStoryItem, RecyclerViewManager.RecyclerTemplate.TWEET_VIEW);
                            mNewsItemList.add(mAdapterParams);
                        }
                        else {
                            NewsDetailItem mNewsDetailItem1 = new NewsDetailItem();
                            mNewsDetailItem1.setItemType(R.string.story);
                            mNewsDetailItem1.setBusinessObject(storyDetailItem);
                            mNewsDetailItem1.setItemValueType("webview");
                            mNewsDetailItem1.setItemValue(mStoryItem.getUrl());
                            mNewsDetailItem1.setSource(mStoryItem.getSource());
                            mNewsDetailItem1.setHeight(mStoryItem.getHeight());
                            mAdapterParams = new RecyclerAdapterParams(mNewsDetailItem1, RecyclerViewManager.RecyclerTemplate.DETAIL_STORY);
                            mNewsItemList.add(mAdapterParams);
                        }
                    }

                }
            }
        }
        // One notify covers all rows appended by the story-block loop.
        mAdapter.notifyDatahasChanged();

        // The movie cast row appears only when the cast list exists and is not empty.
        if (storyDetailItem.getMovieCast() != null && storyDetailItem.getMovieCast().size() > 0) {

            mAdapterParams = new RecyclerAdapterParams(storyDetailItem, RecyclerViewManager.RecyclerTemplate.MOVIE_CAST);
            mNewsItemList.add(mAdapterParams);
            mAdapter.notifyDatahasChanged();
        }

        // setting facbook comment
        mAdapterParams = new RecyclerAdapterParams(storyDetailItem, RecyclerViewManager.RecyclerTemplate.DETAIL_FB_COMMENT);
        mNewsItemList.add(mAdapterParams);
        mAdapter.notifyDatahasChanged();

        mAdapterParams = new RecyclerAdapterParams(storyDetailItem, RecyclerViewManager.RecyclerTemplate.RECOMMENDATION);
        mNewsItemList.add(mAdapterParams);
        mAdapter.notifyDatahasChanged();
        // The screen name is the event name plus analyticsText plus "/" and the story id.
        ConstantFunction.updateGAScreenView(getResources().getString(R.string.article_detail_event_name) + analyticsText + "/" + storyDetailItem.getId());
        Answers.getInstance().logCustom(new CustomEvent("Detail Page")
                .putCustomAttribute("News Id", storyDetailItem.getId()));
        // The prompt check runs before the counter is raised, so it sees the article count from
        // before this page.
        showAppFeedBackPrompt();
        Constants.articleCountPrompt++;
    }

    /**
     * Shares only when the story has a web URL. A ShareButton is created off screen and clicked in
     * code, so the Facebook SDK's own share flow opens without a visible button. Any exception is
     * swallowed, and the user then sees nothing happen.
     */
    private void facebookshare() {
        try {
            if (storyDetailItem.getWebUrl() != null) {
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.share_event_name), getResources().getString(R.string.share_event_action), "Facebook/detail_button " + storyDetailItem.getWebUrl());

                Answers.getInstance().logShare(new ShareEvent()
                        .putMethod("facebookshare")
                        .putContentName(getResources().getString(R.string.share_event_name))
                        .putContentType("Facebook/detail_button")
                        .putContentId(storyDetailItem.getWebUrl()));

                ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(storyDetailItem.getWebUrl()))
                        .build();

                ShareButton shareButton = new ShareButton(mContext);
                shareButton.setShareContent(shareLinkContent);
                shareButton.performClick();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Entry point for every story result, fetched or given. The story is always stored in the
     * field and on the view tag under R.string.detailFeed, even when the UI is not built.
     */
    private void afterFeed(StoryFeedItems.StoryFeedItem storyFeedItem, Boolean showProgress, BusinessObject businessObject, String error) {
        this.storyDetailItem = storyFeedItem;
        mView.setTag(R.string.detailFeed, storyFeedItem);
        // With showProgress false, the story is stored and tagged, but no views are bound and no
        // retry panel is shown.
        if (!showProgress) {
            return;
        }

        // initUI runs again because the view references must be current before the retry panel or
        // the recycler is touched.
        initUI();
        // A null story means the fetch failed, so the retry panel is shown with the error.
        // Otherwise the panel is hidden and the recycler is built before the rows are bound, since
        // binding needs mAdapter.
        if (storyFeedItem == null) {
             showRetryButton(showProgress, businessObject, error);
        } else {

            hideRetryButton();

            initRecyclerView();

            bindNewsDetailViews();
        }
    }

    /**
     * Shows the spinner while it hides the retry views. bindNewsDetailViews hides the spinner
     * again once rows are in place.
     */
    private void hideRetryButton() {
        retryButton.setVisibility(View.GONE);
        retryMsg.setVisibility(View.GONE);
        retryContainer.setVisibility(View.GONE);
        if (mDetailViewProgressBar != null) {
            mDetailViewProgressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the retry panel and arms its button to repeat the same fetch with the same item and
     * showProgress value.
     */
    private void showRetryButton(final Boolean showProgress, final BusinessObject businessObject, String error) {
        // A non-empty error is also shown as a toast.
        if (!error.isEmpty()) {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
        mDetailViewProgressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        retryContainer.setVisibility(View.VISIBLE);
        // The default message is set unless the error is exactly the no-internet text. In that
        // case the message view keeps the text it already had.
        if (!error.equalsIgnoreCase("No internet connection. Please try later."))
            retryMsg.setText(R.string.error_message_default);
        retryMsg.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry is refused with a toast while offline, so the panel stays visible. When
                // online, the panel is hidden and the spinner shown before the request starts.
                if (!Utils.hasInternetAccess(mContext)) {
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                } else {
                    if (mDetailViewProgressBar != null) {
                        mDetailViewProgressBar.setVisibility(View.VISIBLE);
                    }
                    retryButton.setVisibility(View.GONE);
                    retryMsg.setVisibility(View.GONE);
                    retryContainer.setVisibility(View.GONE);
                    fetchDetailFeed(businessObject, showProgress);
                }
            }
        });
    }

    /**
     * Builds the story feed URL from the item id and, for NewsItem items, its domain; other items
     * use an empty domain. It then requests a StoryFeedItems feed without forcing a refresh.
     */
    private void fetchDetailFeed(final BusinessObject businessObject, final Boolean showProgress) {
        String domain ="";
        if (businessObject instanceof NewsItems.NewsItem) {
            domain = ((NewsItems.NewsItem) businessObject).getDomain();
        }
        // The "<msid>" token, item id and domain are handed to MasterFeedManager.getUrl to form
        // the request URL.
        String url = MasterFeedManager.getUrl(MasterFeedConstants.NEWS_ITEMID_FEED, "<msid>", businessObject.getId(),domain);
        getFeedDataDetailPage(mContext, url, StoryFeedItems.class, false, new ConstantFunction.OnFeedFeteched() {
            @Override
            public void onFeedFetched(BusinessObject businessObject1) {
                // A null result does nothing. Otherwise the first story in the feed is used. An
                // empty list or a wrong type throws, the error is printed, and afterFeed is not
                // called.
                if (businessObject1 != null) {
                    try {
                        StoryFeedItems storyFeedItems = (StoryFeedItems) businessObject1;
                        StoryFeedItems.StoryFeedItem storyFeedItem = (StoryFeedItems.StoryFeedItem) storyFeedItems.getIt().get(0);
                        afterFeed(storyFeedItem, showProgress, businessObject, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new ConstantFunction.OnFeedFailed() {
            @Override
            public void onFeedFailed(String error) {
                // Failure passes a null story so that afterFeed shows the retry panel with this
                // error text.
                afterFeed(null, showProgress, businessObject, error);
            }
        });
    }

    /**
     * Forwards only successful responses whose status code is not -1006. Failed responses call
     * nothing, so callers get no failure signal.
     */
    private void getFeedData(String url, Class<?> modelClassForJson, boolean isToBeRefreshed, final ConstantFunction.OnFeedFeteched onFeedFeteched) {
        FeedParams.GetParamBuilder getParamBuilder = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                FeedResponse feedResponse = (FeedResponse) response;
                if (feedResponse.hasSucceeded()
                        && feedResponse.getStatusCode() != -1006) {

                    onFeedFeteched.onFeedFetched(feedResponse.getBusinessObj());
                }
            }
        });

        // Responses are cached for 30 minutes, and the activity task id is -1.
        getParamBuilder.setModelClassForJson(modelClassForJson).setActivityTaskId(-1).isToBeRefreshed(isToBeRefreshed).setCachingTimeInMins(30);

        FeedManager.getInstance().executeRequest(getParamBuilder.build());
    }

    /**
     * Like getFeedData, but it also reports failures. A successful response with status code -1006
     * counts as a failure, and so does an unsuccessful response. Each failure passes the message
     * from ErrorHelper, or an empty string if getting it throws.
     */
    private void getFeedDataDetailPage(final Context context, String url, Class<?> modelClassForJson, boolean isToBeRefreshed, final ConstantFunction.OnFeedFeteched onFeedFeteched, final ConstantFunction.OnFeedFailed onFeedFailed) {

        FeedParams.GetParamBuilder getParamBuilder = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {

                FeedResponse feedResponse = (FeedResponse) response;
                String errorMsg = "";
                if (feedResponse.hasSucceeded()) {
                    if (feedResponse.getStatusCode() == -1006) {
                        try {
                            errorMsg = ErrorHelper.getErrorMsg(feedResponse);
                        } catch (Exception e) {
                        }
                        onFeedFailed.onFeedFailed(errorMsg);
                    } else {
                        onFeedFeteched.onFeedFetched(feedResponse.getBusinessObj());
                    }
                } else {
                    try {
                        errorMsg = ErrorHelper.getErrorMsg(feedResponse);
                    } catch (Exception e) {
                    }
                    onFeedFailed.onFeedFailed(errorMsg);
                }
            }
        });

        getParamBuilder.setModelClassForJson(modelClassForJson).setActivityTaskId(-1).isToBeRefreshed(isToBeRefreshed).setCachingTimeInMins(30);

        FeedManager.getInstance().executeRequest(getParamBuilder.build());
    }

    /**
     * Looks up all per-page views from mView, so mView must be set first. It is called again from
     * afterFeed after a recycled view may have been swapped in.
     */
    private void initUI() {
        retryButton = (Button) mView.findViewById(R.id.retry_button);
        retryMsg = (TextView) mView.findViewById(R.id.retry_msg);
        retryContainer = (LinearLayout) mView.findViewById(R.id.retry_container);
        mDetailViewProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        // ResourcesCompat.getColor returns a colour here. SRC_ATOP tints the spinner with it while keeping its shape.
        mDetailViewProgressBar.getIndeterminateDrawable().setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);
        // The share containers are looked up here but made visible only when bindNewsDetailViews
        // sets their listeners.
        twitterButton = (RelativeLayout) mView.findViewById(R.id.twitter_button_container);
        facebookButton = (RelativeLayout) mView.findViewById(R.id.fb_button_container);
        whatsappButton = (RelativeLayout) mView.findViewById(R.id.whatsapp_button_container);
        Utils.setFonts(mContext, mView.findViewById(R.id.twitter_button), Utils.FontFamily.OPENSANSBOLD);
        Utils.setFonts(mContext, mView.findViewById(R.id.whatsapp_button), Utils.FontFamily.OPENSANSBOLD);
        Utils.setFonts(mContext, mView.findViewById(R.id.facebook_button), Utils.FontFamily.OPENSANSBOLD);
    }

    /**
     * Creates a fresh layout manager, RecyclerViewManager and adapter each time it is called, all
     * bound to the shared mNewsItemList.
     */
    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.newsdetail_view);
        LinearLayoutManager llm = new LinearLayoutManager(mContext) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 480dp beyond the screen edge so rows ahead are built early. For
                // example, density 2.0 gives 960 pixels and 3.0 gives 1440.
                return (int)((480f * mContext.getResources().getDisplayMetrics().density));
            }
        };

        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerViewManager = new RecyclerViewManager(mContext);
        mAdapter = new CustomRecyclerAdapter(mNewsItemList, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, RecyclerViewManager.RecyclerTemplate viewTemplate) {
                // The row template alone decides which holder class is created.
                return mRecyclerViewManager.getViewByTemplate(parent, viewTemplate);
            }

            // Every holder made by RecyclerViewManager must implement OnGetViewCalledListener, or
            // these casts fail. Each bind passes the story's section value and analyticsText, then
            // the row's own business object and position.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewManager.RecyclerTemplate viewTemplate, Object businessObject, int position) {
                ((AdapterInterfaces.OnGetViewCalledListener) holder).setViewDetails(null, storyDetailItem.getSecValue(), analyticsText, null);
                ((AdapterInterfaces.OnGetViewCalledListener) holder).onViewCalled(holder.itemView, position, businessObject);
            }
        });
        mAdapter.setAdapterParams(mNewsItemList);
        mRecyclerView.setAdapter(mAdapter);
        // The recycle listener is set after the adapter because it reads templates from the same
        // list.
        setRecyclerListener();
    }

    private void setRecyclerListener() {

        // When a story row is recycled, any web view saved for it is paused and the holder's views
        // are removed. Other row kinds need no cleanup.
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

                int adapterPosition = viewHolder.getAdapterPosition();
                // A holder no longer tied to an adapter position is skipped. Without this check,
                // get(-1) would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                RecyclerViewManager.RecyclerTemplate recyclerTemplate = mNewsItemList.get(adapterPosition).getViewTemplate();
                switch (recyclerTemplate) {
                    case DETAIL_STORY:

                        // The saved views are in a map keyed by story id, whose inner map is keyed
                        // by the holder's position. Both levels are checked before the view is
                        // read.
                        if (ConstantFunction.getHashMapWebView().get(storyDetailItem.getId()) != null
                                && ((HashMap) ConstantFunction.getHashMapWebView().get(storyDetailItem.getId())).get(viewHolder.getPosition()) != null) {
                            View view = (View) ((HashMap) ConstantFunction.getHashMapWebView().get(storyDetailItem.getId())).get(viewHolder.getPosition());
                            // Only a WebView found by the story_web_view tag is paused. Rows
                            // without one are still cleared below.
                            WebView webview = (WebView) view.findViewWithTag(R.string.story_web_view);
                            if (webview != null) webview.onPause();
                        }
                        ((BaseRecyclerViewHolder.CustomViewHolder) viewHolder).removeViews();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * The three share listeners follow one pattern: show the button, check the network, share,
     * then record a "share" keyword event if the story has keywords.
     */
    private void setFacebookClickListener() {
        facebookButton.setVisibility(View.VISIBLE);
        facebookButton.setClickable(true);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline taps show a toast and neither share nor record a keyword event.
                if (!Utils.hasInternetAccess(mContext)) {
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                } else {
                    facebookshare();
                    if (storyDetailItem.getKeywords() != null)
                        ConstantFunction.addKeyWordsDMP("ua", "share", storyDetailItem.getKeywords());
                }
            }

        });

    }

    private void setTwitterClickListener() {
        twitterButton.setVisibility(View.VISIBLE);
        twitterButton.setClickable(true);
        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.hasInternetAccess(mContext)) {
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                } else {
                    tweetshare();
                    if (storyDetailItem.getKeywords() != null)
                        ConstantFunction.addKeyWordsDMP("ua", "share", storyDetailItem.getKeywords());

                }
            }
        });
    }

    private void setWhatsappClickListener() {
        whatsappButton.setVisibility(View.VISIBLE);
        whatsappButton.setClickable(true);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.hasInternetAccess(mContext)) {
                    Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                } else {
                    whatsappshare();
                    if (storyDetailItem.getKeywords() != null)
                        ConstantFunction.addKeyWordsDMP("ua", "share", storyDetailItem.getKeywords());

                }
            }
        });
    }

    /**
     * Returns true only when the package manager knows the package. A missing package throws
     * NameNotFoundException, which is turned into false.
     */
    private boolean isPackageExisted(String targetPackage) {
        PackageManager pm = mContext.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Shares the headline, a newline, the URL and a fixed suffix. The Twitter app gets an
     * ACTION_SEND intent when it is installed; otherwise the tweet web intent opens with the text
     * URL-encoded. A null story does nothing, not even analytics.
     */
    private void tweetshare() {
        Intent sendIntent = new Intent();
        if (storyDetailItem != null) {
            String shareText =
                    storyDetailItem.getFacebookHeadline()
                            + "\n"
                            + storyDetailItem.getWebUrl() + " via @indiatimes";

            ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.share_event_name), getResources().getString(R.string.share_event_action), "Twitter/detail_button " + storyDetailItem.getWebUrl());

            Answers.getInstance().logShare(new ShareEvent()
                    .putMethod("Twittershare")
                    .putContentName(getResources().getString(R.string.share_event_name))
                    .putContentType("Twitter/detail_button ")
                    .putContentId(storyDetailItem.getWebUrl()));

            if (isPackageExisted("com.twitter.android")) {
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage("com.twitter.android");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                mContext.startActivity(sendIntent);
            } else {
                // URLEncoder encodes a space as "+" and the newline as "%0A", so the whole text
                // fits in one query parameter.
                String tweetUrl = "https://twitter.com/intent/tweet?text=" + urlEncode(shareText);
                Uri uri = Uri.parse(tweetUrl);
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    /**
     * Encodes with UTF-8 and returns a single space if encoding throws.
     */
    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
        }
        return " ";
    }

    /**
     * Checks for WhatsApp before anything else, so without it only a toast appears and no
     * analytics are sent. The send intent carries the headline and URL on two lines, and any
     * launch exception is swallowed.
     */
    private void whatsappshare() {
        if (isPackageExisted("com.whatsapp")) {
            if (storyDetailItem != null) {
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.share_event_name), getResources().getString(R.string.share_event_action), "Whatsapp/detail_button " + storyDetailItem.getWebUrl());

                Answers.getInstance().logShare(new ShareEvent()
                        .putMethod("whatsappshare")
                        .putContentName(getResources().getString(R.string.share_event_action))
                        .putContentType("Whatsapp/detail_button")
                        .putContentId(storyDetailItem.getWebUrl()));

                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, storyDetailItem.getFacebookHeadline()
                            + "\n"
                            + storyDetailItem.getWebUrl());
                    sendIntent.setType("text/plain");
                    mContext.startActivity(sendIntent);
                } catch (Exception e) {

                }

            }
        } else {
            Toast.makeText(mContext, "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reuses convertView when given, otherwise inflates newsdetail_view. It then binds views and
     * starts population, always returning the root view.
     */
    @Override
    public View getPopulatedView(View convertView, ViewGroup parent, Object item) {
        mView = convertView;
        if (null == mView) { // if it's not recycled, initialize some attributes
            mView = super.getView(R.layout.newsdetail_view, parent);
        }
        initUI();
        // A position-specific tag, so position 3 gives "detailView3".
        mView.setTag("detailView" + mPosition);
        if (isVisitedByClick)
            populatePageView(mView, (BusinessObject) item, null, true);
        else {
            populatePageView(mView, (BusinessObject) item, null, false);
        }

        return mView;
    }

    /**
     * Stores showProgress on the view under isDetailPageFetched and picks the story source. A
     * given story is used directly. A NewsItem is fetched by id. Any other item is cast to a story
     * itself, which fails if it is neither type.
     */
    public void populatePageView(View v, BusinessObject item, StoryFeedItems.StoryFeedItem storyFeedItem, Boolean showProgress) {
        mView = v;
        // A null view stops here, so no fetch or binding happens.
        if (mView == null) return;
        mView.setTag(R.string.isDetailPageFetched, showProgress);
        if (storyFeedItem != null) {
            afterFeed(storyFeedItem, showProgress, item, "");
        } else {
            if (item instanceof NewsItems.NewsItem) {
                fetchDetailFeed(item, showProgress);
            } else
                afterFeed((StoryFeedItems.StoryFeedItem) item, showProgress, item, "");
        }

    }

    /**
     * Runs only when the rate-us pop-up is enabled. Three independent checks each compare the
     * article count, a never-again preference and a stored launch count with thresholds from
     * MasterFeedManager, so more than one can pass at once.
     */
    public void showAppFeedBackPrompt() {
        if (MasterFeedConstants.isRateUsPopUpEnabled) {


            // Rate prompt example: with an articles_before_rate value of 5 and
            // launches_before_rate of 3, a count of 6 with 3 launches and "dontshowagain" unset
            // calls app_launched.
            if (Constants.articleCountPrompt > MasterFeedManager.getAppHooksLogic(R.string.articles_before_rate) && !SharedPreference.getBooleanPrefrences(mContext, "dontshowagain", false) && SharedPreference.getIntPrefrences(mContext, "appLaunchCountRate", 0) >= MasterFeedManager.getAppHooksLogic(R.string.launches_before_rate)) {
                AppFeedbackDialog appFeedBack = new AppFeedbackDialog();
                appFeedBack.app_launched(mContext);
            }
            // The share-prompt check uses its own preference keys and the articles_before_share
            // and launches_before_share thresholds.
            if (Constants.articleCountPrompt > MasterFeedManager.getAppHooksLogic(R.string.articles_before_share) && !SharedPreference.getBooleanPrefrences(mContext, "SharePromptdontshowagain", false) && SharedPreference.getIntPrefrences(mContext, "appLaunchCountShare", 0) >= MasterFeedManager.getAppHooksLogic(R.string.launches_before_share)) {
                new AppFeedbackDialog();
            }

            // The lock-screen prompt reuses the rate resource keys but reads its thresholds from
            // getLockScreenPromptLogic, so its limits can differ from the rate prompt's.
            if (Constants.articleCountPrompt > MasterFeedManager.getLockScreenPromptLogic(R.string.articles_before_rate) && !SharedPreference.getBooleanPrefrences(mContext, "lsPromptNever", false) && SharedPreference.getIntPrefrences(mContext, "appLaunchCountLSNews", 0) >= MasterFeedManager.getLockScreenPromptLogic(R.string.launches_before_rate)) {
                AppFeedbackDialog.askLockScreenPermission(mContext);
            }
        }

    }
}
