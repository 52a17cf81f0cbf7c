package com.ixvevel.indiatimes.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.fragments.BriefsFragment;
import com.ixvevel.indiatimes.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/** The older app's host: its home news lists, and the briefs tab picked from its bottom bar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsListsJobTest {

    @Test
    public void hostShowsHomeAndSwitchesToBriefs() {
        FragmentsContainerActivity host = Robolectric.buildActivity(FragmentsContainerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("home tab: " + shown, shown instanceof HomeFragment);

        ((BottomNavigationView) host.findViewById(R.id.old_bottom_nav)).setSelectedItemId(R.id.old_nav_briefs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shown = host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue("briefs tab: " + shown, shown instanceof BriefsFragment);
    }
}
