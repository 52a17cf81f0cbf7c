/*
 * Loads the briefs feed and shows a teaser card: an HTML heading, today's date line and a
 * cross-fading pager of item thumbnails. onCreateView inflates the layout once and starts the
 * request. onActivityCreated sets full-screen mode and looks up the views. The feed callback then
 * either hides the retry UI and calls inflateData, or shows an error message and the retry UI.
 * Tapping the card or the read-more area pushes BriefsDetailFragment with the loaded business
 * object under "BusinessObj" and the screen title under "title".
 */
package com.ixvevel.indiatimes.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.imageloaderlib.CustomImageView;
import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.animationhelper.AutoScrollViewPager;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.FragmentChanger;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BriefsFragment extends BottomNavigationFragment {
    private RelativeLayout mContainer;
    private String url;
    /**
     * Set to NewsItems in the instance initializer, and passed to the feed request as the class
     * that the JSON is parsed into.
     */
    private Class<?> mModelClass;
    private String mScreenTitle = "Briefs";
    private int mTaskId;
    private ProgressBar mProgressBar;
    private Button retryButton;
    private TextView retryMsg;
    private LinearLayout retryContainer, readmore;
    private ArrayList<String> imageItems = new ArrayList<>();
    BusinessObject mBusinessObj;
    private Context mContext;
    private View mView;
    private TextView heading;
    private AutoScrollViewPager cardImagePager;
    List<NewsItems.NewsItem> newsItemList;

    private TextView messageText;


    {
        mModelClass = NewsItems.class;
    }

    /**
     * Shows the content container and hides the spinner. The retry views are touched only when all
     * three were found in the layout.
     */
    private void hideRetryButton() {
        mContainer.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        if (retryButton != null && retryContainer != null && retryMsg != null) {
            retryButton.setVisibility(View.GONE);
            retryContainer.setVisibility(View.GONE);
            retryMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from the feed callback on success, and assumes the business object is a NewsItems.
     */
    private void inflateData(BusinessObject businessObject) {
        mBusinessObj = businessObject;
        NewsItems currentNewsItem = (NewsItems) mBusinessObj;
        // The heading is set only when the feed content is non-null; otherwise the layout's own
        // text stays.
        if (null != currentNewsItem.getContent()) {
            heading.setText(Html.fromHtml(currentNewsItem.getContent()));
            Utils.setFonts(mContext, heading, Utils.FontFamily.OSWALDBOLD);
        }

        for (int i = 0; i < currentNewsItem.getArrlistItem().size(); i++) {
            imageItems.add(MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB,
                    "<photoid>", ((NewsItems.NewsItem) currentNewsItem.getArrlistItem().get(i)).getImageid()));
        }
        populateImageViewPager();

        Calendar calendar = Calendar.getInstance();

        // Built from the day of the month without zero padding, the upper-case month name, and a
        // string resource, for example "5 MARCH | " followed by the message.
        messageText.setText(calendar.get(Calendar.DATE) + " " + getMonth(calendar.get(Calendar.MONTH)) + " | " + getResources().getString(R.string.briefs_message));
        Utils.setFonts(mContext,
                messageText,
                Utils.FontFamily.OPENSANSREGULAR);
        readmore.setVisibility(View.VISIBLE);

        // Both this listener and the container's do the same thing: bundle the business object and
        // title, stop the card pager, push the detail fragment and log the event. No
        // "isFromNotification" key is added, so the detail screen reads false.
        readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BusinessObj", mBusinessObj);
                bundle.putString("title", mScreenTitle);
                BriefsDetailFragment dailyWrapUpFragment = new BriefsDetailFragment();
                dailyWrapUpFragment.setArguments(bundle);
                cardImagePager.stopAutoScroll();
                FragmentChanger.changeFragment(mContext, dailyWrapUpFragment,
                        Constants.currentFragment, "briefs_detail_fragment", true);
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.briefs_event_name),
                        getResources().getString(R.string.briefs_event_action), "see stories button clicked");

            }

        });

                // Makes the whole card clickable with the same behaviour as the read-more area.
                mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BusinessObj", mBusinessObj);
                bundle.putString("title", mScreenTitle);
                BriefsDetailFragment dailyWrapUpFragment = new BriefsDetailFragment();
                dailyWrapUpFragment.setArguments(bundle);
                cardImagePager.stopAutoScroll();
                FragmentChanger.changeFragment(mContext, dailyWrapUpFragment, Constants.currentFragment, "briefs_detail_fragment", true);
                ConstantFunction.updateAnalyticsEvent(getResources().getString(R.string.briefs_event_name), getResources().getString(R.string.briefs_event_action), "see stories button clicked");

            }

        });
    }

    /**
     * Only looks up views and logs the screen view. The data arrives later through the feed
     * callback.
     */
    private void initUIData() {
        heading = (TextView) mView.findViewById(R.id.heading);
        cardImagePager = (AutoScrollViewPager) mView.findViewById(R.id.image_pager);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.list_progressBar);
        // Tints the indeterminate spinner a mid grey.
        mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#999999"), PorterDuff.Mode.SRC_ATOP);
        retryButton = (Button) mView.findViewById(R.id.retry_button);
        retryMsg = (TextView) mView.findViewById(R.id.retry_msg);
        retryContainer = (LinearLayout) mView.findViewById(R.id.retry_container);
        mContainer = (RelativeLayout) mView.findViewById(R.id.view_container);
        readmore = (LinearLayout) mView.findViewById(R.id.fullstortytv);
        messageText = (TextView) mView.findViewById(R.id.content);
        ConstantFunction.updateGAScreenView(getResources().getString(R.string.briefs_event_name));
        Answers.getInstance().logCustom(new CustomEvent("Briefs"));

    }

    private void populateImageViewPager() {
        // Cached so the page callback can index items by position.
        newsItemList = (List<NewsItems.NewsItem>) mBusinessObj.getArrlistItem();
        cardImagePager.setAdapterParams(mBusinessObj.getArrlistItem().size(), new AutoScrollViewPager.OnViewCalledListner() {
            @Override
            public View onViewCalled(final int position, ViewGroup container) {
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.briefs_image_slider, container, false);
                CustomImageView cardImageView = (CustomImageView) itemView.findViewById(R.id.card_image);
                cardImageView.isCrossfadeEnable(false);
                // Pages whose item has no image id keep the layout's default image.
                if (newsItemList.get(position).getImageid() != null && !newsItemList.get(position).getImageid().isEmpty()) {
                    String url = MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB,
                            "<photoid>", newsItemList.get(position).getImageid()).replaceAll(" ", "%20");
                    cardImageView.bindImage(url, ImageView.ScaleType.CENTER_CROP);
                }
                return itemView;

            }
        });
        // User swiping is turned off, so pages change only through auto-scroll.
        cardImagePager.setPagingEnabled(false);
        cardImagePager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Shifting each page by -position times its width cancels the normal horizontal
                // slide, so pages sit on top of one another. The alpha below then turns the move
                // into a cross-fade; for example, position 0.25 gives alpha 0.75, and positions at
                // or beyond ±1 are invisible.
                page.setTranslationX(-position * (page.getWidth()));
                if (position <= -1.0f || position >= 1.0f) {
                    page.setAlpha(0.0f);
                } else if (position == 0f) {
                    page.setAlpha(1.0f);
                } else {
                    // position is between -1.0F & 0.0F OR 0.0F & 1.0F
                    page.setAlpha(1.0f - Math.abs(position));
                }

            }
        });

        // The teaser advances every 1500 ms and keeps running while touched.
        cardImagePager.setInterval(1500);
        cardImagePager.setAutoScrollDurationFactor(3.0);
        cardImagePager.startAutoScroll();
        cardImagePager.setBorderAnimation(false);
        cardImagePager.setStopScrollWhenTouch(false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initUIData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once, but a request is issued on every call to onCreateView.
        if (mView == null) {
            mView = inflater.inflate(R.layout.brief_fragment_view, container, false);
        }
        mContext = mView.getContext();
        requestData(true);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the full-screen flag that onActivityCreated added.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll pauses with the fragment and resumes in onResume; cardImagePager comes from
        // initUIData.
        cardImagePager.stopAutoScroll();

    }

    @Override
    public void onResume() {
        super.onResume();
        cardImagePager.startAutoScroll();

    }

    /**
     * Builds a GET request for the briefs URL with the NewsItems model, the task id, the refresh
     * flag and 3-minute caching, then hands it to the FeedManager singleton. The result comes back
     * through onDataProcessed.
     */
    private void requestData(boolean toBeRefreshed) {

        url = MasterFeedConstants.BRIEFS_URL;


        FeedParams.GetParamBuilder getParamBuilder = new FeedParams.GetParamBuilder(
                url,
                new FeedManager.OnDataProcessed() {
                    @Override
                    public void onDataProcessed(Response response) {

                        FeedResponse feedResponse = (FeedResponse) response;


                        // Success needs a succeeded response with a business object and an item
                        // list. A succeeded response that lacks either falls into the else branch
                        // but does nothing there.
                        if (feedResponse.hasSucceeded() && feedResponse.getBusinessObj() != null &&
                                feedResponse.getBusinessObj().getArrlistItem() != null) {
                            // Skips the UI update if the fragment has been detached by the time
                            // the response arrives.
                            if (getActivity() != null) {
                                hideRetryButton();
                                inflateData(feedResponse.getBusinessObj());
                            }
                        } else {
                            if (!feedResponse.hasSucceeded()) {
                                ConstantFunction.showFeedErrorMsg(feedResponse, mContext);
                                // The retry UI appears only for refresh requests; every call in
                                // this class passes true.
                                if (toBeRefreshed) {
                                    showRetryButton(feedResponse.getStatusCode());
                                }
                            }

                        }

                    }
                });
        getParamBuilder.setModelClassForJson(mModelClass)
                .setActivityTaskId(mTaskId)
                .isToBeRefreshed(toBeRefreshed).setCachingTimeInMins(3);

        FeedParams.FeedParam feedParams = getParamBuilder.build();
        FeedManager.getInstance()
                .executeRequest(feedParams);

    }

    /**
     * Replaces the content and spinner with the retry UI. The connection-error text is set only
     * for NEWORK_UNAVAILABLE; any other code leaves the message view's existing text.
     */
    private void showRetryButton(int errorCode) {
        mContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        if (retryButton != null && retryContainer != null && retryMsg != null) {
            retryButton.setVisibility(View.VISIBLE);
            retryContainer.setVisibility(View.VISIBLE);
            if (errorCode == FeedResponse.NEWORK_UNAVAILABLE) {
                retryMsg.setText(R.string.error_message_connection_error);
            }

            retryMsg.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Checks connectivity first and shows a toast when it is absent. Otherwise it
                    // restores the content view, shows the spinner and requests again.
                    if (!Utils.hasInternetAccess(mContext)) {
                        Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                    } else {
                        hideRetryButton();
                        mProgressBar.setVisibility(View.VISIBLE);
                        requestData(true);
                    }
                }
            });
        }
    }


    /**
     * Maps a Calendar month constant, which is zero-based with JANUARY as 0, to its upper-case
     * English name. Any value outside the cases falls through to "JANUARY".
     */
    private String getMonth(int i) {
        String monthString = null;
        switch (i) {
            case Calendar.FEBRUARY:
                monthString = "FEBRUARY";
                break;
            case Calendar.MARCH:
                monthString = "MARCH";
                break;
            case Calendar.APRIL:
                monthString = "APRIL";
                break;
            case Calendar.MAY:
                monthString = "MAY";
                break;
            case Calendar.JUNE:
                monthString = "JUNE";
                break;
            case Calendar.JULY:
                monthString = "JULY";
                break;
            case Calendar.AUGUST:
                monthString = "AUGUST";
                break;
            case Calendar.SEPTEMBER:
                monthString = "SEPTEMBER";
                break;
            case Calendar.OCTOBER:
                monthString = "OCTOBER";
                break;
            case Calendar.NOVEMBER:
                monthString = "NOVEMBER";
                break;
            case Calendar.DECEMBER:
                monthString = "DECEMBER";
                break;
            case Calendar.JANUARY:
            default:
                monthString = "JANUARY";
                break;
        }

        return monthString;
    }

}
