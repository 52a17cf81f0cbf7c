/*
 * Shows an article's screenshot image at the top of the detail view, or removes the image from
 * layout when the story has none. Tapping the image opens PhotoItemActivity with the image URL and
 * a NewsItem built on the spot, whose id and image id come from the URL.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.PhotoItemActivity;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.views.BigCardImageView;

public class ArticleTopImageView extends BaseRecyclerViewHolder{

    BigCardImageView topImageView;

    public ArticleTopImageView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.newsdetail_top_image, parent);
    }

    @Override
    public void onItemViewCalled(View v, int pos, final Object item) {
        topImageView = (BigCardImageView) v.findViewById(R.id.card_image);

        // Items of other types leave the view unchanged.
        if(item instanceof  StoryFeedItems.StoryFeedItem){
            StoryFeedItems.StoryFeedItem storyItem = (StoryFeedItems.StoryFeedItem)item;
            final String imageUrl = storyItem.getScreenShotImageUrl();
            if(imageUrl != null && !imageUrl.isEmpty()){
                topImageView.bindImage(imageUrl, ImageView.ScaleType.CENTER_CROP);
                topImageView.setVisibility(View.VISIBLE);
                topImageView.setClickable(true);
                // The photo URL template with its "<photoid>" placeholder removed. Stripping this
                // text from imageUrl leaves only the id when the image URL is that template with
                // the placeholder, at its end, filled by the id.
                final String photoID = MasterFeedConstants.URL_PHOTO.replace("<photoid>", "");
                topImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoItemActivity.class);
                        // NewsItem is an inner class, so it is created through a new NewsItems
                        // instance.
                        NewsItems.NewsItem newsItem = new NewsItems().new NewsItem();
                        newsItem.setId(imageUrl.replace(photoID, ""));
                        newsItem.setWebURL(((StoryFeedItems.StoryFeedItem)item).getWebUrl());
                        newsItem.setImageid(imageUrl.replace(photoID,""));
                        intent.putExtra("img_url", imageUrl);
                        intent.putExtra("clicked_img", newsItem);
                        // A single space is passed as the action bar name.
                        intent.putExtra("ActionBarName", " ");
                        intent.putExtra("analyticsText", "StoryImage/");
                        mContext.startActivity(intent);
                    }
                });
            }
            else{
                // GONE rather than INVISIBLE so the empty image takes no space.
                topImageView.setVisibility(View.GONE);
            }
        }
    }
}
