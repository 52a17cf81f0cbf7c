/*
 * Handles the Twitter SDK result of loading a tweet for an embed row. On success, it shows a
 * TweetView in the holder's tweet layout, with even padding, and hides the blank space. On
 * failure, it replaces the container's content with a view built from the description.
 */
package app.story;

import android.view.View;

import com.twitter.sdk.android.core.Callback;

import com.twitter.sdk.android.core.models.Tweet;

import com.twitter.sdk.android.core.TwitterException;

import indiatimes.android.model.pojo.network.ContentAppDescription;

import com.twitter.sdk.android.core.Result;

import com.twitter.sdk.android.tweetui.TweetView;

public final class TwitterEmbedCallback extends Callback<Tweet> {
  public final TweetViewHolder holder;
  public final ContentAppDescription description;
  public final int padding;

  public TwitterEmbedCallback(TweetViewHolder tweetViewHolder , int padding , ContentAppDescription description) {
	this.holder = tweetViewHolder;
	this.padding = padding;
	this.description = description;
  }

  @Override
  public final void failure(TwitterException error) {
	// Clearing first leaves the inflated fallback as the only child of the container.
	holder.container.removeAllViews();
	holder.container.addView(holder.inflateTweetView(description));
  }

  @Override
  public final void success(Result result) {
	// result.data must be a Tweet, or this cast throws.
	TweetView tweet = new TweetView(holder.tweetLayout.getContext(), (Tweet) result.data);
	holder.tweetLayout.removeAllViews();
	holder.tweetLayout.addView(tweet);
	View tweetLayout = holder.tweetLayout;
	int padding = this.padding;
	// The same padding is set on all four sides; for example, 16 gives 16 px top, left, bottom and
	// right.
	tweetLayout.setPadding(padding, padding, padding, padding);
	holder.blankSpace.setVisibility(View.GONE);
  }
}
