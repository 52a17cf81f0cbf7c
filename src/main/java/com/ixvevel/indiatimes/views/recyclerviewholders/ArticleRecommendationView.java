/*
 * Shows a "Don't Miss" row of recommended stories under an article. When the first bind sees a
 * StoryFeedItem, it requests a recommendations feed keyed by that story's id. A successful
 * non-empty reply fills the shared mNewsListItem list: the current story is left out and
 * already-read stories are moved to the end. The sections are then shown, and arrow buttons plus a
 * scroll listener step the horizontal list and show or hide the arrows. Each card is an
 * ArticleRecommendationCard bound with the raw feed collection.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.library.managers.ReadManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.adapter.CustomRecyclerAdapter;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.helpers.RecyclerAdapterParams;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;

/**
 * Used in Article Detail Screen to show "Don't Miss" section
 */
public class ArticleRecommendationView extends BaseRecyclerViewHolder {

    private RecyclerView recyclerView;
    /**
     * Raw items from the last feed reply; passed to every card and used for the last-position
     * check in the scroll listener.
     */
    private ArrayList<?> mCollection;
    private RecyclerViewManager recyclerViewManager;
    private CustomRecyclerAdapter adapter;
    /**
     * Backing list shared with the adapter; populateList appends to it, and it being empty is the
     * signal to fetch.
     */
    private ArrayList<RecyclerAdapterParams> mNewsListItem = new ArrayList<>();
    private RecyclerAdapterParams adapterParams;

