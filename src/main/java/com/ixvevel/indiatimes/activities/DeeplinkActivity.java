/*
 * Routes an incoming intent through a fixed order of checks: an extra object first, then a widget
 * id, then a missing link, then the app's own scheme, and last DeepLinkManager. Each check returns
 * as soon as it matches. The detail page link manager is shared state: openItem and onSectionLink
 * use it, and it is handed this screen's progress and retry views. Every path ends in one of two
 * ways: a fragment replaces R.id.container, or this screen finishes and another activity starts.
 */
package com.ixvevel.indiatimes.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.fragments.NewsDetailFragment;
import com.ixvevel.indiatimes.managers.DeepLinkManager;
import com.ixvevel.indiatimes.managers.DetailPageLinkManager;
import com.ixvevel.indiatimes.models.NewsDetailExtraObject;
import com.ixvevel.indiatimes.widget.WidgetProvider;

/**
 * Opens what a link points at in the older app: the stories of a "newsDetailExtraObject" extra,
 * the story of a home-screen widget row tapped (its id under WidgetProvider.EXTRA_NEWS_ID),
 * a link in the app's own scheme (which DetailPageLinkManager parses itself),
 * or what DeepLinkManager parses from the link it was started with: a story, photo or video id or
 * a section name goes on to DetailPageLinkManager (which calls back changeFragment or launchHome),
 * a web link to the in-app web page, a link it can't parse (or none) to the home screen.
 */
public class DeeplinkActivity extends BaseActivity implements DeepLinkManager.onDeepLinkCalled {

    /**
     * Created in onCreate only after the extra-object check, so it stays null on that path. The
     * shown callbacks that use it are only set off from code that runs after it is created.
     */
    private DetailPageLinkManager linkManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_deeplink);
        NewsDetailExtraObject extraObject = (NewsDetailExtraObject) getIntent().getSerializableExtra("newsDetailExtraObject");
        // An extra object takes precedence over any link or widget id. The method returns before
        // the link manager and its views are set up.
        if (extraObject != null) {
            changeFragment(extraObject);
            return;
        }
        linkManager = new DetailPageLinkManager();
        // The manager receives the progress bar, retry container, message, button and header
        // before any path below calls it.
        linkManager.initUI(this, (ProgressBar) findViewById(R.id.progressBar),
                (LinearLayout) findViewById(R.id.retry_container), (TextView) findViewById(R.id.retry_msg),
                (Button) findViewById(R.id.retry_button), (RelativeLayout) findViewById(R.id.top_header));
        Uri link = getIntent().getData();
        String widgetNewsId = getIntent().getStringExtra(WidgetProvider.EXTRA_NEWS_ID);
        // A widget id is checked before the intent's data, so it wins even when a link is also
        // present.
        if (widgetNewsId != null) {
            openItem(widgetNewsId);
            return;
        }
        if (link == null) {
            launchHome();
            return;
        }
        // Links in the app's own scheme skip DeepLinkManager and go straight to
        // DetailPageLinkManager with the whole Uri and its scheme.
        if ("indiatimesapp".equals(link.getScheme())) {
            linkManager.deepLinkManager(this, link, link.getScheme(), null, null);
            return;
        }
        // DeepLinkManager answers through one of this activity's onDeepLinkCalled methods below.
        new DeepLinkManager(link.toString(), link.getScheme(), this).openFragment();
    }

    private void openItem(String id) {
        // Only the id slot is filled; the uri, scheme and section slots stay null.
        linkManager.deepLinkManager(this, null, null, id, null);
    }

    /** Opens the in-app web page at url in place of this screen. */
    private void openWebPage(String url) {
        startActivity(new Intent(this, CustomWebViewActivity.class).putExtra("WebUrl", url));
        // finish takes this screen away, so back from the web page does not return here.
        finish();
    }

    @Override
    public void onNewsLink(String id, String domain, String time_diff, String deeplinkCategory) {
        // News, photo and video ids all take the same route. The domain, time difference and
        // category that come with them go unused.
        openItem(id);
    }

    @Override
    public void onPhotoLink(String id, String domain, String time_diff, String deeplinkCategory) {
        openItem(id);
    }

    @Override
    public void onVideoLink(String id, String domain, String time_diff, String deeplinkCategory) {
        openItem(id);
    }

    /** A story page's link: id is the story's id, taken from its name. */
    @Override
    public void onHttpLink(String id, String domain, String time_diff, String deeplinkCategory) {
        openItem(id);
    }

    /** The section's name comes in time_diff (the link's path segment or the text after '-'). */
    @Override
    public void onSectionLink(String id, String domain, String time_diff, String deeplinkCategory) {
        // Only the last slot is filled: the one that carries a section name.
        linkManager.deepLinkManager(this, null, null, null, time_diff);
    }

    @Override
    public void onWebLink(String id, String domain, String time_diff, String deeplinkCategory) {
        openWebPage(id);
    }

    @Override
    public void onAllOtherWebviewTypes(String url, String domain, String time_diff, String deeplinkCategory) {
        openWebPage(url);
    }

    @Override
    public void onFaliourLink() {
        launchHome();
    }

    public void changeFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the replacement happen even when it is called after the
        // activity's state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /** Shows the stories of the extra object in the detail pager. */
    public void changeFragment(NewsDetailExtraObject extraObject) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setNewsDetailItems(extraObject);
        changeFragment(fragment);
    }

    /** Opens the home screen instead, for a link to nothing the app knows. */
    public void launchHome() {
        startActivity(new Intent(this, FragmentsContainerActivity.class));
        // finish keeps this screen from staying underneath the home screen.
        finish();
    }
}
