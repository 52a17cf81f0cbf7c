/*
 * Shows a "YOUR SAVED STORIES" block that lists the user's bookmarked news as small cards, or
 * hides the whole row when there are none. On each bind it reads the NEWS bookmarks from
 * BookmarkManager and keeps only the NewsItem entries. It wraps them in a NewsItems named with the
 * bookmark string and hands that to RecommondedStoryView, whose populated view replaces the
 * container's children.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.basemodels.BusinessObject;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.managers.BookmarkManager;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.views.RecommondedStoryView;

import java.util.ArrayList;

public class UserBookmarkView extends BaseRecyclerViewHolder {

    LinearLayout recomm_news_container;

    public UserBookmarkView(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.user_recommended_view, parent);
    }

    @Override
    public void onItemViewCalled(View view, int position, Object object) {
        // Any exception during the lookup or the build is swallowed, leaving the row in whatever
        // visibility it had reached.
        try {
            NewsItems newsItems = new NewsItems();
            // The bookmark list is fetched fresh on every bind, so the block reflects bookmarks
            // added or removed since the last bind.
            ArrayList<BusinessObject> bookmarks = BookmarkManager.getInstance(mContext).getBookmarksList(mContext, BookmarkManager.BusinessObjectType.NEWS);
            ArrayList<NewsItems.NewsItem> bookmarkFetched = new ArrayList<>();
            // Bookmarks that are not NewsItem are dropped, so a list holding only other types is
            // treated as empty.
            for (BusinessObject businessObject : bookmarks) {
                if (businessObject instanceof NewsItems.NewsItem) {
                    bookmarkFetched.add((NewsItems.NewsItem) businessObject);
                }
            }
            if (bookmarkFetched.size() > 0) {
                view.setVisibility(View.VISIBLE);
                view.findViewById(R.id.recomm_text).setVisibility(View.VISIBLE);
                view.findViewById(R.id.recommoned_container).setVisibility(View.VISIBLE);

                newsItems.setArrlistItem(bookmarkFetched);
                newsItems.setName(getResources().getString(R.string.settings_bookmark));

                recomm_news_container = (LinearLayout) view.findViewById(R.id.recommoned_container);

                TextView headingText = (TextView) view.findViewById(R.id.heading_text);
                headingText.setText("YOUR SAVED STORIES");
                Utils.setFonts(mContext, headingText, Utils.FontFamily.OSWALDBOLD);

                TextView subHeading = (TextView) view.findViewById(R.id.subheading);
                subHeading.setVisibility(View.GONE);

                RecommondedStoryView recommondedStoryView = new RecommondedStoryView(mContext, newsItems, RecyclerViewManager.RecyclerTemplate.SMALL_CARD, NewsItems.class);
                if (recomm_news_container != null)
                    recomm_news_container.removeAllViews();
                recomm_news_container.addView(recommondedStoryView.getPopulatedView(null, recomm_news_container));
            } else {
                // Hiding the row view itself collapses the whole block; its heading and container
                // are hidden as well.
                view.setVisibility(View.GONE);
                view.findViewById(R.id.recomm_text).setVisibility(View.GONE);
                view.findViewById(R.id.recommoned_container).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }
}
