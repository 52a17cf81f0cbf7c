/*
 * Drives a home-screen news list widget by turning broadcasts for fetched data, manual refresh,
 * settings, section change and widget add/remove into new RemoteViews. onUpdate marks each widget
 * id as first-time and starts RemoteFetchService. When DATA_FETCHED comes back, onReceive takes
 * one of three paths: it opens the section picker on the very first launch, shows a network error
 * when no list items exist in memory or preferences, or binds the list. Per-widget state lives in
 * shared preferences under keys suffixed with the widget id, next to the global
 * "TIME_LAST_REFRESH" and "isWidgetFistTimeLaunched" entries.
 */
package com.ixvevel.indiatimes.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.library.managers.FeedManager;
import com.library.managers.GoogleAnalyticsManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.DeeplinkActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.models.Sections;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.util.Utils;

public class WidgetProvider extends AppWidgetProvider {

    public static final String EXTRA_NEWS_ID = "com.ixvevel.indiatimes.widget.newsid";
    public static final String ACTION_WIDGET_SECTION_UPDATE = "com.ixvevel.indiatimes.widget.ACTION_WIDGET_SECTION_UPDATE";
    public static final String DATA_FETCHED = "com.ixvevel.indiatimes.widget.DATA_FETCHED";
    /**
     * Reassigned at the start of every onReceive; showNetWorkErrorMessage and updateService read
     * it, so they rely on being called from onReceive.
     */
    private AppWidgetManager appWidgetManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        appWidgetManager = AppWidgetManager.getInstance(context);
        if (intent.getAction().equals(DATA_FETCHED)) {
            // onUpdate stores "true" here only when nothing is stored yet, so this branch runs for
            // the first DATA_FETCHED only.
            String isWidgetFirestLaunch = SharedPreference.getStringPrefrences(context, "isWidgetFistTimeLaunched");
            if (isWidgetFirestLaunch.equalsIgnoreCase("true")) {
                // The Handler binds to the receiving thread's looper and runs the picker launch
                // one second later. The flag below is written to "false" right away, before the
                // runnable fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When the intent carries no widget id, the first registered id is used,
                        // or 0 if none is registered.
                        launchSectionList(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getWidgetId(context)[0]));
                    }
                }, 1000);
                SharedPreference.writeToPrefrences(context, "isWidgetFistTimeLaunched", "false");
            } else {
                // Items are checked both in WidgetDataManager's memory and in the persisted
                // "widgetListItems" entry; only when both are null is the error view shown.
                if (WidgetDataManager.getInstance().getWidgetListItems() == null && SharedPreference.getObjectPrefrences(context, "widgetListItems") == null) {
                    showNetWorkErrorMessage(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getWidgetId(context)[0]));
                } else {
                    int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getWidgetId(context)[0]);
                    boolean currentSectionIsFirstTime = SharedPreference.getBooleanPrefrences(context, "WIDGET_IS_FIRSTTIME" + appWidgetId);
                    // A first-time widget gets the full view with adapter and click intents. Later
                    // fetches only set the title and hide the error text.
                    if (currentSectionIsFirstTime) {
                        RemoteViews updateViews = updateWidgetListView(context, appWidgetId);
                        updateViews.setViewVisibility(R.id.tv_network_error, View.GONE);
                        updateViews.setViewVisibility(R.id.empty_view, View.GONE);
                        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
                    } else {
                        try {
                            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
                            // If no section is stored for this id, the cast result is null and
                            // getName throws; the catch then skips this update.
                            updateViews.setTextViewText(R.id.tvTitle, ((Sections.Section) SharedPreference.getObjectPrefrences(context, "WIDGET_SECTION" + appWidgetId)).getName());
                            updateViews.setViewVisibility(R.id.tv_network_error, View.GONE);
                            appWidgetManager.updateAppWidget(appWidgetId, updateViews);
                        } catch (Exception e) {

                        }
                    }


                    // Asks the widget's collection adapter to reload its data for the list,
                    // whichever view branch ran above.
                    appWidgetManager.notifyAppWidgetViewDataChanged(intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getWidgetId(context)[0]),
                            R.id.list_container);
                }

            }

        } else if (intent.getAction().equals("com.ixvevel.indiatimes.widget.ACTION_WIDGET_REFRESH")) {
            ConstantFunction.updateAnalyticsEvent("Widget Refreshed", "Refresh Click", "Manual Refresh");
            // A manual refresh passes true as the service's "isToBeRefreshed" extra; a section
            // change below passes false.
            updateService(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getWidgetId(context)[0]), true);
        } else if (intent.getAction().equals("com.ixvevel.indiatimes.widget.ACTION_WIDGET_SETTING")) {
            launchSectionList(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getWidgetId(context)[0]));
        } else if (intent.getAction().equals(ACTION_WIDGET_SECTION_UPDATE)) {
            updateService(context, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, getWidgetId(context)[0]), false);
        } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_ENABLED")) {
            ConstantFunction.updateAnalyticsEvent("widget_added_home", "Add", Build.MODEL);
            // Resets "TIME_LAST_REFRESH" to -30, the same reset done in onUpdate after an app
            // update and in updateService.
            SharedPreference.writeToPrefrences(context, "TIME_LAST_REFRESH", -30);
        } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_DELETED")) {
            ConstantFunction.updateAnalyticsEvent("widget_remove_home", "Remove", Build.MODEL);
        }

        // AppWidgetProvider's own onReceive dispatches the standard widget actions, so
        // APPWIDGET_UPDATE reaches onUpdate only through this call.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {


        // Analytics and the feed database helper are set up here before any fetch service is
        // started for the widgets.
        GoogleAnalyticsManager.getInstance().initializeGa(context, context.getResources().getString(R.string.GA_ID));
        FeedManager.getInstance().initDBHelper(context);
        if (isAppUpdated(context)) {
            SharedPreference.writeToPrefrences(context, "TIME_LAST_REFRESH", -30);
        }
        String isWidgetFirestLaunch = SharedPreference.getStringPrefrences(context, "isWidgetFistTimeLaunched");
        if (TextUtils.isEmpty(isWidgetFirestLaunch)) {
            SharedPreference.writeToPrefrences(context, "isWidgetFistTimeLaunched", "true");
        }
        for (int appWidgetId : appWidgetIds) {
            // Each id is marked first-time so that the next DATA_FETCHED builds that widget's full
            // list view instead of just its title.
            SharedPreference.writeToPrefrences(context, "WIDGET_IS_FIRSTTIME" + appWidgetId, true);
            Intent serviceIntent = new Intent(context, RemoteFetchService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // A system update always asks the service for a refreshed fetch.
            serviceIntent.putExtra("isToBeRefreshed", true);
            context.startService(serviceIntent);

        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);

    }

    /**
     * Does the same as the loop body in onUpdate, but lets the caller choose the refresh flag.
     */
    private void startService(Context context, int widgetId, boolean isToBeRefreshed) {
        Intent serviceIntent = new Intent(context, RemoteFetchService.class);
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        serviceIntent.putExtra("isToBeRefreshed", isToBeRefreshed);
        context.startService(serviceIntent);
    }


    private void launchSectionList(Context context, int appWidgetId) {
        Intent intent = new Intent(context, WidgetSectionListActivity.class);
        // NEW_TASK is required because the activity is started from a receiver context, not from
        // an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        context.startActivity(intent);

    }


    private void showNetWorkErrorMessage(Context context, int appWidgetId) {
        try {
            RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            updateViews.setViewVisibility(R.id.list_container, View.GONE);
            updateViews.setViewVisibility(R.id.empty_view, View.GONE);
            updateViews.setViewVisibility(R.id.tv_network_error, View.VISIBLE);
            Intent configIntent = new Intent(context, WidgetProvider.class);
            configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            configIntent.setAction("com.ixvevel.indiatimes.widget.ACTION_WIDGET_REFRESH");
            // The widget id is used as the request code, so each widget keeps its own pending
            // intent. FLAG_CANCEL_CURRENT replaces any earlier one with the same code and intent.
            updateViews.setOnClickPendingIntent(R.id.tv_network_error, PendingIntent.getBroadcast(context, appWidgetId, configIntent, PendingIntent.FLAG_CANCEL_CURRENT));
            SharedPreference.getObjectPrefrences(context, "WIDGET_SECTION" + appWidgetId);
            appWidgetManager.updateAppWidget(appWidgetId, updateViews);
        } catch (Exception e) {

        }
    }

    // Falls back to {0} when no widget instance is registered
    private int[] getWidgetId(Context context) {
        int[] appWidgetId = {0};
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Callers use only element 0, so with several widgets the fallback is whichever id the
        // manager lists first.
        int ids[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
        if (ids != null && ids.length > 0) {
            return ids;
        }
        return appWidgetId;
    }

    /**
     * Builds the complete widget: the title from the stored section, the list adapter, an empty
     * view, and the refresh, settings and item-click intents.
     */
    private RemoteViews updateWidgetListView(Context context, int appWidgetId) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        if (SharedPreference.getObjectPrefrences(context, "WIDGET_SECTION" + appWidgetId) != null) {

            remoteViews.setTextViewText(R.id.tvTitle, ((Sections.Section) SharedPreference.getObjectPrefrences(context, "WIDGET_SECTION" + appWidgetId)).getName());
        }

        Intent svcIntent = new Intent(context, WidgetService.class);
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Extras are ignored when intents are compared, so the id-specific data URI (for id 42,
        // "content:42") keeps each widget's adapter intent distinct. Without it, widgets could
        // share one adapter.
        svcIntent.setData(Uri.fromParts("content", String.valueOf(appWidgetId), null));
        remoteViews.setRemoteAdapter(R.id.list_container, svcIntent);
        remoteViews.setEmptyView(R.id.list_container, R.id.empty_view);

        Intent configIntent = new Intent(context, WidgetProvider.class);
        configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        configIntent.setAction("com.ixvevel.indiatimes.widget.ACTION_WIDGET_REFRESH");
        // Refresh and settings both use the widget id as request code, but their actions differ,
        // so they remain separate pending intents.
        remoteViews.setOnClickPendingIntent(R.id.refresh_button_click, PendingIntent.getBroadcast(context, appWidgetId, configIntent, PendingIntent.FLAG_CANCEL_CURRENT));
        Intent newsIntent = new Intent(context, DeeplinkActivity.class);
        newsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newsIntent.putExtra("isCommingFromWidget", true);
        PendingIntent newsPendingIntent = PendingIntent
                .getActivity(context, appWidgetId, newsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // List rows supply fill-in intents that merge with this template, so a tapped item opens
        // DeeplinkActivity with "isCommingFromWidget" set.
        remoteViews.setPendingIntentTemplate(R.id.list_container, newsPendingIntent);

        Intent configIntent2 = new Intent(context, WidgetProvider.class);
        configIntent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        configIntent2.setAction("com.ixvevel.indiatimes.widget.ACTION_WIDGET_SETTING");
        remoteViews.setOnClickPendingIntent(R.id.settings_button_click, PendingIntent.getBroadcast(context, appWidgetId, configIntent2, PendingIntent.FLAG_CANCEL_CURRENT));

        return remoteViews;

    }


    private void updateService(Context context, int appWidgetId, boolean isRefresh) {
        // The section picked as secondary for this widget becomes its active "WIDGET_SECTION"
        // before the view is redrawn.
        Sections.Section section = (Sections.Section) SharedPreference.getObjectPrefrences(context, "WIDGET_SECONDARY_SECTION" + appWidgetId);
        SharedPreference.writeToPreferences(context, "WIDGET_SECTION" + appWidgetId, section);
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        updateViews.setViewVisibility(R.id.list_container, View.GONE);
        updateViews.setViewVisibility(R.id.tv_network_error, View.GONE);
        // With the list and error text hidden, only the empty view shows until the next
        // DATA_FETCHED rebinds the list.
        updateViews.setViewVisibility(R.id.empty_view, View.VISIBLE);
        SharedPreference.writeToPrefrences(context, "TIME_LAST_REFRESH", -30);
        if (SharedPreference.getObjectPrefrences(context, "WIDGET_SECTION" + appWidgetId) != null) {
            updateViews.setTextViewText(R.id.tvTitle, ((Sections.Section) SharedPreference.getObjectPrefrences(context, "WIDGET_SECTION" + appWidgetId)).getName());
        }
        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
        FeedManager.getInstance().initDBHelper(context);
        // Starts the fetch service, whose DATA_FETCHED broadcast returns to onReceive.
        startService(context, appWidgetId, isRefresh);
    }


    /**
     * Compares a static field against the installed version code. For example, if the field holds
     * 56 and the installed code is 57, the field becomes 57 and true is returned, and later calls
     * in the same process return false.
     */
    private boolean isAppUpdated(Context context) {
        int persistedVersion = Constants.appVersion;
        int currentVersion = Utils.getVersionCode(context);
        if (persistedVersion < currentVersion) {
            Constants.appVersion = currentVersion;
            return true;
        }
        return false;

    }

}
