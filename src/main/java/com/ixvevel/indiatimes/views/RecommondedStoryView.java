/*
 * Shows a list of articles already held in the NewsItems object given to the constructor, with no
 * network fetch. getPopulatedView inflates or reuses the layout, binds the widgets, and
 * populateList builds the adapter once and adds one row per article. The screen title and
 * mCollection, the article list handed to each bound holder, come from that object. When the title
 * matches the bookmark settings string, swiping a row left or right passes its story to
 * ConstantFunction.addBookMarkStory and removes the row, and the no-data text appears once no rows
 * are left.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.library.basemodels.BusinessObject;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.adapter.CustomRecyclerAdapter;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.helpers.RecyclerAdapterParams;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsItems;

import java.util.ArrayList;

public class RecommondedStoryView extends BaseItemView {

    private View mView;
    private ProgressBar mProgressBar;
    private ArrayList<RecyclerAdapterParams> mNewsListItem;
    private CustomRecyclerAdapter mAdapter;
    private RecyclerViewManager mRecyclerViewManager;
    private TextView tvNoData;
    private RecyclerView mRecyclerView;
    private String screenTitle;
    /**
     * A fixed analytics label passed to every bound holder, whatever the title is.
     */
    private String mAnalyticsText = "Saved Stories";
    private RecyclerViewManager.RecyclerTemplate viewTemplate;
    private RecyclerAdapterParams adapterParams;
    /**
     * Must be a NewsItems, because getPopulatedView and initRecyclerAdapter both cast it and the
     * cast throws otherwise.
     */
    BusinessObject mBusinessObject;
    private ArrayList mCollection;

    public RecommondedStoryView(Context context, BusinessObject businessObject, RecyclerViewManager.RecyclerTemplate viewTemplate,
                                Class<?> modelClass) {
        super(context);
        this.viewTemplate = viewTemplate;
        mBusinessObject = businessObject;
        mNewsListItem = new ArrayList<>();
    }

    @Override
    public View getPopulatedView(View view, ViewGroup parent) {
        mView = view;
        if (null == mView) {
            mView = super.getView(R.layout.recommeded_stories_view, parent);
        }
        initUI();
        // Rows are added straight from the given object, starting at index 0.
        populateList((NewsItems) mBusinessObject, 0);
        return mView;
    }

    private void initUI() {
        mProgressBar = mView.findViewById(R.id.progressBar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                androidx.core.content.res.ResourcesCompat.getColor(getResources(),R.color.progressbar,null),
                        PorterDuff.Mode.SRC_ATOP);
        tvNoData = (TextView) mView.findViewById(R.id.tv_no_data);
        mRecyclerView = mView.findViewById(R.id.newslist_view);
    }


    private void populateList(NewsItems newsItems, int indexToStart) {

        if (mAdapter == null) {
            initRecyclerAdapter();
        }

        addListingItems(newsItems, indexToStart);
        // The spinner is hidden as soon as the rows are added, since nothing is loaded over the
        // network.
        mProgressBar.setVisibility(GONE);
    }

    private void initRecyclerAdapter() {
        // mCollection is a separate ArrayList, so removing rows from mNewsListItem on swipe leaves
        // it unchanged.
        mCollection = new ArrayList<>();
        mCollection.addAll(mBusinessObject.getArrlistItem());
        screenTitle = ((NewsItems) mBusinessObject).getName();


        // A LinearLayoutManager built from only a context lays the rows out in one vertical
        // column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerViewManager = new RecyclerViewManager(mContext);

        mAdapter = new CustomRecyclerAdapter(mNewsListItem, new AdapterInterfaces.RecyclerAdapterInterfaces() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewManager.RecyclerTemplate template, Object o, int position) {
                // Every holder from RecyclerViewManager must implement OnGetViewCalledListener, or
                // this cast throws ClassCastException.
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
        mRecyclerView.setAdapter(mAdapter);

        // swipe left or right removes the story from the bookmarks
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, 12) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (screenTitle == null || !screenTitle.equalsIgnoreCase(getResources().getString(R.string.settings_bookmark))) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                try {
                    // Checks the title again and handles the row at the holder's adapter position
                    // only when its payload is a BusinessObject. Any exception from these steps is
                    // caught and ignored.
                    if (screenTitle != null && screenTitle.equalsIgnoreCase(getResources().getString(R.string.settings_bookmark)) &&
                            mNewsListItem.get(viewHolder.getAdapterPosition()) != null
                            && mNewsListItem.get(viewHolder.getAdapterPosition()).getObject() instanceof BusinessObject) {
                        // The story is passed to addBookMarkStory before its row is dropped from
                        // the list.
                        ConstantFunction.addBookMarkStory(mContext, (BusinessObject) mNewsListItem.get(viewHolder.getAdapterPosition()).getObject());
                        mNewsListItem.remove(viewHolder.getAdapterPosition());
                        // The adapter gets a removal notice and then a full-change notice.
                        mAdapter.notifyItemHasRemoved(viewHolder.getAdapterPosition());
                        mAdapter.notifyDatahasChanged();

                        // Shows the no-data text once the last row has been swiped away.
                        if ((mNewsListItem.size() == 0 || mNewsListItem == null) && tvNoData != null) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception ex){

                }
            }
        };

        // Attaching the helper is what makes the swipe callback above take effect on this recycler
        // view.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Shows the no-data text for an empty article list, then inserts one row per article in feed
     * order starting at addIndex, and finally refreshes the adapter.
     */
    private void addListingItems(NewsItems newsItems, int addIndex) {

        if (mNewsListItem == null) {
            mNewsListItem = new ArrayList<>();
        }

        if (newsItems.getArrlistItem().size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < newsItems.getArrlistItem().size(); i++) {

            adapterParams = new RecyclerAdapterParams(newsItems.getArrlistItem().get(i),
                    viewTemplate);

            mNewsListItem.add(addIndex + i, adapterParams);
        }
        mAdapter.notifyDatahasChanged();
    }
}
