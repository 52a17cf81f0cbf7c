/*
 * Lets the user pick which news section a home-screen widget shows and how often it refreshes, for
 * the widget id passed in the launching intent. On creation it shows a progress dialog and, if
 * master feed data has not been saved before, fetches the root feed, then the master feed it
 * points to, and stores that data in the app object and preferences before loading sections. The
 * section list starts with two fixed entries, Latest and Trending, followed by fetched sections
 * flagged for widgets. Tapping a row stores that section under a key tied to the widget id,
 * broadcasts an update action to this package and closes the screen, while the spinner stores the
 * chosen refresh interval index.
 */
package com.ixvevel.indiatimes.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.library.basemodels.BusinessObject;
import com.library.basemodels.Response;
import com.library.constants.AppConstants;
import com.library.helpers.ErrorHelper;
import com.library.helpers.FeedParams;
import com.library.helpers.FeedResponse;
import com.library.managers.FeedManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.IndiaTimesApp;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.models.MasterFeedItems;
import com.ixvevel.indiatimes.models.RootFeedItems;
import com.ixvevel.indiatimes.models.Sections;
import com.ixvevel.indiatimes.util.SharedPreference;

import java.util.ArrayList;

public class WidgetSectionListActivity extends Activity {

    private ListView mList=null;
    private ProgressDialog mProgress;
    /**
     * Stays INVALID_APPWIDGET_ID when the intent carries no widget id, and that value is then used
     * in the saved section key and in the broadcast.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    WidgetSectionListAdapter mAdapter;
    private Spinner mSpinner;
    private Context mContext;
    /**
     * Rows shown in the list, indexed by list position; the row renderer and the click listener
     * both read it by position, so its order must match the rows on screen.
     */
    private ArrayList<Sections.Section> arrListSection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (getIntent().hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID))
            appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        mContext=this;
        // Feed storage and app configuration are set up here, before any feed request below is
        // made.
        FeedManager.getInstance().initDBHelper(getApplicationContext());
        AppConstants.setAppConfigs(getApplicationContext());
        setContentView(R.layout.widget_section_list);

        // initUI must run before setSpinner, since setSpinner uses the mSpinner field that initUI
        // looks up.
        initUI();
        setSpinner();


        startProgressDialog();

        // MASTERFEED_SAVED is written only after a successful master feed fetch, so until then
        // every launch goes root feed, then master feed, then section list.
        if(!SharedPreference.prefrencesContains(mContext, "MASTERFEED_SAVED")) {
            // Check Root Feed
            checkRootFeed();
        } else {
            populateSectionList();
        }

    }

    /**
     * Call Root Feed Api to get Master Feed update url and update time
     * Caching Limit 3 min
     */
    private void checkRootFeed(){

        // If the root feed's master feed update time equals the stored one, the cached master feed
        // may be used (refresh false); otherwise the new URL and time are stored and the network
        // is forced. Example: stored time "A", root reports "B", so "B" is written and
        // getMasterData(true, url) runs.
        FeedParams.GetParamBuilder requestBuilder = new FeedParams.GetParamBuilder(getResources().getString(R.string.ROOT_FEED), new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                // Written on every root feed response, whether it succeeded or not.
                SharedPreference.writeToPrefrences(mContext, "RootFeedResponse", true);
                FeedResponse feedResponse = (FeedResponse) response;
                if (feedResponse.hasSucceeded()) {
                    RootFeedItems rootFeedItem = (RootFeedItems) feedResponse.getBusinessObj();
                    String newMFeedUrl = rootFeedItem.getMasterFeedUrl();
                    String newMFeedUpdatetime = rootFeedItem.getMasterFeedUpdateTime();
                    if(SharedPreference.prefrencesContains(mContext, "MASTER_FEED_UPDATE_TIME") && rootFeedItem.getMasterFeedUpdateTime().equals(SharedPreference.getStringPrefrences(mContext, "MASTER_FEED_UPDATE_TIME"))){
                        getMasterData(false, newMFeedUrl);
                    } else {
                        SharedPreference.writeToPreferences(mContext, "MASTER_FEED_URL", newMFeedUrl);
                        SharedPreference.writeToPreferences(mContext, "MASTER_FEED_UPDATE_TIME", newMFeedUpdatetime);

                        getMasterData(true, newMFeedUrl);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), ErrorHelper.getErrorMsg(feedResponse), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Root feed responses are cached for 3 minutes, under task id -1 rather than this
        // activity's id.
        FeedParams.FeedParam feedParams = requestBuilder.setModelClassForJson(RootFeedItems.class).setActivityTaskId(-1).
                setCachingTimeInMins(3).build();
        FeedManager.getInstance().executeRequest(feedParams);

    }


    /**
     * Fetches a feed and passes the parsed result to the listener.
     * @param url  api call url
     * @param cls modelClass
     * @param refresh  need to read from Network even if Cache data available?
     * @param cacheLimit  if cacheData then time to cache
     * @param listener onFeedFetched
     */
    private void  getFeedData(String url,Class<?> cls,boolean refresh,int cacheLimit,final ConstantFunction.OnFeedFeteched listener){
        FeedParams.GetParamBuilder requestBuilder = new FeedParams.GetParamBuilder(url, new FeedManager.OnDataProcessed() {

            @Override
            public void onDataProcessed(Response response) {
                FeedResponse feedResponse = (FeedResponse) response;
                // A status of -1006 is treated like a failure even on success: the listener is not
                // called, the progress dialog is hidden and an error is shown.
                if (feedResponse.hasSucceeded() && feedResponse.getStatusCode()!= -1006) {
                    listener.onFeedFetched(feedResponse.getBusinessObj());
                } else {
                    hideProgress();
                    Toast.makeText(getApplicationContext(), ErrorHelper.getErrorMsg(feedResponse), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The request is tagged with this activity's hashCode as its task id, and the cache is
        // bypassed when refresh is true.
        FeedParams.FeedParam feedParams = requestBuilder.setModelClassForJson(cls).setActivityTaskId(hashCode()).isToBeRefreshed(refresh)
                .setCachingTimeInMins(cacheLimit).build();
        FeedManager.getInstance().executeRequest(feedParams);
    }

    /**
     * Get Master Feed data
     * Caching for one year
     * @param refresh need to read from Network even if Cache data available?
     * @param newMFeedUrl master feed url
     */
    private void getMasterData(Boolean refresh,String newMFeedUrl){

        // On success, the five master feed groups are copied into the app singleton only when the
        // parsed item is non-null; they are then read back from the singleton, so a null item
        // saves whatever the singleton already held.
        FeedParams.GetParamBuilder requestBuilder = new FeedParams.GetParamBuilder(newMFeedUrl, new FeedManager.OnDataProcessed() {
            @Override
            public void onDataProcessed(Response response) {
                FeedResponse feedResponse = (FeedResponse) response;
                if (feedResponse.hasSucceeded()) {
                    MasterFeedItems mFeedItem = (MasterFeedItems) feedResponse.getBusinessObj();
                    if (mFeedItem != null) {
                        IndiaTimesApp.getInstance().setUrls(mFeedItem.getUrlItems());
                        IndiaTimesApp.getInstance().setStrings(mFeedItem.getStringItems());
                        IndiaTimesApp.getInstance().setSwitch(mFeedItem.getSwitchIems());
                        IndiaTimesApp.getInstance().setDomainItems(mFeedItem.getDomainItems());
                        IndiaTimesApp.getInstance().setInfoItems(mFeedItem.getInfoItems());
                    }

                    MasterFeedItems.StringItems stringItems = IndiaTimesApp.getInstance().getStrings();
                    MasterFeedItems.UrlItems urlItems = IndiaTimesApp.getInstance().getUrls();
                    MasterFeedItems.SwitchIems switchItems = IndiaTimesApp.getInstance().getSwitch();
                    MasterFeedItems.DomainItems domainItems= IndiaTimesApp.getInstance().getDomainItems();
                    MasterFeedItems.InfoItems infoItems= IndiaTimesApp.getInstance().getInfoItems();

                    SharedPreference.writeToPreferences(mContext, "DATA_STRINGS", stringItems);
                    SharedPreference.writeToPreferences(mContext, "DATA_SWITCH",  switchItems);
                    SharedPreference.writeToPreferences(mContext, "DATA_URLS", urlItems);
                    SharedPreference.writeToPreferences(mContext, "DATA_DOMAINS", domainItems);
                    SharedPreference.writeToPreferences(mContext, "DATA_INFO", infoItems);
                    // Written after the five data groups, so the flag is set only once they have
                    // been stored.
                    SharedPreference.writeToPrefrences(mContext, "MASTERFEED_SAVED", true);

                    populateSectionList();

                } else {
                    Toast.makeText(getApplicationContext(), ErrorHelper.getErrorMsg(feedResponse), Toast.LENGTH_SHORT).show();
                }
            }
        });

        FeedParams.FeedParam feedParams = requestBuilder.isToBeRefreshed(refresh).setModelClassForJson(MasterFeedItems.class)
                .setActivityTaskId(-1).setCachingTimeInMins(525600).build();
        FeedManager.getInstance().executeRequest(feedParams);
    }

    private void startProgressDialog() {
        mProgress = new ProgressDialog(this);
        mProgress.setMessage("Updating...");
        mProgress.show();
    }

    /**
     * Null check covers a call made before startProgressDialog has created the dialog.
     */
    private void hideProgress() {
        if (mProgress != null)
            mProgress.cancel();
    }

    /**
     * Initialize controls
     */
    private void initUI() {
        mList = (ListView) findViewById(R.id.section_list);
        mList.setOnItemClickListener(clicklistner);
        mSpinner = (Spinner) findViewById(R.id.spinnertv_update);
    }

    private void populateSectionList() {
        arrListSection = new ArrayList<>();
        boolean isTobeRefresh=true;

        // Refresh is forced when MENU_LIST_CURRENT_TIME is missing or differs, ignoring case, from
        // MENU_LIST_UPDATE_TIME; the current value is then copied over. Example: current "10" and
        // update "9" writes "10" and refreshes, and a later call with both "10" reads from the
        // cache.
        if(SharedPreference.getStringPrefrences(mContext, "MENU_LIST_CURRENT_TIME")==null ||
                !SharedPreference.getStringPrefrences(mContext, "MENU_LIST_CURRENT_TIME").equalsIgnoreCase(SharedPreference.getStringPrefrences(mContext, "MENU_LIST_UPDATE_TIME"))){
            SharedPreference.writeToPreferences(mContext, "MENU_LIST_UPDATE_TIME",SharedPreference.getStringPrefrences(mContext, "MENU_LIST_CURRENT_TIME"));

        } else {
            isTobeRefresh=false;
        }

        //Add Latest / Trending at starting.
        Sections.Section section1 = new Sections().new Section();
        // The two fixed entries are added before the fetch, so they always take positions 0 and 1
        // ahead of fetched sections.
        section1.setName("Latest");
        section1.setDefaulturl(MasterFeedConstants.LATEST_NEWS_LIST_URL);
        section1.setTemplate("news");
        section1.setWidget("yes");
        arrListSection.add(section1);

        Sections.Section section2 = new Sections().new Section();
        section2.setName("Trending");
        section2.setDefaulturl(MasterFeedConstants.TRENDING_NEWS_LIST_URL);
        section2.setTemplate("news");
        section2.setWidget("yes");
        arrListSection.add(section2);

        // Section list responses are cached for 3 minutes; the callback runs only on success,
        // because getFeedData handles failures itself.
        getFeedData(MasterFeedConstants.SECTION_LIST_URL, Sections.class, isTobeRefresh, 3, new ConstantFunction.OnFeedFeteched() {
            @Override
            public void onFeedFetched(BusinessObject businessObj) {
                hideProgress();
                // Returning here leaves the progress dialog hidden but no adapter set, so the list
                // stays empty.
                if(businessObj==null || businessObj.getArrlistItem()==null)
                    return;

                ArrayList<Sections.Section> arrListSecptn = new ArrayList<>(((Sections)businessObj).getArrlistItem());

                // The adapter is built only once; on later callbacks the existing adapter is set
                // again and arrListSection is not filled from the fetched data.
                if (mAdapter == null) {

                    for(int i = 0; i<arrListSecptn.size(); i++){

                        // Only non-null sections whose hasWidget is true are appended after Latest
                        // and Trending.
                        if(arrListSecptn.get(i)!= null && arrListSecptn.get(i).hasWidget())
                         arrListSection.add(arrListSecptn.get(i));
                    }

                    // The row count is fixed here from arrListSection's current size and does not
                    // follow later changes to the list.
                    mAdapter = new WidgetSectionListAdapter(arrListSection.size(), new AdapterInterfaces.OnViewCalledListener() {
                        @Override
                        public View onGetOnViewCalled(int position, View convertView, ViewGroup parent) {
                            // A new row view is inflated on every call; convertView is never
                            // reused.
                            convertView = LayoutInflater.from(mContext).inflate(R.layout.widget_section_row, parent, false);

                            // Guards the lookup, so a position beyond arrListSection returns a row
                            // without its title set.
                            if(position <= arrListSection.size()-1) {
                                Sections.Section item = arrListSection.get(position);

                                TextView tvTitle=((TextView)convertView.findViewById(R.id.row_title));
                                tvTitle.setText(item.getName().toUpperCase());

                            }
                            return convertView;
                        }
                    });
                }

                mList.setAdapter(mAdapter);

            }
        });
    }

    private final AdapterView.OnItemClickListener clicklistner = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Stores a 1-based index: tapping Trending at position 1 writes 2.
            SharedPreference.writeToPrefrences(mContext, "WIDGET_CLICK_SECTION_INDEX", (position+1));
            // The key is suffixed with the widget id, so each widget instance keeps its own
            // section; for widget id 7 the key is WIDGET_SECONDARY_SECTION7.
            SharedPreference.writeToPreferences(mContext, "WIDGET_SECONDARY_SECTION"+appWidgetId, (Object)arrListSection.get(position));

            Intent widgetIntent = new Intent();
            widgetIntent.setAction("com.ixvevel.indiatimes.widget.ACTION_WIDGET_SECTION_UPDATE");
            widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            widgetIntent.setPackage(getPackageName()); // a manifest receiver gets only broadcasts addressed to its package
            sendBroadcast(widgetIntent);
            // Closes the picker right after the broadcast; the chosen section has already been
            // written to preferences.
            finish();



        }
    };

    private void setSpinner(){

        String[] spinnerItems = getResources().getStringArray(R.array.spinnerItems);
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.widget_spinner_row_title,
                spinnerItems);
        adapter.setDropDownViewResource(R.layout.widget_spinner_row);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

                // Positions 0 to 4 each send an analytics label; any other position sends nothing
                // but is still stored below.
                switch (position) {
                    case 0:
                        ConstantFunction.updateAnalyticsEvent("Widget Refresh Option"," Spinner Click", "Never(Manual)");
                        break;
                    case 1:
                        ConstantFunction.updateAnalyticsEvent("Widget Refresh Option"," Spinner Click", "30 minutes");
                        break;
                    case 2:
                        ConstantFunction.updateAnalyticsEvent("Widget Refresh Option"," Spinner Click", "1 hour");
                        break;
                    case 3:
                        ConstantFunction.updateAnalyticsEvent("Widget Refresh Option"," Spinner Click", "4 hours");
                        break;
                    case 4:
                        ConstantFunction.updateAnalyticsEvent("Widget Refresh Option"," Spinner Click", "24 hours");
                        break;
                }
                // The stored value is the spinner position, not a time, so reordering
                // R.array.spinnerItems changes what saved values mean.
                SharedPreference.writeToPrefrences(mContext,"WIDGET_REFRESH_TIME",position);
                SharedPreference.writeToPrefrences(mContext,"TIME_LAST_REFRESH",-30);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The listener is attached before this call, so the restored selection may also reach
        // onItemSelected; with nothing stored, position 2 is selected, which the analytics mapping
        // labels "1 hour".
        mSpinner.setSelection(SharedPreference.getIntPrefrences(mContext,"WIDGET_REFRESH_TIME",2));

    }
}
