package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.Utils;

public class ArticleImageCreditView extends BaseRecyclerViewHolder {

	private ImageView copyrightIcon;
	private TextView tv_description;
	private TextView tv_imageSource;


	public ArticleImageCreditView(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder getRecyclerViewHolder(
			ViewGroup parent) {
		return getViewHolder(R.layout.image_credit_view, parent);
	}

	@Override
	public void onItemViewCalled(View itemView, int position,
			Object object) {
		tv_description = (TextView) itemView
				.findViewById(R.id.image_description);
		tv_imageSource = (TextView) itemView
				.findViewById(R.id.image_source);
		copyrightIcon = (ImageView) itemView.findViewById(R.id.icon);



			
		Utils.setFonts(mContext, tv_description, Utils.FontFamily.OPENSANSLIGHT);
		Utils.setFonts(mContext, tv_imageSource, Utils.FontFamily.OPENSANSLIGHT);
			// Other object types, or a null or empty credit, leave the icon and source text in
			// whatever visibility they already had.
			if (object instanceof StoryFeedItems.StoryFeedItem.StoryItem) {
				StoryFeedItems.StoryFeedItem.StoryItem mStoryItem = (StoryFeedItems.StoryFeedItem.StoryItem) object;
				if (mStoryItem.getImageCredit() != null && !mStoryItem.getImageCredit().isEmpty()) {
					copyrightIcon.setVisibility(View.VISIBLE);
					tv_imageSource.setVisibility(View.VISIBLE);
					// API 24 and later need the mode argument for fromHtml; older releases use the
					// single-argument form.
					if (Build.VERSION.SDK_INT >= 24) {
						tv_imageSource.setText(Html.fromHtml(mStoryItem.getImageCredit(), Html.FROM_HTML_MODE_LEGACY));
					} else {
						tv_imageSource.setText(Html.fromHtml(mStoryItem.getImageCredit()));
					}
				}
			}


	}

}
