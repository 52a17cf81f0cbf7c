package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.idleUntil;
import static indiatimes.android.view.fragment.HomeDriver.openHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import app.localstore.KeywordPrefStore2;
import app.localstore.PrefKey;
import indiatimes.android.view.fragment.WithContentServer;
import mapper.ContentRecordMapper;

/**
 * A link to the site, opened from outside: the splash resolves it and Home shows the story; a page
 * that the app doesn't show opens in the browser, or without one in the in-app web view.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkTest extends WithContentServer {
    @Test
    public void aStoryLinkOpensTheStoryPage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.news.example/food/recipes/the-no-knead-bread-method-explained-step-by-step-1022.html"));

        // The third argument carries the link in, as if the system had delivered it to the app.
        HomeActivity home = openHome(server.baseUrl(), null, link);

        View root = home.getWindow().getDecorView();
        // idleUntil polls until the headline view shows StoryDetailTest.TITLE; the story body view
        // must exist once it does.
        idleUntil(() -> StoryDetailTest.find(root, R.id.tv_headline, StoryDetailTest.TITLE) != null);
        assertNotNull(StoryDetailTest.find(root, R.id.tv_storyview, null));
    }

    @Test
    public void aHindiLinkOnAHindiInstallKeepsHindiForTheNextRequests() throws Exception {
        // The install's language is stored as "hi" in the IndiaTimesPref preferences before Home
        // opens, so the Hindi link and the saved language agree.
        new KeywordPrefStore2(RuntimeEnvironment.getApplication().getSharedPreferences("IndiaTimesPref", 0)).putString(PrefKey.LANGUAGE, "hi");
        openHome(server.baseUrl(), null, new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news.example/hindi/about-us")));

        // ContentRecordMapper.language is a static field, read directly once the link has been
        // handled.
        assertEquals("hi", ContentRecordMapper.language);
    }

    @Test
    public void aPageTheAppDoesNotShowOpensInTheInAppWebViewWhenNoBrowserTakesIt() throws Exception {
        // With checkActivities on, Robolectric's startActivity throws when no activity resolves
        // the intent, so the browser cannot take the link and the app must fall back to its own
        // web view.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String url = "https://www.news.example/about-us";
        HomeActivity home = openHome(server.baseUrl(), null, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        idleUntil(() -> home.findViewById(R.id.webview) != null);
        // The web view's shadow records the last URL it was told to load; it must be the link
        // itself, unchanged.
        assertEquals(url, shadowOf((WebView) home.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
