/*
 * Binds the comment row at the bottom of an article. When the bound item is a story, tapping the
 * comment-count layout opens FbCommentListActivity for it, or shows a network-error toast when
 * there is no internet access.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.FbCommentListActivity;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.Utils;

public class ArticleBottomSocialView extends BaseRecyclerViewHolder {

	public ArticleBottomSocialView(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder getRecyclerViewHolder(
			ViewGroup parent) {
		return getViewHolder(R.layout.newsdetail_bottom_social, parent);
	}

	@Override
	public void onItemViewCalled(View itemView, int position,
			final Object object) {
		Utils.setFonts(mContext, itemView.findViewById(R.id.comment_box), Utils.FontFamily.OPENSANSREGULAR);

		RelativeLayout commentLayout = (RelativeLayout) itemView.findViewById(R.id.commnent_count_layout);
		// The click listener is attached only when the bound object is a StoryFeedItem; for any
		// other object the layout's listener is not changed.
		if (object instanceof StoryFeedItems.StoryFeedItem) {

			commentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Connectivity is checked when the user taps, not when the row is bound.
					if (!Utils.hasInternetAccess(mContext)) {
						Toast.makeText(mContext,
								R.string.network_error, Toast.LENGTH_SHORT)
								.show();
					} else {
						comment((StoryFeedItems.StoryFeedItem) object);


					}

				}
			});

		}

	}

	/**
	 * Passes the headline, the whole item and its Facebook comment URL as extras under fixed keys
	 * that the comment activity reads. A null item starts nothing.
	 */
	private void comment(StoryFeedItems.StoryFeedItem mItemFeed) {
		if (mItemFeed != null) {
			Intent intent = new Intent(mContext, FbCommentListActivity.class);
			intent.putExtra("NewsHeadline",
					mItemFeed.getHeadline());
			intent.putExtra("NewsItem", mItemFeed);
			intent.putExtra("URL", mItemFeed.getFBComment());

			mContext.startActivity(intent);
		}
	}




}
