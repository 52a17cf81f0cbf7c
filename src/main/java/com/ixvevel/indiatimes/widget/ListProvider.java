/*
 * Supplies the rows of a home-screen collection widget: up to six news items followed by one
 * load-more row. Items come from the WidgetDataManager singleton, which RemoteFetchService fills,
 * and the constructor mirrors them into SharedPreference under widgetListItems so a new factory
 * can recover them when the singleton holds nothing. getCount sets itemSize, which getViewAt uses
 * to spot the last row, so rows depend on a count having been taken first.
 */
package com.ixvevel.indiatimes.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.library.basemodels.BusinessObject;
import com.library.util.ImageDownloaderCrossFade;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.Sections;
import com.ixvevel.indiatimes.util.SharedPreference;

import java.util.ArrayList;

class ListProvider implements RemoteViewsService.RemoteViewsFactory {
    private ArrayList<BusinessObject> listItemList;
    private int widgetId;
    private int itemSize;
    private Context context = null;

    /**
     * Prefers the in-memory list and saves a copy to preferences; when memory holds none it
     * restores the saved list and puts it back into the singleton. Any failure here is swallowed,
     * keeping whatever list was obtained.
     */
    public ListProvider(Context context, Intent intent) {
        this.context = context;
        listItemList = WidgetDataManager.getInstance().getWidgetListItems();
        try {
            if (listItemList != null) {
                SharedPreference.writeToPreferences(context, "widgetListItems", listItemList);
            } else {
                listItemList = (ArrayList<BusinessObject>) SharedPreference.getObjectPrefrences(context, "widgetListItems");
                WidgetDataManager.getInstance().setWidgetListItems(listItemList);
            }
        } catch (Exception e) {
        }
        widgetId = WidgetDataManager.getInstance().getWidgetId();

    }

    /**
     * Counts news rows plus the load-more row, capped at seven: 10 items give 7, 3 items give 4,
     * and a null or empty list gives 0, with no load-more row.
     */
    @Override
    public int getCount() {
        if (listItemList != null && listItemList.size() > 0) {
            if (listItemList.size() > 6) {
                itemSize = 7;
            } else {
                itemSize = listItemList.size() + 1;
            }
        } else {
            itemSize = 0;
            return 0;
        }
        return itemSize;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        String imageId = "";
        String newsID = "";
        String headLine = "";
        String subSectionName = "";
        String template = "";
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), R.layout.widget_list);

        // The last row is the "load more" entry
        if (position == itemSize - 1 && itemSize > 1) {
            // The load-more row hides every news view, and its fill-in intent carries only the
            // widget id, no news id.
            remoteViews.setViewVisibility(R.id.imageView, View.GONE);
            remoteViews.setViewVisibility(R.id.heading, View.GONE);
            remoteViews.setViewVisibility(R.id.list_container, View.GONE);
            remoteViews.setViewVisibility(R.id.subection_name, View.GONE);
            remoteViews.setViewVisibility(R.id.load_more, View.VISIBLE);
            Intent fillInIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            fillInIntent.putExtras(extras);
            remoteViews.setOnClickFillInIntent(R.id.rl_widget_container, fillInIntent);
            return remoteViews;

        }
        // News rows set each view's visibility explicitly because the load-more row uses the same
        // layout with the opposite settings.
        remoteViews.setViewVisibility(R.id.list_container, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.heading, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.subection_name, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.load_more, View.GONE);

        // A missing item or a failing lookup leaves the news id empty rather than failing the row.
        try {
            if (listItemList.get(position) != null) {
                newsID = listItemList.get(position).getId();
            }
        } catch (Exception e) {
            newsID = "";
        }
        try {
            // Reads the section saved for this widget under WIDGET_SECTION plus the widget id; a
            // missing or wrongly typed value leaves template empty.
            if (SharedPreference.getObjectPrefrences(context, "WIDGET_SECTION" + widgetId) != null) {
                Sections.Section mSection = (Sections.Section) SharedPreference.getObjectPrefrences(context, "WIDGET_SECTION" + widgetId);
                template = mSection.getTemplate();
            }
        } catch (Exception e1) {
        }
        imageId = "";
        if (!TextUtils.isEmpty(template)) {
        } else {
        }

        try {
            // Items that are not NewsItems.NewsItem get no headline, subsection or image, so their
            // text views keep the layout's defaults.
            NewsItems.NewsItem item = (NewsItems.NewsItem) listItemList.get((position));
            headLine = item.getHeadLine();
            subSectionName = item.getSubSectionName();

            try {
                // Builds the thumbnail URL from the URL_THUMB pattern and the item's image id; a
                // NullPointerException leaves no URL, which later hides the image view.
                imageId = MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB, "<photoid>", item.getImageid());
            } catch (NullPointerException e) {
                imageId = null;
            }

        } catch (ClassCastException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(headLine)) {
            remoteViews.setTextViewText(R.id.heading, headLine);
        }
        if (!TextUtils.isEmpty(subSectionName)) {
            remoteViews.setTextViewText(R.id.subection_name, subSectionName);
        }
        Bitmap mImage;
        if (!TextUtils.isEmpty(imageId)) {
            // downloadBitmap returns the bitmap directly, so the image is fetched inside getViewAt
            // before the row is returned.
            mImage = ImageDownloaderCrossFade.getInstance().downloadBitmap(imageId, context);
        } else {
            mImage = null;
        }
        if (mImage != null) {
            remoteViews.setViewVisibility(R.id.imageView, View.VISIBLE);
            remoteViews.setImageViewBitmap(R.id.imageView, mImage);
        } else {
            remoteViews.setViewVisibility(R.id.imageView, View.GONE);
        }
        // Fill-in intent carrying the clicked news id
        Intent fillInIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putString("com.ixvevel.indiatimes.widget.newsid",
                newsID);

        //================extras for secondary=========================//
        extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        fillInIntent.putExtras(extras);
        // Both row kinds attach their fill-in intent to rl_widget_container; the framework merges
        // it into the collection's pending-intent template when the row is tapped.
        remoteViews.setOnClickFillInIntent(R.id.rl_widget_container, fillInIntent);
        return remoteViews;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        ArrayList<BusinessObject> listItems = WidgetDataManager.getInstance().getWidgetListItems();
        if (listItems == null) {
            listItems = (ArrayList<BusinessObject>) SharedPreference.getObjectPrefrences(context, "widgetListItems");
        }

        if (listItems != null && listItems.size() > 0) {
            this.listItemList = listItems;
        }
    }

    @Override
    public void onDestroy() {

    }


}
