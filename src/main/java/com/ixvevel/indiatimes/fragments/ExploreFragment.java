/*
 * Shows a grid of news sections fetched from the section list feed, and opens a CommonListFragment
 * for the tapped section. initUIData, run from onActivityCreated, binds the views and then calls
 * populateMenuData, which decides whether the feed must be refreshed and calls getSections to run
 * the request through FeedManager. On success the section list is copied and an
 * ExploreMenuGridAdapter builds each cell through a callback. On failure the grid is hidden and a
 * retry panel is shown; its button reruns populateMenuData once the device has internet access.
 * The root view is inflated only once and kept in mView.
 */
package com.ixvevel.indiatimes.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.controls.CrossFadeImageView;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.adapter.ExploreMenuGridAdapter;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.managers.FragmentChanger;
import com.ixvevel.indiatimes.models.Sections;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;

public class ExploreFragment extends BottomNavigationFragment {

	private View mView;
	private Context mContext;
	private GridView griddata;
	private ProgressBar mProgressBar;
	private ArrayList<Sections.Section> mArrListSection;
	private ExploreMenuGridAdapter mAdapter;
	private Button retryButton;
	private LinearLayout ll_retryContainer;
	private TextView tv_retryMsg;
	/**
	 * Cache lifetime in minutes for the section feed, passed to setCachingTimeInMins.
	 */
	private final int SECTION_CACHING_TIME=3;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so mView and mContext are already set when the views are looked
		// up.
		initUIData();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated only on the first call; later calls return the same view.
		if (mView == null) {
			mView = inflater.inflate(R.layout.explore_fragment_view, container, false);
		}

