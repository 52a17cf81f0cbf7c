/*
 * Renders one slide of a photo showcase: it reuses or inflates the slide view and fills the
 * headline with an optional "(current/total)" counter. It also fills the caption from HTML and
 * loads the photo behind a progress spinner. Pinch zoom is turned on in the image-load callback,
 * which is also the only place this view is registered for single taps. The static
 * Constants.BOOLPHOTODESC is shared by every slide: it decides whether the headline, caption and
 * counter block starts hidden, and onSingleClick or a tap on a hidden caption rewrites it.
 * Constants.isPhotoTextExpanded records whether the caption was last expanded or collapsed.
 */
package com.ixvevel.indiatimes.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.library.controls.CrossFadeImageView;
import com.library.util.PinchZoomUtils;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.ShowCaseActivity;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.ShowCaseItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;

public class ShowCaseItemView extends BaseItemView implements
		PinchZoomUtils.OnSingleTapConfirmedlistener {
	private ShowCaseItems.ShowCaseItem mShowCaseItem;

	private CrossFadeImageView showcase_image;
	private TextView showcase_headline;
	private TextView showcase_slide;
	private TextView showcase_desc;


	private View mView;


	private int mPosition;
	private Animation animFadein;
	private Animation bounceBack;

	private RelativeLayout rlcountDesc;

	private String mainPhotoId;
	private Boolean mIsFromDeeplink = false;
	private final ArrayList<Integer> mCounter;

	private PinchZoomUtils pinchZoomUtils;
	private ProgressBar mProgressBar;

	/**
	 * The counter list is read by index: entry 0 is shown as the current number and entry 1 as the
	 * total, so a non-null list needs at least two elements.
	 */
	public ShowCaseItemView(final Context context, final int position,
			ArrayList<Integer> counter, String photoId, Boolean mIsFromDeeplink) {
		super(context);
		this.mCounter = counter;
		this.mPosition = position;
		this.mainPhotoId = photoId;
		this.mIsFromDeeplink = mIsFromDeeplink;

	}

	@SuppressWarnings("deprecation")
	@Override
	public View getPopulatedView(final View view, final ViewGroup parent,
			final Object data) {
		// Child views are looked up again on every bind, because a recycled view passed in here
		// may last have been bound to another item.
		mView = view;
		if (mView == null) {
			mView = super.getView(R.layout.view_showcase_item, parent);
		}

		super.getPopulatedView(mView, parent, data);
		showcase_image = (CrossFadeImageView) mView
				.findViewById(R.id.showcase_image);
		showcase_headline = (TextView) mView
				.findViewById(R.id.showcase_image_headline);
		showcase_desc = (TextView) mView.findViewById(R.id.showcase_image_desc);
		showcase_slide = (TextView) mView
				.findViewById(R.id.showcase_slide_number);
		rlcountDesc = (RelativeLayout) mView
				.findViewById(R.id.rl_showcase_count_desc);

		// A slide bound after the user hid the text block starts with it hidden, so the choice
		// carries across slides.
		if (!Constants.BOOLPHOTODESC) {
			rlcountDesc.setVisibility(View.GONE);
		}

		animFadein = AnimationUtils.loadAnimation(mContext, R.anim.bounce_in);
		bounceBack = AnimationUtils.loadAnimation(mContext, R.anim.bounceback);

		mProgressBar = (ProgressBar) mView.findViewById(R.id.progressBar);
		// If the bar or its indeterminate drawable is missing, the NullPointerException is caught
		// and the spinner keeps its default colour.
		try {
			int colorFrom = ResourcesCompat.getColor(getResources(), R.color.progressbar_color_splash, null);
			mProgressBar.getIndeterminateDrawable().setColorFilter(colorFrom,
					android.graphics.PorterDuff.Mode.SRC_ATOP);
		}catch (NullPointerException e){}
		startProgressBar();

		// data must be a ShowCaseItem; any other type throws ClassCastException here.
		mShowCaseItem = (ShowCaseItems.ShowCaseItem) data;
		mView.setTag(R.string.detailFeed, mShowCaseItem);
		// The position tag lets the slide be found by position, for example position 3 gives
		// "detailView3".
		mView.setTag("detailView" + mPosition);
		((ShowCaseActivity) mContext).setGtmCall(mPosition);
		if (showcase_headline != null) {
			Utils.setFonts(mContext, showcase_headline, Utils.FontFamily.OSWALDBOLD);
			String totalPhototext = "";

			// The suffix is added only when the total is not 1: counter [2, 5] gives "  (2/5)",
			// while [1, 1] adds nothing.
			if (mCounter != null && mCounter.get(0) != null
					&& mCounter.get(1) != null && mCounter.get(1) != 1) {
				totalPhototext = "  ("+ String.valueOf(mCounter.get(0)) + "/" + String.valueOf(mCounter.get(1)) +")";
			}

			// The headline is hidden when there is no counter or no headline text; otherwise it
			// shows the headline plus the suffix.
			if (mCounter != null && mCounter.get(0) != null
					&& mCounter.get(1) != null) {
				if (mShowCaseItem.getHeadLine() != null&& mCounter.get(0) != null && mCounter.get(1) != null) {
					showcase_headline.setText(mShowCaseItem.getHeadLine()+ totalPhototext);
				} else {
					showcase_headline.setVisibility(View.GONE);
				}
			} else {
				showcase_headline.setVisibility(View.GONE);
			}
			if (mShowCaseItem.getWebUrl() == null) {

			} else if (mainPhotoId != null) {
				if (mPosition == 0 && mIsFromDeeplink == true) {

				}
			}
		}
		if (showcase_desc != null) {
			Utils.setFonts(mContext, showcase_desc, Utils.FontFamily.OPENSANSLIGHT);
		    if(mShowCaseItem.getMediaCaption()!=null)
			{
		    	// Each "<br>" becomes a space before parsing, so the caption flows as one
		    	// paragraph instead of breaking at each tag.
		    	showcase_desc.setText(Html.fromHtml(mShowCaseItem.getMediaCaption().replaceAll("<br>", " ")));
			}

			if (mShowCaseItem.getMediaCaption() == null) {

				showcase_desc.setVisibility(View.GONE);
			}

		}
		// When the image arrives, the spinner is hidden and pinch zoom is enabled. Single taps
		// from the zoom helper are then sent to onSingleClick.
		showcase_image.bindImage(MasterFeedManager.getUrl(
				MasterFeedConstants.URL_PHOTO, "<photoid>",
				mShowCaseItem.getImageID()),
				new CrossFadeImageView.ImageLoadingCompeletedListener() {
					@Override
					public void onImageLoadingCompeleted(Bitmap img) {
						hideProgressBar();
						pinchZoomUtils = showcase_image.enablePinchToZoom(2.0f);

						pinchZoomUtils.setOnSingleTapConfirmed(ShowCaseItemView.this);
					}
				});
		// The caption starts collapsed to a height of four lines. Tapping the caption switches it
		// between that height and full length.
		showcase_desc.setLines(4);

		showcase_desc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (showcase_desc.getVisibility() == View.VISIBLE) {

					// The caption is expanded only when its laid-out text has exactly four lines;
					// any other line count collapses it back to four.
					if (showcase_desc.getLineCount() == 4) {
						showcase_desc.setMaxLines(Integer.MAX_VALUE);
						Constants.isPhotoTextExpanded = true;
					} else {
						showcase_desc.setLines(4);
						Constants.isPhotoTextExpanded = false;
					}
				} else {

					Constants.BOOLPHOTODESC = true;
					Log.d("photos", "inside onSingleTapConfirmed--------true");
					showcase_headline.startAnimation(animFadein);
					showcase_desc.startAnimation(animFadein);
					rlcountDesc.startAnimation(animFadein);
					showcase_headline.setVisibility(View.VISIBLE);
					showcase_desc.setVisibility(View.VISIBLE);
					rlcountDesc.setVisibility(View.VISIBLE);
				}

			}
		});

		return mView;
	}

	/**
	 * This acts only when the item has both a headline and a caption. If the headline, caption and
	 * counter block are all GONE, it fades them in; otherwise it bounces all three out. That means
	 * a partly visible state, such as a headline hidden for lack of a counter, goes to the hide
	 * branch. The result is stored in the shared flag, which later slides read when they are
	 * bound.
	 */
	@Override
	public void onSingleClick() {
		if (mShowCaseItem.getHeadLine() != null && mShowCaseItem.getMediaCaption() != null) {
			if (showcase_headline.getVisibility() == View.GONE
					&& showcase_desc.getVisibility() == View.GONE
					&& rlcountDesc.getVisibility() == View.GONE) {
				Constants.BOOLPHOTODESC = true;
				Log.d("photos", "inside onSingleTapConfirmed--------true");
				showcase_headline.startAnimation(animFadein);
				showcase_desc.startAnimation(animFadein);
				rlcountDesc.startAnimation(animFadein);
				showcase_headline.setVisibility(View.VISIBLE);
				showcase_desc.setVisibility(View.VISIBLE);
				rlcountDesc.setVisibility(View.VISIBLE);
			} else {
				Constants.BOOLPHOTODESC = false;
				Log.d("photos", "inside onSingleTapConfirmed--------false");
				showcase_headline.startAnimation(bounceBack);
				showcase_desc.startAnimation(bounceBack);
				rlcountDesc.startAnimation(bounceBack);
				showcase_headline.setVisibility(View.GONE);
				showcase_desc.setVisibility(View.GONE);
				rlcountDesc.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shown at bind time and hidden by the image-load callback.
	 */
	private void startProgressBar() {
		if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgressBar() {
		if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
	}
}
