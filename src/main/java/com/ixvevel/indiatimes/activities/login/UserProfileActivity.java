/*
 * Shows the signed-in user's profile screen as one recycler list and keeps the user's interest
 * choices in step with the server. onCreate records the shared interest map and builds the list
 * with a profile header. addViews then fetches recommendations, and any reply starts
 * setUserInterests; only when that call succeeds are the interest and bookmark rows appended. A
 * failed request shows the retry UI, whose button restarts the chain from addViews. Pressing back
 * calls saveUserInterest, which posts the chosen interest ids only when the map has changed and a
 * user id has been read.
 */
package com.ixvevel.indiatimes.activities.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.library.basemodels.BusinessObject;
import com.library.parsers.JSONParser;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.BaseActivity;
import com.ixvevel.indiatimes.adapter.CustomRecyclerAdapter;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.helpers.RecyclerAdapterParams;
import com.ixvevel.indiatimes.managers.BookmarkManager;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.login.InterestsBean;
import com.ixvevel.indiatimes.models.login.UserInterestsResponse;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.util.volley.VolleyNetworkCall;
import com.ixvevel.indiatimes.views.CustomRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserProfileActivity extends BaseActivity {

	private Context mContext;

	private LoginSharedPreferences mLoginSharedPreferences;

	private Boolean firsttimeuser;

	private CustomRecyclerView mRecyclerView;
	private RecyclerViewManager mRecyclerViewManager;
	CustomRecyclerAdapter recyclerAdapter;

	private BusinessObject mBusinessObj;

	private RecyclerAdapterParams mAdapterParams;
	/**
	 * Rows of the recycler in display order. Index 0 is the profile header from initRecyclerView
	 * and is never removed. The recommendation header and cards start at index 1, and the interest
	 * and bookmark rows are appended after them.
	 */
	private ArrayList<RecyclerAdapterParams> mNewsItemList = new ArrayList<>();
	private VolleyNetworkCall mVolleyNetworkCall;

	private LinearLayout container;
	private ArrayList<NewsItems.NewsItem> mArrList;

	private BookmarkManager mBookmarkManager;

	private ArrayList<InterestsBean> mInterestList;
	private String name;
	/**
	 * Stays null until the recommendation request returns a response, and saveUserInterest does
	 * nothing while it is null.
	 */
	private String user_id;
	private int selectedInterestSize;
	private String initialInterests;
	private ProgressBar progressbar;
	private Button retryButton;
	private TextView tv_retryMsg;
	private LinearLayout ll_retryContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_profile_activity);

		mContext = this;

		mLoginSharedPreferences = new LoginSharedPreferences(this);

		// Records the interest map's size and string form before the user can edit it, so
		// saveUserInterest can tell whether anything changed.
		selectedInterestSize = ConstantFunction.getUserInterest().size();
		initialInterests = ConstantFunction.getUserInterest().toString();
		mVolleyNetworkCall = VolleyNetworkCall.getInstance(this);

		mBookmarkManager = BookmarkManager.getInstance(this);

		Intent in = getIntent();
		if (in != null) {
			firsttimeuser = in.getBooleanExtra("firsttimeuser", false);
		}


		name = mLoginSharedPreferences.getStringPrefrences("login_user_name");
		container = findViewById(R.id.profile_data_container);
		progressbar = findViewById(R.id.progress_bar);
		retryButton = findViewById(R.id.retry_button);
		tv_retryMsg = findViewById(R.id.retry_msg);
		ll_retryContainer = findViewById(R.id.retry_container);

		// Tints the spinner with the app's progress bar colour. SRC_ATOP keeps the drawable's
		// shape.
		progressbar.getIndeterminateDrawable().setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);
		initRecyclerView();

		addViews();

		ConstantFunction.updateGAScreenView(getResources().getString(R.string.user_profile));
	}

	private void initRecyclerView() {

		// The header row is built from the stored user name and becomes index 0 of the list.
		mAdapterParams = new RecyclerAdapterParams(name, RecyclerViewManager.RecyclerTemplate.USER_PROFILE_VIEW);

		mNewsItemList.add(mAdapterParams);

		mRecyclerView = new CustomRecyclerView(mContext);

		mRecyclerViewManager = new RecyclerViewManager(mContext);

		recyclerAdapter = new CustomRecyclerAdapter(mNewsItemList, new AdapterInterfaces.RecyclerAdapterInterfaces() {
			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, RecyclerViewManager.RecyclerTemplate recyclerTemplate, Object object, int position) {
				// Once recommendations have loaded, every holder receives the recommendation items
				// and name before onViewCalled. Before that, only onViewCalled runs.
				if (mBusinessObj != null) {
					((AdapterInterfaces.OnGetViewCalledListener) viewHolder).setViewDetails(mBusinessObj.getArrlistItem(),
							((NewsItems) mBusinessObj).getName(), ((NewsItems) mBusinessObj).getName(), null);
				}
				((AdapterInterfaces.OnGetViewCalledListener) viewHolder).onViewCalled(viewHolder.itemView, position, object);
			}

			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, RecyclerViewManager.RecyclerTemplate recyclerTemplate) {
				return mRecyclerViewManager.getViewByTemplate(parent, recyclerTemplate);
			}
		});

		recyclerAdapter.setAdapterParams(mNewsItemList);
		mRecyclerView.setAdapter(recyclerAdapter);
		if (container != null) {
			// Clears the container so the recycler's view is its only child.
			container.removeAllViews();
		}
		container.addView(mRecyclerView.getView());
	}


	private void addViews() {
		String userId = mLoginSharedPreferences.getStringPrefrences("login_userId");

		// The user id goes both in the query string and in the POST parameters.
		String url = MasterFeedConstants.USER_RECOMMENDATION_URL + "?userId="+ userId;

		Map<String, String> params = new HashMap<>();
		params.put("userId", userId);
		mVolleyNetworkCall.callPost(url, params, new VolleyNetworkCall.VolleyListener() {
			@Override
			public void onResponse(String response) {
				mBusinessObj = JSONParser.getBusinessObject(response, NewsItems.class);
				if (mBusinessObj != null) {
					if (mBusinessObj.getArrlistItem() != null) {

						// Drops every row after the profile header so a retry does not add
						// duplicates. For example, a list of size 6 (header, recommendation, two
						// cards, interests, bookmarks) is cleared from 1 to 6, leaving just the
						// header.
						mNewsItemList.subList(1, mNewsItemList.size()).clear();
						mAdapterParams = new RecyclerAdapterParams(mBusinessObj, RecyclerViewManager.RecyclerTemplate.USER_RECOMMONDATION_VIEW);
						mNewsItemList.add(1, mAdapterParams);
						for (int i = 0; i < mBusinessObj.getArrlistItem().size(); i++) {
							mAdapterParams = new RecyclerAdapterParams(mBusinessObj.getArrlistItem().get(i), RecyclerViewManager.RecyclerTemplate.SMALL_CARD);
							// Cards go right after the recommendation header. With two items they
							// land at indexes 2 and 3.
							mNewsItemList.add(i + 2, mAdapterParams);
						}

						recyclerAdapter.notifyDatahasChanged();

					}
				}
				// Runs for any successful HTTP reply, even one that parsed to nothing. The id is
				// read again here so that saveUserInterest has it.
				user_id = mLoginSharedPreferences.getStringPrefrences("login_userId");
				setUserInterests(user_id);
				// The spinner is hidden as soon as the interest request is started, not when it
				// finishes.
				hideProgressBar();
			}

			@Override
			public void onErrorResponse(VolleyError error) {

				showRetryButton();
			}
		});

	}



	private   void hideProgressBar(){
		if(progressbar!=null) {
			progressbar.setVisibility(View.GONE);
		}
	}

	private void hideRetryButton(){
		try {
			retryButton.setVisibility(View.GONE);
			ll_retryContainer.setVisibility(View.GONE);
			tv_retryMsg.setVisibility(View.GONE);
		}catch(Exception e){

		}
	}

	private void setUserInterests(String user_id) {

		// A new list is created on each call, so a retry does not keep interests from an earlier
		// load.
		mInterestList = new ArrayList<>();

		String url = MasterFeedConstants.GET_INTEREST_URL;
		Map<String, String> params = new HashMap<>();
		params.put("userId", user_id);

		mVolleyNetworkCall.callPost(url, params, new VolleyNetworkCall.VolleyListener() {
			@Override
			public void onResponse(String response) {
				UserInterestsResponse userInterestsResponse = new Gson().fromJson(response, UserInterestsResponse.class);
				// An empty body, or a response with isResponse false or no interests, is handled
				// like a failure and shows the retry UI.
				if (userInterestsResponse != null && userInterestsResponse.isResponse() && userInterestsResponse.getInterests() != null) {
					hideRetryButton();
					mInterestList.addAll(userInterestsResponse.getInterests());
					// The interest row shares the mInterestList reference, so saveUserInterest
					// later reads the same interests that are shown.
					mAdapterParams = new RecyclerAdapterParams(mInterestList, RecyclerViewManager.RecyclerTemplate.USER_INTETEST_VIEW);
					mNewsItemList.add(mAdapterParams);
					recyclerAdapter.notifyDatahasChanged();
					// The bookmark row is added only after interests succeed, which keeps it last
					// in the list.
					setBookmarkStories();

				}else{
					showRetryButton();
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				showRetryButton();
			}
		});
	}


	private void setBookmarkStories() {
		mAdapterParams = new RecyclerAdapterParams(null, RecyclerViewManager.RecyclerTemplate.USER_BOOKMARK_VIEW);
		mNewsItemList.add(mAdapterParams);
		recyclerAdapter.notifyDatahasChanged();
	}


	@Override
	public void onBackPressed() {
		try {
			// Saves before leaving. Any exception is swallowed; if the save throws,
			// super.onBackPressed is not reached and the screen stays open.
			saveUserInterest();
			super.onBackPressed();
		} catch (Exception e) {

		}
	}

	private void showRetryButton(){
		progressbar.setVisibility(View.GONE);
		retryButton.setVisibility(View.VISIBLE);
		ll_retryContainer.setVisibility(View.VISIBLE);
		tv_retryMsg.setVisibility(View.VISIBLE);
		Toast.makeText(mContext,getResources().getString(R.string.error_message_default), Toast.LENGTH_SHORT).show();
		// A new listener is set on each failure. A tap with no connection only shows a toast;
		// otherwise it hides the retry UI, shows the spinner and reloads from addViews.
		retryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!Utils.hasInternetAccess(mContext)) {
					Toast.makeText(mContext,R.string.network_error,Toast.LENGTH_SHORT).show();
				} else {
					hideRetryButton();
					progressbar.setVisibility(View.VISIBLE);
					addViews();
				}
			}
		});

	}

	public void saveUserInterest() {
		if (user_id != null) {
			// Interests are saved only when the interest map differs from the count or contents
			// recorded in onCreate.
			if(selectedInterestSize != ConstantFunction.getUserInterest().size() || !initialInterests.equals(ConstantFunction.getUserInterest().toString())) {
				ArrayList<Integer> interestList = new ArrayList<>();
				// Keeps only ids whose map entry is TRUE. The null check avoids unboxing a missing
				// entry. For example, with interests 3, 5 and 7 and a map of {3: true, 5: false},
				// the result is [3].
				for (int i = 0; i < mInterestList.size(); i++) {
					if (ConstantFunction.getUserInterest().get(mInterestList.get(i).getId()) != null) {
						if (ConstantFunction.getUserInterest().get(mInterestList.get(i).getId())) {
							interestList.add(mInterestList.get(i).getId());
						}
					}
				}

				String url = MasterFeedConstants.SAVE_INTEREST_URL;
				Map<String, Object> params = new HashMap<>();
				params.put("userId", user_id);
				// The ids are sent as a list under this key, next to the user id, in a JSON object
				// body.
				params.put("block-id", interestList);

				// The request is not awaited, and both its response and its errors are ignored.
				mVolleyNetworkCall.callPostwithJsonObj(url, params, new VolleyNetworkCall.VolleyJsonObjListener() {
					@Override
					public void onResponse(JSONObject response) {

					}

					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
			}

		}
	}
}
