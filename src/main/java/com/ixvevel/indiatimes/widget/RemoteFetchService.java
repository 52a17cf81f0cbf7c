/*
 * Decides whether the widget's news feed is due for a refresh, fetches it, and hands the result to
 * the widget. onStartCommand records the widget id, the feed URL and the intent flags, then
 * checkRefreshTime uses a stored minute counter to either fetch or just advance the counter and
 * stop. A fetch goes through FeedManager; its callback stores the items in WidgetDataManager and
 * broadcasts DATA_FETCHED to this package, after which the service stops itself.
 */
package com.ixvevel.indiatimes.widget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.IBinder;
import android.view.Gravity;
import android.widget.Toast;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.Sections;
import com.ixvevel.indiatimes.util.SharedPreference;

import java.util.ArrayList;

public class RemoteFetchService extends Service {
    /**
     * Stays INVALID_APPWIDGET_ID until an intent supplies an id; the last supplied id is kept
     * across later starts.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    private ArrayList<BusinessObject> listItemList;
    private Class mClass;
    private String defaultActiveUrl;
    private boolean isToBeRefresh;
    private boolean isFirstTime;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID))
            appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // The feed URL is the default URL of the section saved under WIDGET_SECONDARY_SECTION plus
        // the widget id, or the latest-news list when none is saved.
        Sections.Section mSection = (Sections.Section) SharedPreference.getObjectPrefrences(getApplicationContext(), "WIDGET_SECONDARY_SECTION" + appWidgetId);
        if (mSection != null)
            defaultActiveUrl = mSection.getDefaulturl();
        else
            defaultActiveUrl = MasterFeedConstants.LATEST_NEWS_LIST_URL;

        if (intent != null) {
            // Both flags fall back to false when absent; a null intent keeps the values from the
            // previous start.
            isToBeRefresh = intent.getBooleanExtra("isToBeRefreshed", false);
            isFirstTime = intent.getBooleanExtra("isFirstTime", false);

        }
        mClass = NewsItems.class;
        checkRefreshTime();
        return super.onStartCommand(intent, flags, startId);
    }

    // WIDGET_REFRESH_TIME: 1 = 30 min, 2 = 1 h, 3 = 4 h, 4 = 1 day, anything else = 5000 min
    private void checkRefreshTime() {

        // TIME_LAST_REFRESH counts minutes and is read with -30 marking "never set"; each start
        // counts as 30 more minutes before being compared with the chosen interval.
        int timeDiff = SharedPreference.getIntPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", -30);
        int interval_to_updatefeeds = 30;
        if (timeDiff == -30) {
            //make request and set time to 0
            getFeedData();
            // The first run stores -30 + 30 = 0, which starts the count over.
            SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", timeDiff + 30);
        } else {
            timeDiff = timeDiff + 30;
            int pref = SharedPreference.getIntPrefrences(getApplicationContext(), "WIDGET_REFRESH_TIME", 2);

            switch (pref) {
                case 1:
                    if (timeDiff >= 30) {
                        //make request
                        getFeedData();
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", 0);

                    } else {
                        //increment
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", timeDiff + interval_to_updatefeeds);
                    }
                    break;
                case 2:
                    // With the default interval 2: stored 0 becomes 30, below 60, so 60 is stored
                    // and the service stops; on the next start 60 becomes 90, which fetches and
                    // resets the counter to 0.
                    if (timeDiff >= 60) {
                        getFeedData();
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", 0);

                    } else {
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", timeDiff + interval_to_updatefeeds);
                        stopSelf();

                    }
                    break;
                case 3:
                    // Interval 3: from 0 the stored values run 60, 120, 180, 240, and the start
                    // that reads 240 reaches 270 and fetches.
                    if (timeDiff >= 60 * 4) {
                        getFeedData();
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", 0);

                    } else {
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", timeDiff + interval_to_updatefeeds);
                        stopSelf();

                    }
                    break;
                case 4:
                    if (timeDiff >= 1440) {
                        getFeedData();
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", 0);

                    } else {
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", timeDiff + interval_to_updatefeeds);
                        stopSelf();

                    }
                    break;
                default:
                    if (timeDiff >= 5000) {
                        getFeedData();
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", 0);

                    } else {
                        SharedPreference.writeToPrefrences(getApplicationContext(), "TIME_LAST_REFRESH", timeDiff + interval_to_updatefeeds);
                        //increment
                        stopSelf();
                    }
                    break;

            }

        }

    }

    private void getFeedData() {
        // The widget id and first-time flag are copied now and restored in the callback, so the
        // broadcast names the widget that started this request even if a later start changed the
        // fields.
        final int widgetId = appWidgetId;
        final boolean firstTime = isFirstTime;
        // Requests the feed parsed as NewsItems, with task id -1, the caller's refresh flag and a
        // three-minute cache time.
        FeedParams.GetParamBuilder paramBuilder = new FeedParams.GetParamBuilder(defaultActiveUrl, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                appWidgetId = widgetId;
                isFirstTime = firstTime;
                FeedResponse mFeedData = (FeedResponse) response;
                // On failure listItemList is left as it was and populateWidget(true) reports the
                // error.
                if (mFeedData.hasSucceeded()) {
                    listItemList = (ArrayList<BusinessObject>) mFeedData.getBusinessObj().getArrlistItem();
                    populateWidget(false);
                } else {
                    populateWidget(true);
                }
            }
        }).setModelClassForJson(mClass).setActivityTaskId(-1).isToBeRefreshed(isToBeRefresh).setCachingTimeInMins(3);
        FeedParams.FeedParam feedParams = ((FeedParams.FeedParamBuilder) paramBuilder).build();
        FeedManager.getInstance().executeRequest(feedParams);
    }

    /**
     * Sends DATA_FETCHED only to this package, with the widget id and first-time flag. On error a
     * centered Network Error toast is shown and the singleton keeps its previous items; otherwise
     * it takes the new list. The widget id is stored in both cases, and the service then stops.
     */
    private void populateWidget(boolean err) {
        Intent widgetUpdateIntent = new Intent();
        widgetUpdateIntent.setAction("com.ixvevel.indiatimes.widget.DATA_FETCHED");
        widgetUpdateIntent.setPackage(getPackageName());
        widgetUpdateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId);
        widgetUpdateIntent.putExtra("isFirstTime", isFirstTime);
        if (err) {
            Toast toast = Toast.makeText(getApplicationContext(), "Network Error", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            WidgetDataManager.getInstance().setWidgetListItems(listItemList);
        }
        WidgetDataManager.getInstance().setWidgetId(appWidgetId);
        sendBroadcast(widgetUpdateIntent);

        stopSelf();
    }


}
