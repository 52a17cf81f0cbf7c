/*
 * Drives the home-screen widget end to end under Robolectric, against the content server that
 * WithContentServer runs. Placing the widget starts the fetch service, and its result both fills
 * the rows of WidgetService's factory and opens the section picker activity. The test then picks a
 * section in that activity, checks the widget's title and a second fetch, and waits for the
 * factory's first row to show that section's story. Finally it taps a row to reach
 * DeeplinkActivity. Every service and activity is built by hand from the intents the app recorded,
 * so each step has to run in the order the app would receive them.
 */
package com.ixvevel.indiatimes.widget;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.shown;
import static indiatimes.android.view.fragment.HomeDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.DeeplinkActivity;
import com.ixvevel.indiatimes.util.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import indiatimes.android.view.fragment.WithContentServer;

/** The older app's home-screen widget against the content stand-in, added the way the launcher adds it (onUpdate): its rows show the latest stories, then its section picker lists the sections, and a section picked there fills the widget with its stories, and a row tapped opens its story. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WidgetJobTest extends WithContentServer {

    /** Runs the main looper until something asks for an activity. */
    static Intent nextStartedActivity(Application app) throws InterruptedException {
        // Up to 300 rounds of 50 ms looper time plus 10 ms real sleep: about 15 s of looper time
        // and at least 3 s of real time before it gives up with null. The real sleep gives work on
        // other threads time to finish.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity consumes the recorded intent, so each started activity is
            // seen only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void addedWidgetFetchesItsFeedAndThenOffersTheSectionPicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SharedPreference keeps the preferences it opened first in a static field: this test's, not an earlier test's.
        ReflectionHelpers.setStaticField(SharedPreference.class, "mSettings", null);
        // createWidget hands out a new widget id and sends the update broadcast with it to
        // WidgetProvider, which is what starts RemoteFetchService below.
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.widget_layout);

        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(RemoteFetchService.class.getName(), fetch.getComponent().getClassName());
        // The default -1 makes a missing widget-id extra fail this equality instead of passing
        // unnoticed.
        assertEquals(widgetId, fetch.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The service fetches the feed and broadcasts DATA_FETCHED to the provider (its manifest filter).
        Robolectric.buildService(RemoteFetchService.class, fetch).create().startCommand(0, 1);

        // Waited for before the rows are read, so the factory below is asked only after the first
        // fetch has been handled and the picker has been started.
        Intent picker = nextStartedActivity(app);
        // The launcher's list asks the widget's service for its rows: six stories, latest first, and load more.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(WidgetService.class).create().get().onGetViewFactory(new Intent());
        assertEquals(7, rows.getCount());
        // A RemoteViews is applied into a throwaway FrameLayout parent to inflate a real view
        // whose TextViews can be read.
        View first = rows.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("Hands-on: swapping a phone battery at home", ((TextView) first.findViewById(R.id.heading)).getText().toString());

        assertNotNull("the section picker opens after the first fetch", picker);
        assertEquals(WidgetSectionListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(widgetId, picker.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // setup() creates, starts and resumes the picker with the provider's own intent, which
        // carries the widget id checked above.
        WidgetSectionListActivity activity = Robolectric.buildActivity(WidgetSectionListActivity.class, picker).setup().get();
        // The sections, and below them the refresh interval at its stored default of one hour.
        waitFor(activity, "SCIENCE");
        waitFor(activity, "1 hour");

        // Picking a section tells the provider (ACTION_WIDGET_SECTION_UPDATE): the widget shows its name at once and
        // fetches its stories, which its rows then show.
        ListView sections = activity.findViewById(R.id.section_list);
        // The view that shows the text may sit inside a row.
        View science = shown(sections, "SCIENCE");
        while (science.getParent() != sections) science = (View) science.getParent();
        sections.performItemClick(science, sections.getPositionForView(science), 0);
        // Runs the provider's broadcast and its widget update on the main looper before the
        // widget's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        assertEquals("Science", ((TextView) widget.findViewById(R.id.tvTitle)).getText().toString());
        Intent sectionFetch = shadowOf(app).getNextStartedService();
        assertEquals(widgetId, sectionFetch.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // startId 2 sets this start apart from the first one, which used 1.
        Robolectric.buildService(RemoteFetchService.class, sectionFetch).create().startCommand(0, 2);
        // The fetch may finish later, so on each poll the factory is told to reload
        // (onDataSetChanged) and its first row is read again, until the row shows the section's
        // story.
        idleUntil(() -> {
            rows.onDataSetChanged();
            View row = rows.getViewAt(0).apply(app, new FrameLayout(app));
            return "Student-built satellite sends its first photographs".contentEquals(((TextView) row.findViewById(R.id.heading)).getText());
        });
        // A tap on a row sends its fill-in intent through the list's template: the link screen opens that story.
        AbsListView list = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById(R.id.list_container);
        // The array of rows.getCount() nulls only sizes the adapter; getView ignores the items and
        // builds each row from the factory.
        list.setAdapter(new ArrayAdapter<Object>(app, 0, new Object[rows.getCount()]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews row = rows.getViewAt(position);
                // The flag marks the row as a collection child, so its click setters are filled in
                // from the list's pending intent template rather than firing on their own.
                row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return row.apply(app, parent);
            }
        });
        // A list creates its child views only after it is measured and laid out; 1080x1920 exactly
        // gives the first row room, and getChildAt(0) then returns it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The tap fires the merged pending intent, which is recorded as a started activity;
        // DeeplinkActivity built from that intent must show the story's headline.
        Intent story = shadowOf(app).getNextStartedActivity();
        waitFor(Robolectric.buildActivity(DeeplinkActivity.class, story).setup().get(), "Student-built satellite sends its first photographs");
    }
}