		// This context is used by every later preference read, feed request and cell inflation in
		// this fragment.
		mContext = mView.getContext();

		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	private void initUIData() {
		griddata = (GridView) mView.findViewById(R.id.gridview);
		mProgressBar = (ProgressBar) mView.findViewById(R.id.progressBar);
		// Tints the spinner with the progressbar colour; SRC_ATOP keeps the drawable's shape and
		// replaces its colour.
		mProgressBar.getIndeterminateDrawable().setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);
		retryButton = (Button) mView.findViewById(R.id.retry_button);
		tv_retryMsg = (TextView) mView.findViewById(R.id.retry_msg);
		ll_retryContainer = (LinearLayout) mView.findViewById(R.id.retry_container);
		Utils.setFonts(mContext, mView.findViewById(R.id.header_text), Utils.FontFamily.OSWALDBOLD);
		populateMenuData();
		ConstantFunction.updateGAScreenView(getResources().getString(R.string.explore_event_action));
		Answers.getInstance().logCustom((CustomEvent)new CustomEvent("Explore Fragment"));
	}


	/**
	 * Marks the target as a section page so CommonListFragment turns on app indexing in onStart
	 * when webUrl is non-empty.
	 */
	private void launchCommonListFragemnt(String sectionUrl,String sectionName, String webUrl) {

		Fragment commonListFragment = new CommonListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("sectionUrl", sectionUrl);
		bundle.putString("sectionName", sectionName);
		bundle.putString("isSection", "true");
		bundle.putString("webUrl", webUrl);
		commonListFragment.setArguments(bundle);
		FragmentChanger.changeFragment(mContext, commonListFragment, Constants.currentFragment,"common_list_frag", false);
		ConstantFunction.updateGAScreenView(getResources().getString(R.string.explore_event_name)+sectionName);

	}

	private void populateMenuData() {
		boolean needRefresh;
		// The feed is refreshed unless the stored update time equals the current-time preference.
		// Example: current "A" and update "B" writes "A" and refreshes; the next call then finds
		// both "A" and uses the cache.
		if (SharedPreference.getStringPrefrences(mContext, "MENU_LIST_CURRENT_TIME") != null
				&& SharedPreference.getStringPrefrences(mContext, "MENU_LIST_CURRENT_TIME").equalsIgnoreCase(SharedPreference.getStringPrefrences(mContext, "MENU_LIST_UPDATE_TIME"))) {
			needRefresh = false;
		} else {
			SharedPreference.writeToPreferences(mContext, "MENU_LIST_UPDATE_TIME", SharedPreference.getStringPrefrences(mContext, "MENU_LIST_CURRENT_TIME"));
			needRefresh = true;
		}
		getSections(MasterFeedConstants.SECTION_LIST_URL, mContext, needRefresh, new ConstantFunction.OnFeedFeteched() {
			@Override
			public void onFeedFetched(BusinessObject businessObj) {
				Sections sectionItems = (Sections) businessObj;
				// Copied into a new list, whose size becomes the adapter's item count and whose
				// entries are read at click time.
				mArrListSection = new ArrayList<>(sectionItems.getArrlistItem());

				mAdapter = new ExploreMenuGridAdapter(mArrListSection.size(), new AdapterInterfaces.OnViewCalledListener() {
					@Override
					public View onGetOnViewCalled(final int pos, View view, ViewGroup parent) {

						View menuGridRow = LayoutInflater.from(mContext).inflate(R.layout.explore_grid_item, parent, false);
						// Positions outside the list get a blank inflated cell with no text, image
						// or click handler.
						if (mArrListSection != null && pos <= (mArrListSection.size() - 1)) {
							Sections.Section sectionItem = mArrListSection.get(pos);
							TextView title = ((TextView) menuGridRow.findViewById(R.id.menu_title));
							title.setText(sectionItem.getName().toUpperCase());
							Utils.setFonts(mContext,menuGridRow.findViewById(R.id.menu_title), Utils.FontFamily.OSWALDBOLD);
							// Sections without an image id keep the layout's default image.
							if(sectionItem.getImageId() !=null)
							((CrossFadeImageView) menuGridRow.findViewById(R.id.gridimage)).bindImage(sectionItem.getImageId(), ImageView.ScaleType.CENTER_CROP);
							menuGridRow.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// Reads the section again when clicked, passing its default
									// URL as the feed, its name as the title and its web URL for
									// indexing.
									launchCommonListFragemnt(mArrListSection.get(pos).getDefaulturl(), mArrListSection.get(pos).getName(),mArrListSection.get(pos).getSecWebURL());
								}
							});
						}
						return menuGridRow;
					}
				});
				griddata.setAdapter(mAdapter);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Method to fetch list of section items
	 */
	public void getSections(String url, Context context, Boolean isRefresh,
							final ConstantFunction.OnFeedFeteched onFeedFeteched) {

		// Unboxed here, so a null isRefresh throws a NullPointerException.
		boolean aBoolean = isRefresh;
		FeedParams.GetParamBuilder getParamBuilder = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {
			@Override
			public void onDataProcessed(Response response) {
				// The spinner is hidden on every response, success or failure, before the result
				// is checked.
				hideProgressBar();
				FeedResponse feedResponse = (FeedResponse) response;
				// Success needs a succeeded response whose business object and item list are both
				// non-null; anything else shows the retry panel and skips the callback.
				if (feedResponse.hasSucceeded() && feedResponse.getBusinessObj() != null
						&& feedResponse.getBusinessObj().getArrlistItem() != null) {
					hideRetryButton();
					onFeedFeteched.onFeedFetched(feedResponse.getBusinessObj());
				} else {
					showRetryButton(feedResponse, feedResponse.getStatusCode());
				}
			}
		}).setModelClassForJson(Sections.class).setCachingTimeInMins(SECTION_CACHING_TIME).isToBeRefreshed(aBoolean);
		FeedParams.FeedParam mFeedParams = getParamBuilder.build();
		FeedManager.getInstance().executeRequest(mFeedParams);
	}

	private void hideProgressBar() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
		}
	}


	/**
	 * Shows the grid and hides all parts of the retry panel; any exception from these calls is
	 * dropped.
	 */
	private void hideRetryButton() {
		try {
			griddata.setVisibility(View.VISIBLE);
			retryButton.setVisibility(View.GONE);
			ll_retryContainer.setVisibility(View.GONE);
			tv_retryMsg.setVisibility(View.GONE);
		} catch (Exception e) {

		}
	}

	/**
	 * Hides the grid and spinner and shows the retry panel with a message, after
	 * ConstantFunction.showFeedErrorMsg reports the error.
	 */
	private void showRetryButton(FeedResponse feedResponse, int errorCode) {
		ConstantFunction.showFeedErrorMsg(feedResponse, mContext);

		griddata.setVisibility(View.GONE);
		mProgressBar.setVisibility(View.GONE);
		retryButton.setVisibility(View.VISIBLE);
		ll_retryContainer.setVisibility(View.VISIBLE);
		// Only a network-unavailable code sets the message; for other codes the text stays as it
		// was set in the layout or by an earlier failure.
		if (errorCode == FeedResponse.NEWORK_UNAVAILABLE) {
			tv_retryMsg.setText(R.string.error_message_connection_error);
		}

		tv_retryMsg.setVisibility(View.VISIBLE);

		// The click handler is set again on each failure and replaces the previous one.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without internet only a toast is shown and the retry panel stays up; otherwise
				// the spinner returns and the whole load runs again.
				if (!Utils.hasInternetAccess(mContext)) {
					Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
				} else {
					hideRetryButton();
					mProgressBar.setVisibility(View.VISIBLE);
					populateMenuData();
				}
			}
		});

	}


}
