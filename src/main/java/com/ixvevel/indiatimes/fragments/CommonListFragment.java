/*
 * Shows one list of news items under a title bar, built entirely from the arguments bundle. When a
 * serialized business object is passed, its items are shown through a RecommondedStoryView;
 * otherwise a NewsListView loads the list from the given section URL. Tapping the back button or
 * the title leaves the page: it calls the host's onBackPressed, or, in a DeeplinkActivity, starts
 * FragmentsContainerActivity and finishes the current activity. For section pages with a non-empty
 * web URL, onStart and onStop pair setAppIndexing and closeAppIndexing calls, and the host's
 * bottom navigation is kept hidden while this page shows.
 */
package com.ixvevel.indiatimes.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.library.basemodels.BusinessObject;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.DeeplinkActivity;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.activities.SettingsActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.managers.RecyclerViewManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.views.NewsListView;
import com.ixvevel.indiatimes.views.RecommondedStoryView;

public class CommonListFragment extends Fragment{

	private String  sectionName;
	/**
	 * Kept as a string flag and compared case-insensitively to "true"; ExploreFragment always
	 * passes "true".
	 */
	private String isSection;
	private String webUrl;
	private BusinessObject mBusinessObj;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fragment needs an arguments bundle; keys that were not put read back as null here.
		String sectionUrl = getArguments().getString("sectionUrl");
		sectionName = getArguments().getString("sectionName");
		isSection = getArguments().getString("isSection");
		webUrl =  getArguments().getString("webUrl");
		mBusinessObj = (BusinessObject) getArguments().getSerializable("mBusinessObj");
		View view = inflater.inflate(R.layout.frag_common_list, container, false);
		RelativeLayout llSectionList = (RelativeLayout) view.findViewById(R.id.list_container);
		// A passed business object takes priority, and sectionUrl is then ignored.
		if(mBusinessObj!=null) {
			RecommondedStoryView newsListView = new RecommondedStoryView(getContext(),mBusinessObj, RecyclerViewManager.RecyclerTemplate.SMALL_CARD, NewsItems.class);
			// The container is cleared first so it holds only the list view added on the next
			// line.
			llSectionList.removeAllViews();
			llSectionList.addView(newsListView.getPopulatedView(null, llSectionList));
		}else {
			NewsListView newsListView = new NewsListView(getContext(), sectionUrl, RecyclerViewManager.RecyclerTemplate.SMALL_CARD, NewsItems.class);
			llSectionList.removeAllViews();
			llSectionList
					.addView(newsListView.getPopulatedView(null, llSectionList));
		}
		TextView title = view.findViewById(R.id.title);
		Utils.setFonts(getContext(),title, Utils.FontFamily.OSWALDBOLD);
		// With no section name, the title keeps the text it has in the layout.
		if(sectionName!=null)
		title.setText(sectionName.toUpperCase());
		ImageView backbutton = view.findViewById(R.id.back_button);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back handling depends on the host: both container activities handle back
				// themselves, and any other host ignores the tap.
				if(getContext() instanceof FragmentsContainerActivity
                        ) {
					((FragmentsContainerActivity) getContext()).onBackPressed();
				}else if(getContext() instanceof SettingsActivity) {
					((SettingsActivity) getContext()).onBackPressed();
				}
				else if(getContext() instanceof DeeplinkActivity) {

					// A page opened from a deep link has no back stack under it, so the main
					// container is started and the deep link activity is closed.
					Intent i = new Intent(getContext(), FragmentsContainerActivity.class);
					startActivity(i);
					((Activity)getContext()).finish();
				}


			}
		});

		// Tapping the title has the same effect as the back button.
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getContext() instanceof FragmentsContainerActivity
				) {
					((FragmentsContainerActivity) getContext()).onBackPressed();
				}else if(getContext() instanceof SettingsActivity) {
					((SettingsActivity) getContext()).onBackPressed();
				}
				else if(getContext() instanceof DeeplinkActivity) {

					Intent i = new Intent(getContext(), FragmentsContainerActivity.class);
					startActivity(i);
					((Activity)getContext()).finish();
				}
			}
		});
		// Hidden here and again in onResume, so the bar stays hidden when the user returns to this
		// fragment.
		if(getContext() instanceof FragmentsContainerActivity){
			((FragmentsContainerActivity) getContext()).mBottomNav.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() instanceof FragmentsContainerActivity)
			((FragmentsContainerActivity) getActivity()).mBottomNav
					.setVisibility(View.GONE);
	}

	@Override
	public void onStart() {
		super.onStart();


		// Example: isSection "TRUE" with webUrl set starts indexing, while an empty webUrl or
		// isSection "false" skips it.
		if (isSection != null && (isSection.equalsIgnoreCase("true")) && webUrl!=null && !webUrl.isEmpty()) {
			ConstantFunction.setAppIndexing(sectionName, webUrl);
		}
	}

	@Override
	public void onStop() {

		if (isSection != null && (isSection.equalsIgnoreCase("true")) && webUrl!=null && !webUrl.isEmpty()) {
			// Uses the same test as onStart, so each started indexing call is closed before the
			// fragment stops.
			ConstantFunction.closeAppIndexing(sectionName, webUrl);
		}
		super.onStop();
	}
}
