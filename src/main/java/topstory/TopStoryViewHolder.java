/*
 * Looks up the card's five views once, in the constructor, and keeps them in final fields. Binding
 * code then reuses them instead of searching the row again on every bind.
 */
package topstory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

/**
 * A story card of the "don't miss" list (row_inflate_content_category_listing_dont_miss_list_items):
 * image with its indicator, category, title and read line. The list adapter also names it
 * DontMissViewHolder.
 */
public final class TopStoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View indicatorView;
    public final HtmlTextView tvCategory;
    public final HtmlTextView tvTitle;
    public final TextView tvPostedAgo;

    public TopStoryViewHolder(View view) {
        super(view);
        // Each lookup is cast to the type the layout should hold. A view of another type fails
        // here with ClassCastException, and a missing id leaves its field null.
        this.imageView = (ImageView) view.findViewById(R.id.iv_image);
        this.indicatorView = view.findViewById(R.id.iv_indicator);
        this.tvCategory = (HtmlTextView) view.findViewById(R.id.tv_category_name);
        this.tvTitle = (HtmlTextView) view.findViewById(R.id.tv_title);
        this.tvPostedAgo = (TextView) view.findViewById(R.id.tv_posted_ago);
    }
}
