/*
 * Records a home tab screen view the first time the fragment resumes, choosing the name from four
 * fragment types. It also inherits the bookmark refresh broadcast handling.
 */
package indiatimes.android.view.fragment;

import app.analytics.AnalyticsTracker;

import indiatimes.android.view.fragment.explore.ExploreFragment;

public class BaseHomeEventFragment extends BasePageRefreshRecieverFragment {
    public boolean pageTracked;

    @Override
    public void onResume() {
        super.onResume();
        // pageTracked limits tracking to one event per instance across repeated resumes. The flag
        // is set even when no type matched, so other subclasses never report.
        if (!this.pageTracked) {
            if (this instanceof FeedFragment) {
                AnalyticsTracker.trackScreen("feed", getClass().getSimpleName());
            } else if (this instanceof VideosFragment) {
                AnalyticsTracker.trackScreen("video", getClass().getSimpleName());
            } else if (this instanceof ExploreFragment) {
                AnalyticsTracker.trackScreen("explore", getClass().getSimpleName());
            } else if (this instanceof ProfileFragment) {
                AnalyticsTracker.trackScreen("profile", getClass().getSimpleName());
            }
            this.pageTracked = true;
        }
    }

    @Override
    public void onPageRefresh() {
    }
}
