package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.ExtendedViewPager;
import indiatimes.android.view.widgetsHelper.PagerIndicator;

/**
 * View binding of the trending stories row (category_trending_stories_pager): a header, a pager of
 * story cards and its page indicator.
 */
public final class ContentBinding {
    public final LinearLayout root;
    public final TextView header;
    public final ExtendedViewPager pager;
    public final PagerIndicator pagerIndicator;

    public ContentBinding(LinearLayout root, TextView header, ExtendedViewPager pager, PagerIndicator pagerIndicator) {
        this.root = root;
        this.header = header;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Inflated unattached; the parent only supplies layout parameters. */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.category_trending_stories_pager, parent, false);
        return new ContentBinding((LinearLayout) view, view.findViewById(R.id.trending_stories_header),
                view.findViewById(R.id.trending_stories_pager), view.findViewById(R.id.trending_stories_indicator));
    }
}
