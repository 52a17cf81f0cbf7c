/*
 * Embeds a tweet in an article when a story element carries a Twitter id. Binding shows a tinted
 * spinner and a placeholder, then loads the tweet asynchronously with TweetUtils. On success, the
 * layout's contents are replaced by a new TweetView with 2 dp padding. On failure, only the
 * spinner and placeholder are hidden.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetUtils;
import com.twitter.sdk.android.tweetui.TweetView;

public class ArticleTweetView extends BaseRecyclerViewHolder{

    public ArticleTweetView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.story_tweet_view, parent);
    }

    @Override
    public void onItemViewCalled(View view, int pos, Object item) {
        if(item instanceof StoryFeedItems.StoryFeedItem.StoryItem){
            StoryFeedItems.StoryFeedItem.StoryItem tweet = (StoryFeedItems.StoryFeedItem.StoryItem)item;
            // Items without a non-empty Twitter id are skipped and keep the view as laid out.
            if(tweet.getTwitterId() != null && !tweet.getTwitterId().isEmpty()){
                try{
                    final LinearLayout tweetLayout = (LinearLayout) view.findViewById(R.id.tweet_layout);
                    final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                    final TextView blankSpace = (TextView) view.findViewById(R.id.blank_space);
                    progressBar.setVisibility(View.VISIBLE);
                    // SRC_ATOP recolours the spinner's drawable with the splash progress colour.
                    progressBar.getIndeterminateDrawable().setColorFilter(ResourcesCompat.getColor(getResources(),R.color.progressbar_color_splash,null), PorterDuff.Mode.SRC_ATOP);
                    blankSpace.setVisibility(View.VISIBLE);
                    // 2 dp in pixels, for example 6 px at density 3.0.
                    final int padding = (int) (2 *  mContext.getResources().getDisplayMetrics().density);
                    // parseLong throws NumberFormatException for a non-numeric id, which the catch
                    // below takes.
                    TweetUtils.loadTweet(Long.valueOf(Long.parseLong(((StoryFeedItems.StoryFeedItem.StoryItem) item).getTwitterId())),
                            new Callback<Tweet>() {
                        @Override
                        public void success(Result<Tweet> result) {
                            TweetView tweetView = new TweetView(mContext,result.data,R.style.tw__TweetLightStyle);
                            progressBar.setVisibility(View.GONE);
                            // Removing old children first keeps a rebound holder from stacking
                            // several tweets.
                            tweetLayout.removeAllViews();
                            tweetLayout.addView(tweetView);
                            tweetLayout.setPadding(padding,padding,padding,padding);
                            blankSpace.setVisibility(View.GONE);
                        }

                        @Override
                        public void failure(TwitterException e) {
                            // On failure the tweet layout is left untouched.
                            progressBar.setVisibility(View.GONE);
                            blankSpace.setVisibility(View.GONE);
                        }
                    });
                }
                catch (Exception e){
                }
            }
        }
    }
}
