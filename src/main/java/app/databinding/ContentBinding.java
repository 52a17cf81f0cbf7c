/*
 * Inflates the titled pager row and checks its three children one after another, title, pager and
 * indicator. The first one missing stops the inflate with an exception naming it. Each view is
 * then stored under two names, so callers using either set reach the same objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.ExtendedViewPager;
import indiatimes.android.view.widgetsHelper.PagerIndicator;

/**
 * View binding of the titled pager row (layout content): a title, a horizontal pager of cards and
 * its dot indicator. The feed reads the views as title, viewPager and indicator, the video list as
 * header, pager and pagerIndicator; both names hold the same views.
 */
public final class ContentBinding {
    public final ConstraintLayout root;

    public final TextView title;

    public final ExtendedViewPager viewPager;

    public final PagerIndicator indicator;

    /**
     * header, pager and pagerIndicator have no views of their own; the constructor fills them with
     * the same references as title, viewPager and indicator.
     */
    public final TextView header;

    public final ExtendedViewPager pager;

    public final PagerIndicator pagerIndicator;

    public ContentBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull ExtendedViewPager viewPager, @androidx.annotation.NonNull PagerIndicator indicator) {
        this.root = root;
        this.title = title;
        this.viewPager = viewPager;
        this.indicator = indicator;
        // The aliases are plain reference copies, so a change made through header, such as setting
        // its text, shows on title too, because both point to one TextView.
        this.header = title;
        this.pager = viewPager;
        this.pagerIndicator = indicator;
    }

    /**
     * The row is inflated without attaching it, so the parent only supplies layout parameters.
     */
    @androidx.annotation.NonNull
    public static ContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.content, parent, false);
        // id tracks the lookup in progress, so a missing view_pager, for example, produces a
        // message naming view_pager and not tv_pager_title.
        int id;
        missingId: {
            id = R.id.tv_pager_title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_pager_title);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ExtendedViewPager viewPager = (ExtendedViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.pager_indicator;
            PagerIndicator indicator = (PagerIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pager_indicator);
            if (indicator == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root throws
            // ClassCastException after all three lookups have passed.
            return new ContentBinding((ConstraintLayout) rootView, title, viewPager, indicator);
        }
        // This is reached only through a break, when id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
