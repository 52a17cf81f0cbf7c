/*
 * Inflates the recycler-with-title row layout without attaching it and wraps the root plus three
 * child views in a holder. inflate looks up six child views in turn and returns the holder only
 * when all of them exist. The header, button and subtitle views are checked but not kept. The
 * first missing view stops the lookup, and its id is reported by resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.widgetsHelper.HorizontalCustomRecyclerView;

public final class RowRecyclerWithTitleBinding {
    public final HorizontalCustomRecyclerView commonRecycler;
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvViewAll;

    public RowRecyclerWithTitleBinding(LinearLayout linearLayout, HorizontalCustomRecyclerView horizontalCustomRecyclerView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.commonRecycler = horizontalCustomRecyclerView;
        this.tvTitle = textView;
        this.tvViewAll = textView2;
    }

    /**
     * i tracks the id being checked, so the exception names the first missing view. For example,
     * if tv_title is absent, i ends as R.id.tv_title and the tv_view_all lookup never runs.
     */
    public static RowRecyclerWithTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false leaves attaching the row to viewGroup to the caller, while the parent
        // still supplies layout parameters.
        View inflate = layoutInflater.inflate(R.layout.row_inflate_recycler_with_title_common, viewGroup, false);
        int i = R.id.common_recycler;
        HorizontalCustomRecyclerView horizontalCustomRecyclerView = (HorizontalCustomRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.common_recycler);
        if (horizontalCustomRecyclerView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rl_header);
            if (relativeLayout != null) {
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_button);
                if (textView != null) {
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_subtitle);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_view_all);
                            if (textView4 != null) {
                                // The root is cast to LinearLayout, so the layout's top element
                                // must be one.
                                return new RowRecyclerWithTitleBinding((LinearLayout) inflate, horizontalCustomRecyclerView, textView3, textView4);
                            }
                            i = R.id.tv_view_all;
                        } else {
                            i = R.id.tv_title;
                        }
                    } else {
                        i = R.id.tv_subtitle;
                    }
                } else {
                    i = R.id.tv_button;
                }
            } else {
                i = R.id.rl_header;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
