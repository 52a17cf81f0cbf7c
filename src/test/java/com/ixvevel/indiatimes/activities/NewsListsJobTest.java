package com.ixvevel.indiatimes.activities;

import static indiatimes.android.view.fragment.HomeDriver.click;
import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.fragments.BriefsFragment;
import com.ixvevel.indiatimes.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The older app's host: home with its Latest and Trending tabs, and the briefs tab picked from its bottom bar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsListsJobTest {

    @Test
    public void hostShowsHomeAndSwitchesToBriefs() throws Exception {
        FragmentsContainerActivity host = Robolectric.buildActivity(FragmentsContainerActivity.class).setup().get();
        waitFor(host, " Trending");
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("home tab: " + shown, shown instanceof HomeFragment);

        click(host, "Briefs");
        idleUntil(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BriefsFragment);
        waitFor(host, "Retry");
    }
}
