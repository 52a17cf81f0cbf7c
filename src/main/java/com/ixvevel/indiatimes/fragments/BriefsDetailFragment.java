/*
 * Shows a full-screen, auto-advancing pager of brief news items taken from the "BusinessObj"
 * argument, with a custom progress bar that follows the current page. onViewCreated sets the
 * full-screen window flag and calls initUiData, which reads the arguments, builds the progress bar
 * from the item count and a per-item width, configures the pager and registers this fragment as
 * its page listener. The pager then asks the callback set in populateImageViewPager for each page,
 * which inflates a layout and fills it through InflateDetailView. onPageSelected, onPause and
 * onResume keep the pager's auto-scroll and the progress bar in step. "READ FULL STORY" opens a
 * news detail for the tapped item, and the cross button closes this screen.
 */
package com.ixvevel.indiatimes.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.imageloaderlib.CustomImageView;
import com.library.basemodels.BusinessObject;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.DailyWrapUpActivity;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.animationhelper.AutoScrollViewPager;
import com.ixvevel.indiatimes.animationhelper.CustomProgressBar;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.FragmentChanger;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsDetailExtraObject;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BriefsDetailFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Assigned in initUiData, so it is null until onViewCreated has run; onPause and onResume use
     * it without a null check.
     */
    AutoScrollViewPager detailpager;
    private View mView;
    /**
     * Replaced in initUiData by the business object's item list; every page reads its item from
     * here by position.
     */
    List<NewsItems.NewsItem> newsItemList = new ArrayList<>();
    /**
     * Shared across pages and overwritten each time a page is inflated, so it may point at a
     * neighbouring page's item when a click happens.
     */
    NewsItems.NewsItem newsItem;
    private CustomProgressBar progressBar;
    /**
     * Index of the previously selected page, which onPageSelected compares against to tell forward
     * moves from backward ones.
     */
    int lastposition = 0;
    private boolean isFromNotification = false;
    private Context mContext;
    BusinessObject mBusinessObj;
    String title;


    /**
     * Binds the item at position to one inflated page: title, HTML synopsis, a thumbnail sized to
     * the screen, and the full-story and cross click handlers.
     */
    private void InflateDetailView(View itemview, final int position) {


        newsItem = newsItemList.get(position);

        TextView tvContent = (TextView) itemview.findViewById(R.id.tv_feed_text_content);
        CustomImageView imgHeadline = (CustomImageView) itemview.findViewById(R.id.feed_icon);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        imgHeadline.isCrossfadeEnable(false);
        // The minimum height is the screen height less 2 dp. For example, 1920 px at density 3
        // gives 1920 - 6 = 1914 px.
        imgHeadline.setMinimumHeight((displayMetrics.heightPixels) - ((int) (2 * displayMetrics.density)));
        ImageView placeHolder=(ImageView)itemview.findViewById(R.id.place_holder);
        ImageView crossButton=(ImageView)itemview.findViewById(R.id.crossbutton);
        final TextView fullstorybutton=(TextView)itemview.findViewById(R.id.fullstortytv);
        fullstorybutton.setText("READ FULL STORY");
        // The id is stored on the button so the click handler uses the id of the tapped page
        // rather than the shared newsItem field.
        fullstorybutton.setTag(R.string.id,newsItem.getId());
        fullstorybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto-scroll and the progress bar are halted at the current page before the
                // detail fragment is pushed on top.
                detailpager.stopAutoScroll();
                int currentpos = detailpager.getCurrentItem();
                progressBar.stopProgress(currentpos);
                NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
                // Passes the whole item list together with the selected id, so the detail screen
                // receives every brief as well as the chosen one.
                newsDetailFragment.setNewsDetailItems(new NewsDetailExtraObject((ArrayList) newsItemList,
                        null, null, false, (String)v.getTag(R.string.id),getResources().getString(R.string.briefs_event_name)));
                FragmentChanger.changeFragment(mContext, newsDetailFragment, Constants.currentFragment, "detail_fragment", true);
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.briefs_event_name),
                        getResources().getString(R.string.briefs_event_action), "read full story clicked");
            }
        });

        TextView tvTitle = (TextView) itemview.findViewById(R.id.tv_feed_text_title);
        Utils.setFonts(mContext,
                tvTitle,
                Utils.FontFamily.OSWALDBOLD);
        Utils.setFonts(mContext,
                tvContent,
                Utils.FontFamily.OPENSANSREGULAR);
        tvTitle.setText(newsItem.getHeadLine());
        // A null or empty synopsis hides the content view. Otherwise the synopsis is rendered as
        // HTML.
        if (null != newsItem.getSynopsis()) {
            if (!newsItem.getSynopsis().isEmpty())
            {
                tvContent.setText(Html.fromHtml(newsItem.getSynopsis()));
            }else{
                tvContent.setVisibility(View.GONE);
            }
        }else{
            tvContent.setVisibility(View.GONE);

        }
        // The thumbnail is bound only when the item has an image id; otherwise the placeholder
        // stays visible. Spaces in the built URL are encoded as %20.
        if (newsItem.getImageid() != null && !newsItem.getImageid().isEmpty()) {
            String url = MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB,
                    "<photoid>", newsItem.getImageid()).replaceAll(" ", "%20");
            imgHeadline.bindImage(url, ImageView.ScaleType.CENTER_CROP);
            placeHolder.setVisibility(View.GONE);
        }

        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside DailyWrapUpActivity the cross finishes that activity, first launching
                // FragmentsContainerActivity when the screen came from a notification. Elsewhere
                // it removes this fragment and clears the full-screen flag.
                if (mContext instanceof DailyWrapUpActivity) {
                    if (isFromNotification) {
                        Intent intent = new Intent(mContext, FragmentsContainerActivity.class);
                        startActivity(intent);
                        ((DailyWrapUpActivity) mContext).finish();
                    } else
                        ((DailyWrapUpActivity) mContext).finish();
                } else {
                    FragmentChanger.removeFragment(mContext, BriefsDetailFragment.this, true);
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.briefs_event_name), getResources().getString(R.string.briefs_event_action) , "cross button clicked");

        }
        });




    }


    /**
     * Requires the "BusinessObj" argument with a non-empty item list, because the per-item width
     * divides by the item count.
     */
    private void initUiData() {
        mBusinessObj = (BusinessObject) getArguments().getSerializable("BusinessObj");
        title = getArguments().getString("title");
        isFromNotification = getArguments().getBoolean("isFromNotification");
        newsItemList = (List<NewsItems.NewsItem>) mBusinessObj.getArrlistItem();

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int Width = displayMetrics.widthPixels;
        int size = newsItemList.size();
        // Integer division. For example, 1080 px across 8 items gives 135 px per item.
        int progresswidth = Width / size;

        progressBar = new CustomProgressBar(mContext,size,progresswidth);
        detailpager = (AutoScrollViewPager) mView.findViewById(R.id.viewpager_briefs);
        LinearLayout progressContainer = (LinearLayout) mView.findViewById(R.id.progressbar_container);

        // Index 0 places the progress bar first in its container.
        progressContainer.addView(progressBar, 0);
        progressBar.setProgress(0);
        // Pages advance every 5000 ms, and a touch stops the scrolling.
        detailpager.setInterval(5000);
        detailpager.setAutoScrollDurationFactor(3.0);
        detailpager.startAutoScroll();
        detailpager.addOnPageChangeListener(this);
        detailpager.setCycle(false);
        detailpager.setStopScrollWhenTouch(true);
        detailpager.stopProgressBar(progressBar);
        populateImageViewPager();

    }

    private void populateImageViewPager() {
        // The page count comes from the same list that initUiData stored in newsItemList.
        detailpager.setAdapterParams(mBusinessObj.getArrlistItem().size(), new AutoScrollViewPager.OnViewCalledListner() {
            @Override
            public View onViewCalled(final int position, ViewGroup container) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.brief_detail_image_slider, container, false);
                InflateDetailView(itemView, position);
                return itemView;

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and reused if the fragment's view is recreated; mContext
        // is taken from it.
        if (mView == null) {
            mView = inflater.inflate(R.layout.brief_detail_pager_container, container, false);
        }
        mContext = mView.getContext();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what onViewCreated and initUiData added. Detaching the progress bar keeps a
        // reused mView from holding the old bar next to the new one that initUiData creates.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (detailpager != null) {
            detailpager.removeOnPageChangeListener(this);
        }
        if (progressBar != null && progressBar.getParent() != null) {
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Skips all work once the fragment is detached, and any exception thrown here is
            // swallowed.
            if (getActivity() != null) {
                detailpager.startAutoScroll();
               // A forward move calls checkProgressBack on the old index and a backward move calls
               // checkProgressForward, each followed by setProgress(position). Reselecting the
               // same index leaves the bar untouched.
               if (lastposition < position) {
                    progressBar.checkProgressBack(lastposition);
                    progressBar.setProgress(position);
                    lastposition = position;
                } else if (lastposition > position) {
                    progressBar.checkProgressForward(lastposition);
                    progressBar.setProgress(position);
                    lastposition = position;
                }
                ConstantFunction.updateGAScreenView(getResources().getString(R.string.briefs_fullscreen_event));

            }
        }catch (Exception e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll and the progress bar are frozen at the current page; onResume restarts both
        // from that page.
        detailpager.stopAutoScroll();
        int currentpos = detailpager.getCurrentItem();
        progressBar.stopProgress(currentpos);

    }

    @Override
    public void onResume() {
        super.onResume();
        detailpager.startAutoScroll();
        // Also runs on first display, right after onViewCreated has built the pager and bar.
        progressBar.reStartProgress(detailpager.getCurrentItem(), 3000);
        // Hides the host activity's bottom navigation while this screen is visible; onStop shows
        // it again.
        if(mContext instanceof FragmentsContainerActivity)
        {
            ((FragmentsContainerActivity)mContext).mBottomNav.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if(mContext instanceof FragmentsContainerActivity)
        {
            ((FragmentsContainerActivity)mContext).mBottomNav.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the full-screen flag before initUiData, which needs both mView and the arguments.
        // onDestroyView clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initUiData();
        ConstantFunction.updateGAScreenView(getResources().getString(R.string.briefs_fullscreen_event));
        Answers.getInstance().logCustom(new CustomEvent("Briefs FullScreen"));

    }
}
