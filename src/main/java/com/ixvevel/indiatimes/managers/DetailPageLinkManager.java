/*
 * Routes an incoming deep link to the right screen inside a DeeplinkActivity: a story id, a link
 * URL or a section name. Each of these is resolved, often through a server feed fetched by
 * getFeedData, into a fragment or detail object handed to DeeplinkActivity.changeFragment. initUI
 * must be called first for the progress bar, retry views and action bar to be used; without it
 * those steps are skipped. deepLinkManager stores its arguments in fields so the retry button can
 * replay the same request after a failed fetch.
 */
package com.ixvevel.indiatimes.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.DeeplinkActivity;
import com.ixvevel.indiatimes.activities.ShowCaseActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.fragments.CommonListFragment;
import com.ixvevel.indiatimes.models.NewsDetailExtraObject;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.Sections;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.Utils;

import java.util.ArrayList;

public class DetailPageLinkManager {

    private ProgressBar progressBar;
    private LinearLayout retryContainer;
    private Button retryButton;
    private TextView retryMsg;
    /**
     * Kept from the last deepLinkManager call so the retry click can re-run it with identical
     * arguments.
     */
    private String id, detailPageScheme, sectionName;
    private RelativeLayout actionBar;
    private Context mContext;
    private Uri detailPageSchemeURI;
    /**
     * Last detail payload built for the activity; overwritten by every story or web-view launch.
     */
    private NewsDetailExtraObject mExtraObject;

    public void deepLinkManager(Context context, Uri myURI, String myScheme, String myId, String mySectionName) {
        mContext = context;
        id = myId;
        detailPageScheme = myScheme;
        detailPageSchemeURI = myURI;
        sectionName = mySectionName;
        // Precedence is fixed: a non-empty id wins over the URL, and the URL wins over the section
        // name, so only one branch ever runs.
        if (id != null && !id.isEmpty()) {
            launchReleventActivity(id);
        } else if (detailPageScheme != null && detailPageSchemeURI != null) {
            String mURLbeingOpened = detailPageSchemeURI.toString();
            ConstantFunction.updateAnalyticsEvent(mContext.getResources().getString(R.string.article_link),
                    mContext.getResources().getString(R.string.article_link_action), mURLbeingOpened);
            // Only URLs on the news portal host that also use the app's custom scheme are treated
            // as stories; every other link ends up in a web view.
            if (mURLbeingOpened.contains("www.newsportal.example")) {
                if (detailPageScheme.contains("indiatimesapp")) {
                    if (mURLbeingOpened.contains(".html")) {
                        // the story id sits between the last '-' before ".html" and ".html"
                        int mindexOfHTML = mURLbeingOpened.indexOf(".html");
                        // Walks backwards from ".html" until a dash or index 0. For
                        // "...some-title-12345.html" it stops at the dash before 12345, giving
                        // "12345". With no dash it stops at 0 and the substring starts at index 1.
                        int mindexOfDash = mindexOfHTML;
                        String storyIdValue;
                        do {
                            mindexOfDash--;
                        } while ((mURLbeingOpened.charAt(mindexOfDash) != '-') && mindexOfDash > 0);
                        storyIdValue = mURLbeingOpened.substring(mindexOfDash + 1, mindexOfHTML);
                        launchReleventActivity(storyIdValue);
                    } else {
                        // A portal link in the app scheme without ".html" is opened as a web page,
                        // with the scheme swapped for http.
                        lauchWebViewFragment(mURLbeingOpened.replace("indiatimesapp", "http"));
                    }
                    return;
                } else {
                    // Portal link that is not in the app scheme, opened unchanged.
                    lauchWebViewFragment(mURLbeingOpened);
                    return;
                }
            } else {
                lauchWebViewFragment(mURLbeingOpened.replace("indiatimesapp", "http"));
                return;
            }

        } else if (sectionName != null) {
            // Reached only when there is no id and no complete URL/scheme pair.
            launchSectionListingPage(sectionName);
        }
    }


