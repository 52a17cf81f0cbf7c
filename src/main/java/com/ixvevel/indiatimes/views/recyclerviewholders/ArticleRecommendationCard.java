/*
 * Binds one recommended news item as a card with a thumbnail, a headline and a share count, and
 * opens that story when the card is tapped. The thumbnail URL comes from a master-feed template.
 * The click builds a NewsDetailExtraObject from the collection and analytics text that the holder
 * already has.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.imageloaderlib.CustomImageView;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.DeeplinkActivity;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsDetailExtraObject;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;

/**
 * Used in Article Detail Screen as a part of Recommendation
 */
public class ArticleRecommendationCard extends BaseRecyclerViewHolder {

    public ArticleRecommendationCard(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.card_recommendation, parent);
    }

    @Override
    public void onItemViewCalled(final View v, int pos, Object item) {

        // Any other item type makes this cast throw.
        final NewsItems.NewsItem newsItem = (NewsItems.NewsItem) item;

        CustomImageView thumbImage = (CustomImageView) v.findViewById(R.id.card_image);
        TextView viewCount = (TextView) v.findViewById(R.id.tv_share_count);
        TextView heading = (TextView) v.findViewById(R.id.title);

        if (newsItem.getImageid() != null) {
            // Fills the thumbnail template's "<photoid>" slot with the image id, then encodes
            // spaces as %20 so the URL stays valid.
            String url = MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB, "<photoid>", newsItem.getImageid()).replaceAll(" ", "%20");
            thumbImage.bindImage(url, ImageView.ScaleType.CENTER_CROP);
        } else {
            // With no image id, Glide clears the view, cancelling any load started for an earlier
            // item bound to this recycled card.
            Glide.with(thumbImage.getContext()).clear(thumbImage);
        }

        // The label is set only for a non-empty count, e.g. "120" shows as "120 SHARES".
        if (newsItem.getShareCount() != null && !newsItem.getShareCount().isEmpty()) {
            viewCount.setText(newsItem.getShareCount() + " SHARES");
        }

        if (newsItem.getHeadLine() != null ) {
            heading.setText(newsItem.getHeadLine());
        }

        Utils.setFonts(mContext, heading, Utils.FontFamily.OSWALDBOLD);
        Utils.setFonts(mContext, viewCount, Utils.FontFamily.OPENSANSREGULAR);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DeeplinkActivity.class);
                // The analytics tag is the holder's analytics text with the "don't miss" string
                // appended; the whole collection is passed along with the tapped item's id.
                intent.putExtra("newsDetailExtraObject", new NewsDetailExtraObject(getCollection(), null, null, false, newsItem.getId(), getAnalyticsText() + getResources().getString(R.string.dont_miss)));
                intent.putExtra("isFromDetailPage", true);
                mContext.startActivity(intent);
            }
        });
    }
}
