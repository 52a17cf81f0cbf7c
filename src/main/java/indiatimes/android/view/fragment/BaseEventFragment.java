/*
 * Records one analytics screen view when a fragment is created. The screen name is chosen by
 * testing the runtime class against a fixed sequence of fragment types, and the first match wins.
 * Types that are not in the sequence record nothing. Every event also carries the concrete class's
 * simple name, so subclasses that share a branch are still told apart.
 */
package indiatimes.android.view.fragment;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;

import indiatimes.android.view.fragment.author.AuthorDetailFragment;
import indiatimes.android.view.fragment.bookmark.BookmarkStoryListFragment;
import indiatimes.android.view.fragment.bookmark.BookmarkVideoListFragment;
import indiatimes.android.view.fragment.category.CategoryDetailFragment;
import indiatimes.android.view.fragment.category.SeeAllCategoryFragment;
import indiatimes.android.view.fragment.category.SubCategoryDetailFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreStoryFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreVideoFragment;

public class BaseEventFragment extends Hilt_BaseEventFragment {
    @Override
    public void onCreate(Bundle bundle) {
        String str;
        String str2;
        // Tracking runs after super.onCreate. It repeats whenever onCreate is called again, such
        // as when the fragment is recreated after a configuration change.
        super.onCreate(bundle);
        // The branches are tested in order, so a class that is an instance of more than one listed
        // type is reported under the earliest match only. Reordering these branches changes which
        // screen name is sent.
        if (this instanceof ContentDetailPageFragment) {
            AnalyticsTracker.trackScreen("contentDetail", getClass().getSimpleName());
        } else if (this instanceof AuthorDetailFragment) {
            AnalyticsTracker.trackScreen("authorDetail", getClass().getSimpleName());
        } else if (this instanceof ExploreResultPagerFragment) {
            AnalyticsTracker.trackScreen("exloreSearch", getClass().getSimpleName());
        } else if (this instanceof ExploreStoryFragment) {
            AnalyticsTracker.trackScreen("exploreStory", getClass().getSimpleName());
        } else if (this instanceof ExploreVideoFragment) {
            AnalyticsTracker.trackScreen("exploreVideo", getClass().getSimpleName());
        } else if (this instanceof SeeAllCategoryFragment) {
            // The arguments may be absent. Null arguments, or a KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY
            // flag that is missing or false, report categoryList. Only a true flag reports
            // personaliseFeed.
            Bundle arguments = ((SeeAllCategoryFragment) this).getArguments();
            if (arguments == null || !arguments.getBoolean("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY")) {
                str2 = "categoryList";
            } else {
                str2 = "personaliseFeed";
            }
            AnalyticsTracker.trackScreen(str2, getClass().getSimpleName());
        } else if (this instanceof CategoryDetailFragment) {
            AnalyticsTracker.trackScreen("categoryDetail", getClass().getSimpleName());
        } else if (this instanceof SubCategoryDetailFragment) {
            AnalyticsTracker.trackScreen("subCategoryDetail", getClass().getSimpleName());
        } else if (this instanceof LatestVideosFragment) {
            AnalyticsTracker.trackScreen("latestVideos", getClass().getSimpleName());
        } else if (this instanceof BrowseSeeAllFragment) {
            AnalyticsTracker.trackScreen("browseShowsList", getClass().getSimpleName());
        } else if (this instanceof ShowDetailFragment) {
            AnalyticsTracker.trackScreen("showDetail", getClass().getSimpleName());
        } else if (this instanceof BookmarkStoryListFragment) {
            AnalyticsTracker.trackScreen("bookmarkStory", getClass().getSimpleName());
        } else if (this instanceof BookmarkVideoListFragment) {
            AnalyticsTracker.trackScreen("bookmarkVideo", getClass().getSimpleName());
        } else {
            // The last two types share one trackScreen call through str. Any other fragment
            // returns here without sending an event.
            if (this instanceof SettingsFragment) {
                str = "settings";
            } else if (this instanceof OurAppsFragment) {
                str = "ourApps";
            } else {
                return;
            }
            AnalyticsTracker.trackScreen(str, getClass().getSimpleName());
        }
    }

    /**
     * Left empty, so subclasses refresh nothing unless they override it.
     */
    @Override
    public void onPageRefresh() {
    }
}
