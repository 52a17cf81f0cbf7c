package com.ixvevel.indiatimes.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

/** A story link opened in the older app's link screen: it asks for the story and, with no server, offers a retry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkJobTest {

    @Test
    public void storyLinkFetchesTheStoryAndOffersRetryWhenItFails() throws Exception {
        DeeplinkActivity link = Robolectric.buildActivity(DeeplinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("indiatimesapp://www.newsportal.example/news/a-story-4242.html"))
                        .setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity.class)).setup().get();
        View retry = link.findViewById(R.id.retry_container);
        for (int i = 0; i < 200 && retry.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, retry.getVisibility());
    }
}
