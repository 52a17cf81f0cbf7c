/*
 * Drives the link screen with real links and checks where each one leads, either by waiting for
 * text the result shows or by reading the next activity the link screen started.
 */
package com.ixvevel.indiatimes.activities;

import static indiatimes.android.view.fragment.HomeDriver.nextStarted;
import static indiatimes.android.view.fragment.HomeDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.view.fragment.WithContentServer;

/**
 * Links opened in the older app's link screen against the content stand-in (an app-scheme link as DetailPageLinkManager
 * reads it, the others as DeepLinkManager tells them apart): a story id opens that story (an unknown one offers a retry), a section its
 * list, a web link the in-app web page, a link with nothing after the scheme the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkJobTest extends WithContentServer {

    private static DeeplinkActivity open(String link) {
        // setClass aims the VIEW intent at the link screen itself, and setup() takes it through
        // create, start and resume before get() returns it.
        return Robolectric.buildActivity(DeeplinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkActivity.class)).setup().get();
    }

    @Test
    public void storyLinkOpensTheStoryAndOffersRetryWhenThereIsNone() throws Exception {
        // Both link forms name story 1001 and must reach the same byline; the http link's 4242 has
        // no story, so the retry prompt is what appears.
        waitFor(open("com.indiatimes.deeplink://a1001"), "KOFI MENSAH | JUN 2, 2025");
        waitFor(open("indiatimesapp://www.newsportal.example/news/world/a-plan-1001.html"), "KOFI MENSAH | JUN 2, 2025");
        waitFor(open("http://www.newsportal.example/news/a-story-4242.html"), "Retry");
    }

    @Test
    public void sectionLinkOpensTheSectionsList() throws Exception {
        // %7C is the percent-encoded "|", so the link must be decoded before its parts are read.
        waitFor(open("com.indiatimes.deeplink://h%7C105-Sports"), "Late winner keeps the title race open");
    }

    @Test
    public void webLinkOpensTheInAppWebPageAndAnEmptyLinkTheHomeScreen() throws Exception {
        Intent page = nextStarted(open("com.indiatimes.deeplink://w%7Chttps://www.newsportal.example/india"));
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.newsportal.example/india", page.getStringExtra("WebUrl"));
        // With nothing after the scheme, the link screen falls back to the home host and finishes
        // itself.
        DeeplinkActivity failed = open("com.indiatimes.deeplink://");
        assertEquals(FragmentsContainerActivity.class.getName(), nextStarted(failed).getComponent().getClassName());
        assertTrue(failed.isFinishing());
    }

    @Test
    public void webLinkWithAStrayPercentSignOpensThatPage() throws Exception {
        // A raw "|" and a trailing "%" that starts no escape: the URL must arrive exactly as
        // written, neither decoded nor rejected.
        Intent page = nextStarted(open("com.indiatimes.deeplink://w|https://www.newsportal.example/india?share=100%"));
        assertEquals("https://www.newsportal.example/india?share=100%", page.getStringExtra("WebUrl"));
    }
}
