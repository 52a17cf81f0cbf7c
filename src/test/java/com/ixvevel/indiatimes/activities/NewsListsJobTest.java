/*
 * Walks the home host through one session, waiting on text each screen shows and on which fragment
 * sits in R.id.container, so every step starts only after the previous one has landed.
 */
package com.ixvevel.indiatimes.activities;

import static indiatimes.android.view.fragment.HomeDriver.click;
import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.fragments.BriefsFragment;
import com.ixvevel.indiatimes.fragments.HomeFragment;
import com.ixvevel.indiatimes.fragments.NewsDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.view.fragment.WithContentServer;

/** The older app's host against the content stand-in: home lists the latest stories, opens one and comes back to its bar, and its Trending tab the most viewed, and the briefs tab picked from its bottom bar shows the briefs; back goes to the home tab, marked in the bar, and there closes the host. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsListsJobTest extends WithContentServer {

    @Test
    public void hostShowsLatestAStoryTrendingAndBriefs() throws Exception {
        FragmentsContainerActivity host = Robolectric.buildActivity(FragmentsContainerActivity.class).setup().get();
        // This story's headline showing means the home list has loaded.
        waitFor(host, "Hands-on: swapping a phone battery at home");
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("home tab: " + shown, shown instanceof HomeFragment);
        click(host, "Coastal towns agree on a shared plan for rising tides"); // its story page, over the tab and its bar
        // Opening a story swaps the container's fragment, which is why back has to restore the tab
        // and its bar.
        idleUntil(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsDetailFragment);
        waitFor(host, "KOFI MENSAH | JUN 2, 2025");
        // This back goes through the dispatcher's callbacks, unlike the direct onBackPressed calls
        // further down.
        host.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> host.mBottomNav.isShown());
        click(host, " Trending"); // its big cards, most viewed first
        // The test waits for tv_headline to exist before reading the first card's headline.
        idleUntil(() -> host.findViewById(R.id.tv_headline) != null);
        assertEquals("Match highlights: a late winner", ((TextView) host.findViewById(R.id.tv_headline)).getText().toString());

        click(host, "Briefs");
        // Picking Briefs replaces the container's fragment; the count line appearing shows its
        // data arrived.
        idleUntil(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BriefsFragment);
        waitFor(host, "10 stories in brief");

        host.onBackPressed(); // the back key: the tab below, marked in the bar, and on the first tab the screen closes
        idleUntil(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // Item 0 of the bar's menu is the home tab; it must be checked again after back, not left
        // on Briefs.
        assertTrue("Home is marked", ((BottomNavigationView) host.mBottomNav).getMenu().getItem(0).isChecked());
        // A second back on the home tab finishes the host instead of changing tabs.
        host.onBackPressed();
        assertTrue("back on the first tab closes the host", host.isFinishing());
    }
}
