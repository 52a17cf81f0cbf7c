package com.ixvevel.indiatimes.activities;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.waitFor;

import android.content.Intent;
import android.net.Uri;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.fragments.NewsDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.view.fragment.WithContentServer;

/** Links opened in the older app's link screen against the content stand-in: a story link opens that story, one to an unknown story offers a retry; a page link opens the page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkJobTest extends WithContentServer {

    private static DeeplinkActivity open(String link) {
        return Robolectric.buildActivity(DeeplinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity.class)).setup().get();
    }

    @Test
    public void storyLinkOpensTheStoryAndOffersRetryWhenThereIsNone() throws Exception {
        waitFor(open("indiatimesapp://www.newsportal.example/world/coastal-towns-agree-1001.html"), "KOFI MENSAH | JUN 2, 2025");
        waitFor(open("indiatimesapp://www.newsportal.example/news/a-story-4242.html"), "Retry");
    }

    @Test
    public void pageLinkOpensThePageInTheStoryWebView() throws Exception {
        DeeplinkActivity link = open("indiatimesapp://www.newsportal.example/india");
        idleUntil(() -> link.getSupportFragmentManager().findFragmentById(R.id.container) instanceof NewsDetailFragment
                && link.findViewById(R.id.web_view) != null);
    }
}