    public ArticleRecommendationView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.recommendation_view, parent);
    }

    @Override
    public void onItemViewCalled(final View v, int pos, final Object item){

        // A new layout manager and adapter are set on every bind; the adapter wraps the same
        // mNewsListItem, so items already loaded still show.
        initRecyclerView(v);

        // The feed is fetched only while no cards are loaded, so later binds reuse the earlier
        // result.
        if (mNewsListItem != null && mNewsListItem.size() == 0 && item instanceof StoryFeedItems.StoryFeedItem) {
            String url = MasterFeedManager.getUrl(MasterFeedConstants.DONT_MISS_URL, "<msid>", ((StoryFeedItems.StoryFeedItem)item).getId());

            getFeedData(url, NewsItems.class, false, new ConstantFunction.OnFeedFeteched() {
                @Override
                public void onFeedFetched(BusinessObject businessObj) {
                    // An empty or missing reply changes nothing, so the sections keep their layout
                    // visibility.
                    if (businessObj != null && businessObj.getArrlistItem() != null && businessObj.getArrlistItem().size() > 0) {
                        mCollection = businessObj.getArrlistItem();
                        populateList((NewsItems)businessObj, item);
                        v.findViewById(R.id.container).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.card_holder).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.detail_slider_container).setVisibility(View.VISIBLE);

                        addScrollListener(v);
                    }
                }
            });

        }
    }

    /**
     * Wires the arrows and scroll listener; called only after populateList, so the card counts are
     * final.
     */
    private void addScrollListener(View v) {

        final ImageView imageViewLeft = (ImageView)v.findViewById(R.id.back);

        final ImageView imageViewRight = (ImageView)v.findViewById(R.id.forword);

        // With fewer than three cards the right arrow starts hidden.
        if(mNewsListItem.size() < 3)
            imageViewRight.setVisibility(View.INVISIBLE);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        imageViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap scrolls 210 dp in pixels, e.g. 630 px at density 3.0.
                recyclerView.smoothScrollBy((int)(210.0f * displayMetrics.density),0);
            }
        });


        imageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollBy(-(int)(210.0f * displayMetrics.density),0);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());

                // The left arrow is removed from layout while the first card is visible and shown
                // otherwise.
                if (layoutManager.findFirstVisibleItemPosition() == 0)
                    imageViewLeft.setVisibility(View.GONE);
                else
                    imageViewLeft.setVisibility(View.VISIBLE);

                // The right arrow hides once the last completely visible position equals the last
                // index of the raw collection.
                if(layoutManager.findLastCompletelyVisibleItemPosition() == mCollection.size()-1){
                    imageViewRight.setVisibility(View.INVISIBLE);
                }
                else{
                    imageViewRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Runs a GET through FeedManager and calls onFeedFetched only on success; failures, and
     * responses with status code -1006, produce no callback.
     */
    private void getFeedData(String url, Class<?> modelClassForJson, boolean isCacheNeeded, final ConstantFunction.OnFeedFeteched onFeedFetched) {

        FeedParams.GetParamBuilder paramsBuilder
                = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                FeedResponse feedResponse = (FeedResponse) response;
                // The reply's business object is handed over as is; the caller checks it for null
                // and emptiness.
                if (feedResponse.hasSucceeded() && feedResponse.getStatusCode() != -1006) {
                    //Populate Data
                    onFeedFetched.onFeedFetched(feedResponse.getBusinessObj());
                }
            }
        }).setModelClassForJson(modelClassForJson)
                .setActivityTaskId(mContext.hashCode())
                .isToBeRefreshed(isCacheNeeded)
                .setCachingTimeInMins(30);


        FeedParams.FeedParam params = ((FeedParams.FeedParamBuilder) paramsBuilder).build();
        FeedManager.getInstance().executeRequest(params);
    }

    /**
     * Points the card holder at a horizontal LinearLayoutManager and a CustomRecyclerAdapter over
     * mNewsListItem.
     */
    private void initRecyclerView(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.card_holder);
        Utils.setFonts(mContext, v.findViewById(R.id.heading), Utils.FontFamily.OSWALDBOLD);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerViewManager = new RecyclerViewManager(mContext);
        adapter = new CustomRecyclerAdapter(mNewsListItem, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, RecyclerViewManager.RecyclerTemplate template) {
                // The template argument is ignored; every row is built as a recommendation card.
                return recyclerViewManager.getViewByTemplate(parent, RecyclerViewManager.RecyclerTemplate.RECOMMENDATION_CARD);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewManager.RecyclerTemplate template, Object object, int pos) {
                ((AdapterInterfaces.OnGetViewCalledListener)holder).setViewDetails(mCollection, getScreenTitle(), getAnalyticsText(), null );
                ((AdapterInterfaces.OnGetViewCalledListener) holder).onViewCalled(holder.itemView, pos, object);
            }
        }).setAdapterParams(mNewsListItem);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds adapter rows from the reply, leaving out the story being read and putting read
     * stories last. For items A (read), B, C (the current story), D, the list becomes B, D, A.
     */
    private void populateList(final NewsItems newsItems, Object mainItem) {

        // Stays empty when mainItem is not a StoryFeedItem, so no item is left out then.
        String msid = "";
        ArrayList<RecyclerAdapterParams> readList = new ArrayList<>();
        if (mainItem instanceof StoryFeedItems.StoryFeedItem) {
            msid = ((StoryFeedItems.StoryFeedItem) mainItem).getId();
        }
        for (int i = 0; i < newsItems.getArrlistItem().size(); i++) {
            // The match ignores case.
            if (!msid.equalsIgnoreCase(((NewsItems.NewsItem) newsItems.getArrlistItem().get(i)).getId())) {
                adapterParams = new RecyclerAdapterParams(newsItems.getArrlistItem().get(i), RecyclerViewManager.RecyclerTemplate.RECOMMENDATION_CARD);
                // Already read items are moved to the end of the list
                if (ReadManager.getInstance(mContext).isRead((BusinessObject) newsItems.getArrlistItem().get(i))) {
                    readList.add(adapterParams);
                } else
                    mNewsListItem.add(adapterParams);
            }
        }
        // Read items go after all unread ones and keep their feed order.
        mNewsListItem.addAll(readList);
        adapter.notifyDatahasChanged();
    }
}