    /*Launching section listing page according to sectionname coming from deeplinking*/
    private void launchSectionListingPage(final String sectionName) {
        String sectionurl = MasterFeedConstants.SECTION_LIST_URL;
        // Runs after the section list feed arrives; getFeedData calls it only on a successful
        // response that is not a -1006 status.
        ConstantFunction.OnFeedFeteched onFeedFeteched = new ConstantFunction.OnFeedFeteched() {
            @Override
            public void onFeedFetched(BusinessObject businessObject) {
                try {
                    Sections sections = (Sections) businessObject;
                    ArrayList<Sections.Section> listSections = sections.getArrlistItem();
                    if (listSections != null) {
                        boolean listed = false;
                        for (Sections.Section section : listSections) {
                            // Matching ignores case, so "Sports" finds a section named "sports";
                            // the first match wins.
                            if (section.getName() != null && section.getName().equalsIgnoreCase(sectionName)) {
                                Fragment mFragment = new CommonListFragment();
                                Bundle bundle = new Bundle();
                                // CommonListFragment reads the feed URL and title from these two
                                // argument keys.
                                bundle.putString("sectionUrl", section.getDefaulturl());
                                bundle.putString("sectionName", sectionName);
                                mFragment.setArguments(bundle);
                                if (mContext instanceof DeeplinkActivity)
                                    ((DeeplinkActivity) mContext).changeFragment(mFragment);
                                listed = true;
                                break;
                            }
                        }
                        // An unknown section name sends the user home. A null section list does
                        // neither and leaves the screen unchanged.
                        if (!listed && mContext instanceof DeeplinkActivity) {
                            ((DeeplinkActivity) mContext).launchHome();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        };
        getFeedData(mContext, sectionurl, Sections.class, false, onFeedFeteched);
    }

    /*NewsItemId coming from deeplinking is used to fetch story details from api in launch news detail page*/
    private void launchReleventActivity(final String extra_newsId) {
        // Builds a detail item whose template defaults to "news" with only the id set. That
        // default is used when the feed is null, throws, or returns an unrecognised template.
        ConstantFunction.OnFeedFeteched onFeedFeteched = new ConstantFunction.OnFeedFeteched() {
            @Override
            public void onFeedFetched(BusinessObject businessObject) {
                String mDetailTemplate[] = new String[1];
                ArrayList<NewsItems.NewsItem> itemList = new ArrayList<>();
                NewsItems newsItems = new NewsItems();
                NewsItems.NewsItem item = newsItems.new NewsItem();
                item.setDomain("");
                item.setId(extra_newsId);
                item.setTemplate("news");
                try {
                    if (businessObject != null) {
                        // Only the first story in the feed decides how the link opens.
                        mDetailTemplate[0] = ((StoryFeedItems) businessObject).getIt().get(0).getDetailTemplate();
                        if (mDetailTemplate[0] != null && mDetailTemplate[0].equals("html")) {
                            item.setTemplate("html");
                            item.setWebURL((((StoryFeedItems) businessObject).getIt().get(0)).getWebUrl());
                        } else if (mDetailTemplate[0] != null && mDetailTemplate[0].equals("photo")) {
                            item.setTemplate("photo");
                            item.setWebURL((((StoryFeedItems) businessObject).getIt().get(0)).getWebUrl());
                            // Photo stories bypass the detail fragment: ShowCaseActivity is
                            // started and the current activity, which must be an Activity, is
                            // finished.
                            Intent mIntent = new Intent(mContext, ShowCaseActivity.class);
                            mIntent.putExtra("business_object", item);
                            mIntent.putExtra("ActionBarName", "Photogallery");
                            mIntent.putExtra("analyticsText", "DeepLink/");
                            mIntent.putExtra("scheme", "internal.app.scheme");
                            mContext.startActivity(mIntent);
                            ((Activity) mContext).finish();
                            return;
                        } else if (mDetailTemplate[0] != null && mDetailTemplate[0].equals("news")) {
                            item.setWebURL((((StoryFeedItems) businessObject).getIt().get(0)).getWebUrl());
                            item.setHeadLine((((StoryFeedItems) businessObject).getIt().get(0)).getHeadline());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                itemList.add(item);
                // Wraps the single item with the "Deeplink/" analytics prefix; the null and false
                // arguments leave the remaining options unset.
                mExtraObject = new NewsDetailExtraObject(itemList, null, null, false, null, "Deeplink/");
                if (mContext instanceof DeeplinkActivity)
                    ((DeeplinkActivity) mContext).changeFragment(mExtraObject);

            }
        };
        String newsUrl = MasterFeedConstants.NEWS_ITEMID_FEED;
        // Prefixes the feed domain to the template URL and replaces every "<msid>" placeholder
        // with the story id.
        newsUrl = MasterFeedManager.getUrl(newsUrl, "<msid>", extra_newsId, "t");
        getFeedData(mContext, newsUrl, StoryFeedItems.class, false, onFeedFeteched);
    }

    /*Launching webview page for links that are not opened as a story*/
    private void lauchWebViewFragment(String url) {
        // Builds a one-item list with an "html" template and an empty id, so the detail page shows
        // the URL as a web page rather than a fetched story.
        ArrayList<NewsItems.NewsItem> itemList = new ArrayList<>();
        NewsItems.NewsItem item;
        NewsItems newsItems = new NewsItems();
        item = newsItems.new NewsItem();
        item.setDomain("");
        item.setId("");
        item.setTemplate("html");
        item.setWebURL(url);
        itemList.add(item);
        mExtraObject = new NewsDetailExtraObject(itemList, null, null, false, null, "Deeplink/");
        if (mContext instanceof DeeplinkActivity)
            ((DeeplinkActivity) mContext).changeFragment(mExtraObject);
    }

    /*For hiding retry button*/
    private void hideRetryButton() {
        // Does nothing unless initUI supplied a progress bar and all three retry views.
        if (progressBar != null) {
            if (retryButton != null && retryMsg != null && retryContainer != null) {
                try {
                    retryButton.setVisibility(View.GONE);
                    retryContainer.setVisibility(View.GONE);
                    retryMsg.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /*
    * method to show retry button
    * */
    private void showRetryButton(FeedResponse feedResponse, final int mFailure) {
        if (progressBar != null) {
            // The action bar is also required here, so the retry UI appears only when every view
            // from initUI is present.
            if (retryButton != null && retryMsg != null && retryContainer != null && actionBar != null) {
                ConstantFunction.showFeedErrorMsg(feedResponse, mContext);
                progressBar.setVisibility(View.GONE);
                actionBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                retryContainer.setVisibility(View.VISIBLE);
                // Only a network-unavailable failure changes the message text; other failures show
                // whatever text retryMsg already holds.
                if (mFailure == FeedResponse.NEWORK_UNAVAILABLE) {
                    retryMsg.setText(R.string.error_message_connection_error);
                }
                retryMsg.setVisibility(View.VISIBLE);

                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without connectivity the retry is refused with a toast and the retry
                        // views stay visible.
                        if (!Utils.hasInternetAccess(mContext)) {
                            Toast.makeText(mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        hideRetryButton();
                        progressBar.setVisibility(View.VISIBLE);
                        // Replays the original deep link from the stored fields, which repeats the
                        // same branch choice and fetch.
                        deepLinkManager(mContext, detailPageSchemeURI, detailPageScheme, id, sectionName);
                    }
                });

            }
        }
    }

    /*
    * getting feed data from server*/
    private void getFeedData(Context context, String url, Class jsonParserClass, boolean toBeFetchedFromCache,
                             final ConstantFunction.OnFeedFeteched onFeedFeteched) {
        // The spinner shows during the request; hideProgressBar clears it first thing in the
        // response callback.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        FeedParams.GetParamBuilder feedParams = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                hideProgressBar();
                FeedResponse feedResponse = (FeedResponse) response;
                if (feedResponse.hasSucceeded()) {
                    int resultCode = feedResponse.getStatusCode();
                    // A -1006 status is handled as a failure even when the response reports
                    // success, so the caller's callback is skipped.
                    if (resultCode == -1006) {
                        showRetryButton(feedResponse, resultCode);
                    } else {
                        // The action bar is hidden only after the callback has run on the fetched
                        // object.
                        onFeedFeteched.onFeedFetched(feedResponse.getBusinessObj());
                        if (actionBar != null) {
                            actionBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showRetryButton(feedResponse, feedResponse.getStatusCode());
                }
            }
        }).setModelClassForJson(jsonParserClass).setActivityTaskId(-1).
                isToBeRefreshed(toBeFetchedFromCache);
        FeedManager feedManager = FeedManager.getInstance();
        // The builder is cast to its FeedParamBuilder parent to obtain build(); the request runs
        // through the shared FeedManager instance.
        feedManager.executeRequest(((FeedParams.FeedParamBuilder) feedParams).build());
    }

    private void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /*
    * method to set up ui
    * */
    public void initUI(Context context, ProgressBar progressBar, LinearLayout retryContainer, TextView retryMsg, Button retryButton, RelativeLayout actionBar) {
        this.progressBar = progressBar;
        if (progressBar != null) {
            // Tints only the spinner's indeterminate drawable with the app's progressbar colour.
            this.progressBar.getIndeterminateDrawable().setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.progressbar, null), PorterDuff.Mode.SRC_ATOP);
        }
        this.actionBar = actionBar;
        this.retryContainer = retryContainer;
        this.retryButton = retryButton;
        this.retryMsg = retryMsg;
        if (actionBar != null) {
            // Tapping the action bar finishes the activity held in mContext, which deepLinkManager
            // sets.
            actionBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) mContext).finish();
                }
            });
        }
    }
}
