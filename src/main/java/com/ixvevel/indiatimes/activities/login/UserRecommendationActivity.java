/*
 * Shows a grid of interests fetched for the logged-in user, lets the user tick or untick them, and
 * posts the ticked ids to a save endpoint before opening UserProfileActivity. onCreate binds the
 * views, wires the toolbar and the optional overlay, then calls getUserInterests, whose callback
 * fills mInterestList and builds the grid adapter. Tick state is kept in
 * ConstantFunction.getUserInterest(), keyed by interest id, and every row and the Done button read
 * and write that shared map rather than the list alone. A failed or unusable response swaps the
 * grid controls for retry views that can issue the same request again.
 */
package com.ixvevel.indiatimes.activities.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.imageloaderlib.CustomImageView;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.BaseActivity;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.adapter.ExploreMenuGridAdapter;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.login.InterestsBean;
import com.ixvevel.indiatimes.models.login.UserInterestsResponse;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.util.volley.VolleyNetworkCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserRecommendationActivity extends BaseActivity {

	Context	mContext;
	/**
	 * Set from the "userinterest" intent extra; when true the back icon returns to
	 * UserProfileActivity instead of FragmentsContainerActivity.
	 */
	Boolean flag_user = false;

	/**
	 * Rebuilt empty on every fetch, so a retry does not add a second copy of the interests.
	 */
	ArrayList<InterestsBean>	mInterestList;
	private VolleyNetworkCall	mVolleyNetworkCall;
	private String				user_id;
	Toolbar 			toolbar;
	private ProgressBar		progressBar;
	private Button			retryButton, done;
	private TextView		tv_retryMsg;
	private LinearLayout	ll_retryContainer;
	/**
	 * Assigned only in giveItTryContainer, which onCreate calls before the fetch, so the response
	 * callback can read its visibility.
	 */
	private RelativeLayout give_it_try_ontainer;

	/**
	 * Removing first makes the new value replace any earlier one for the id, so the map holds a
	 * single tick state per interest.
	 */
	private void appendUserInterest(int id, boolean value) {
		if (ConstantFunction.getUserInterest().get(id) != null) ConstantFunction.getUserInterest().remove(id);
		ConstantFunction.getUserInterest().append(id, value);
	}

	/**
	 * Nothing is sent when userId is null or empty, so the progress bar stays up and no retry
	 * views appear.
	 */
	private void getUserInterests(String userId) {
		mInterestList = new ArrayList<>();
		String url = MasterFeedConstants.GET_INTEREST_URL;
		Map<String, String> params = new HashMap<>();
		if (userId != null && !userId.isEmpty()) {
			params.put("userId", userId);
			mVolleyNetworkCall.callPost(url, params, new VolleyNetworkCall.VolleyListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					showRetryButton();
				}

				@Override
				public void onResponse(String response) {
					Gson gson = new Gson();
					UserInterestsResponse resp = gson.fromJson(response, UserInterestsResponse.class);
					// An empty body, or a parsed body with a false response flag or no interests, is
					// treated the same as a network error and offers a retry.
					if (resp != null && resp.isResponse() && resp.getInterests() != null) {
						hideProgressBar();
						hideRetryButton();
						// While the overlay is showing, Done stays hidden; the overlay handlers
						// reveal it when the overlay is dismissed.
						if (give_it_try_ontainer.getVisibility() != View.VISIBLE) {
							done.setVisibility(View.VISIBLE);
						}
						mInterestList.addAll(resp.getInterests());
						populateGridData();
					} else {
						showRetryButton();
					}
				}
			});
		}
	}

	private void hideProgressBar() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	private void hideRetryButton() {
		try {
			retryButton.setVisibility(View.GONE);
			ll_retryContainer.setVisibility(View.GONE);
			tv_retryMsg.setVisibility(View.GONE);
		} catch (Exception ex) {
		}
	}

	private void populateGridData() {
		// Each call to the row callback inflates a fresh row and ignores convertView, so every row
		// rebinds its tick state from the shared map.
		ExploreMenuGridAdapter adapter = new ExploreMenuGridAdapter(mInterestList.size(), new AdapterInterfaces.OnViewCalledListener() {
			@Override
			public View onGetOnViewCalled(final int position, View convertView, ViewGroup parent) {
				final InterestsBean bean = mInterestList.get(position);
				LayoutInflater li = LayoutInflater.from(mContext);
				View rowView = li.inflate(R.layout.interest_selection_grid, parent, false);
				CustomImageView img = (CustomImageView) rowView.findViewById(R.id.grid_container);
				CheckBox icon = (CheckBox) rowView.findViewById(R.id.selection_img);
				// The thumb URL template has its "<photoid>" token filled with the image path, and
				// spaces are escaped, e.g. "a b.jpg" becomes "a%20b.jpg".
				img.bindImage(MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB, "<photoid>", bean.getImage_path()).replaceAll(" ", "%20"),
						ImageView.ScaleType.CENTER_CROP);
				TextView title = (TextView) rowView.findViewById(R.id.selection_text);
				title.setText(bean.getInterest_name());

				Utils.setFonts(mContext, rowView, Utils.FontFamily.OSWALDBOLD);

				// The shared map wins over the server's saved flag: the flag only seeds an
				// interest the first time its row is drawn, so user ticks survive scrolling and
				// re-rendering.
				if (ConstantFunction.getUserInterest().get(mInterestList.get(position).getId()) == null) {
					if (bean.isSaved()) {
						appendUserInterest(mInterestList.get(position).getId(), true);
						icon.setChecked(true);
					} else {
						appendUserInterest(mInterestList.get(position).getId(), false);
						icon.setChecked(false);
					}
				} else {
					// Re-appending the value already stored leaves the map unchanged; only the
					// checkbox is synced to it.
					boolean select = ConstantFunction.getUserInterest().get(mInterestList.get(position).getId());
					if (select) {
						appendUserInterest(mInterestList.get(position).getId(), true);
						icon.setChecked(true);
					} else {
						appendUserInterest(mInterestList.get(position).getId(), false);
						icon.setChecked(false);
					}
				}

				// The position tag lets the click handler find its bean without capturing the
				// row's variables.
				rowView.setTag(position);
				rowView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A click flips the checkbox, the bean's saved flag and the shared map
						// together, so all three stay in step.
						int pos = (Integer) v.getTag();
						InterestsBean bean = mInterestList.get(pos);
						CheckBox icon = (CheckBox) v.findViewById(R.id.selection_img);
						if (icon.isChecked()) {
							icon.setChecked(false);
							bean.setSaved(false);
							appendUserInterest(bean.getId(), false);
						} else {
							icon.setChecked(true);
							bean.setSaved(true);
							appendUserInterest(bean.getId(), true);
						}
					}
				});

				// The Done listener is replaced each time a row is drawn; every copy reads the
				// whole list, so the last one set behaves the same, but Done does nothing until at
				// least one row has been drawn.
				done.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Collects ids whose map value is true, in list order; e.g. ids 3, 7, 9
						// with 3 true, 7 false and 9 absent give [3].
						ArrayList<Integer> id = new ArrayList<Integer>();
						for (int i = 0; i < mInterestList.size(); i++) {
							if (ConstantFunction.getUserInterest().get(mInterestList.get(i).getId()) != null) {
								if (ConstantFunction.getUserInterest().get(mInterestList.get(i).getId())) {
									id.add(mInterestList.get(i).getId());
								}
							}
						}

						String url = MasterFeedConstants.SAVE_INTEREST_URL;
						Map<String, Object> paramsObject = new HashMap<>();
						paramsObject.put("userId", user_id);
						paramsObject.put("block-id", id);
						// Only a successful reply leaves the screen; the error callback leaves the
						// screen as it is.
						mVolleyNetworkCall.callPostwithJsonObj(url, paramsObject, new VolleyNetworkCall.VolleyJsonObjListener() {
							@Override
							public void onResponse(JSONObject response) {
								Intent intent = new Intent(mContext, UserProfileActivity.class);
								startActivity(intent);
								finish();
							}

							@Override
							public void onErrorResponse(VolleyError error) {
							}
						});
					}
				});
				Utils.setFonts(mContext, (rowView.findViewById(R.id.selection_text)), Utils.FontFamily.OSWALDBOLD);
				return rowView;
			}
		});

		GridView gridview = (GridView) findViewById(R.id.interest_gridview);

		gridview.setAdapter(adapter);
	}

	private void setToolBar() {
		ImageView back = (ImageView) findViewById(R.id.back_icon);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Both branches finish this activity, so the screen is not left on the back stack
				// behind the one just opened.
				if(flag_user)
				{
					Intent intent = new Intent(mContext, UserProfileActivity.class);
					startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(mContext,FragmentsContainerActivity.class);
					mContext.startActivity(intent);
				}
				finish();
			}
		});

		// The icon view only closes this screen, with no new activity started.
		View.OnClickListener finish = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		};
		View icon = findViewById(R.id.icon);
		icon.setOnClickListener(finish);
		
		// Skipping bypasses the save request and goes straight to the profile screen.
		TextView title = (TextView) findViewById(R.id.skip_now);
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, UserProfileActivity.class);
				startActivity(intent);
				finish();
			}
		});

	}

	private void showRetryButton() {
		// Done stays hidden while the retry views are showing; it comes back when the interests
		// load, or through the overlay handlers while the overlay is showing.
		done.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		retryButton.setVisibility(View.VISIBLE);
		ll_retryContainer.setVisibility(View.VISIBLE);
		tv_retryMsg.setVisibility(View.VISIBLE);
		Toast.makeText(mContext, getResources().getString(R.string.error_message_default), Toast.LENGTH_SHORT).show();
		// A fresh listener is set on each failure; the retry refetches with user_id only when
		// Utils reports internet access, otherwise it just shows a network toast.
		retryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utils.hasInternetAccess(mContext)) {
					Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
				} else {
					// Retry views are hidden and the spinner shown before the request, so the next
					// success or failure sets the final state.
					hideRetryButton();
					progressBar.setVisibility(View.VISIBLE);
					getUserInterests(user_id);
				}
			}
		});
	}

	public void giveItTryContainer() {
		give_it_try_ontainer = (RelativeLayout) findViewById(R.id.transparentoverlay_container);
		TextView overlay_text = (TextView) findViewById(R.id.overlay_heading);
		TextView overlay_heading = (TextView) findViewById(R.id.overlay_text);
		Utils.setFonts(mContext, overlay_text, Utils.FontFamily.OPENSANSREGULAR);
		Utils.setFonts(mContext, overlay_heading, Utils.FontFamily.OPENSANSREGULAR);
		Button try_button = (Button) findViewById(R.id.try_button);
		// With the "giveitatry" extra set, the overlay covers the grid and Done is hidden until
		// the try button or the overlay itself is tapped.
		if (flag) {
			done.setVisibility(View.GONE);
			give_it_try_ontainer.setVisibility(View.VISIBLE);
			try_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					done.setVisibility(View.VISIBLE);
					give_it_try_ontainer.setVisibility(View.GONE);

				}
			});
		} else {
			give_it_try_ontainer.setVisibility(View.GONE);
			done.setVisibility(View.VISIBLE);
		}
		// Tapping anywhere on the overlay dismisses it the same way the try button does.
		give_it_try_ontainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				give_it_try_ontainer.setVisibility(View.GONE);
				done.setVisibility(View.VISIBLE);
			}
		});
	}
	/**
	 * Set from the "giveitatry" intent extra; it controls the overlay and whether back opens
	 * FragmentsContainerActivity.
	 */
	Boolean flag = false;
	@Override
	public void onBackPressed() {
		
		
		// FragmentsContainerActivity is started before the default back handling, which then
		// closes this screen.
		if(flag)
		{
			Intent intent = new Intent(this,FragmentsContainerActivity.class);
			startActivity(intent);
		}
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.user_interest_view);
		LoginSharedPreferences sharedPreferences=new LoginSharedPreferences(UserRecommendationActivity.this);
		// Missing extras leave both flags false, so the overlay stays hidden and back navigation
		// uses the non-overlay paths.
		if (getIntent() != null && getIntent().getExtras() != null) {
			flag = getIntent().getExtras().getBoolean("giveitatry");
			flag_user =getIntent().getExtras().getBoolean("userinterest");
		}
			// Views must be bound before setToolBar, giveItTryContainer and the fetch, since all
			// three use done, progressBar or the retry views.
			toolbar = (Toolbar) findViewById(R.id.toolbar);
			progressBar = (ProgressBar) findViewById(R.id.progress_bar);
			retryButton = (Button) findViewById(R.id.retry_button);
			tv_retryMsg = (TextView) findViewById(R.id.retry_msg);
			ll_retryContainer = (LinearLayout) findViewById(R.id.retry_container);
			progressBar.getIndeterminateDrawable().setColorFilter(
					ResourcesCompat.getColor(getResources(), R.color.progressbar, null),
					PorterDuff.Mode.SRC_ATOP);
			done = (Button) findViewById(R.id.done_button);
			mVolleyNetworkCall = VolleyNetworkCall.getInstance(mContext);

			setToolBar();

			giveItTryContainer();
			// The user id is read here and kept in user_id for both the retry and the save
			// request.
			user_id = sharedPreferences.getStringPrefrences("login_userId");
			getUserInterests(user_id);
			ConstantFunction.updateGAScreenView(getResources().getString(R.string.interest_save_screen));
	}

}
