/*
 * Explore-screen adapter that builds three extra row types on top of the content-widget adapter it
 * extends and passes every other view type to that superclass. View type 15 is a trending row of
 * keyword chips laid out in a flexbox, 11 is a titled list with a visible view-all link, and 16 is
 * a titled interest row. The four callbacks given to the constructor are stored and passed into
 * the holders or click listeners those rows create. Binding reads each row's data from the
 * inherited widgets list and picks the path by holder class.
 */
package explore;

import util.LayoutInflaterUtil;

import common.CoroutineScopeFactory;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FlexLayoutHolder;
import app.databinding.RowRecyclerWithTitleBinding;
import app.ui.decoration.ItemSelectionListener;
import app.widget.adapter.ContentWidgetAdapter;

import adapter.ListItem;
import items.RowRecyclerViewHolder;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvevel.indiatimes.R;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.view.fragment.explore.OpenBrowseShowsSeeAll;
import indiatimes.android.view.fragment.explore.OpenTrendingKeywordDetail;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import listeners.CallbackClickListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import rows.InterestRowHolder;
import ui.explore.ItemViewHolder;

public final class ExploreAdapter extends ContentWidgetAdapter {

    /**
     * Given to every InterestRowHolder built for view type 16.
     */
    public final Function2<String, Integer, Unit> onInterestClick;

    /**
     * Given to every RowRecyclerViewHolder built for view type 11.
     */
    public final Function1<RalroTorHeader, Unit> onShowClick;

    /**
     * Run through ActionClickListener kind 0 when a row's view-all link is tapped.
     */
    public final Function0<Unit> onViewAllClick;

    /**
     * Wrapped in a CallbackClickListener with kind 1 on each keyword chip.
     */
    public final Function1<String, Unit> onKeywordClick;

    /**
     * Only the last two callbacks go through a null check; the first two are stored as given.
     */
    public ExploreAdapter(final OpenBrowseShowsSeeAll viewAllClick, final OpenTrendingKeywordDetail keywordClick, final Function2 interestItemClicked, final Function1 openBrowseShowsVideo) {
        Intrinsics.checkNotNullParameter(interestItemClicked, "interestItemClicked");
        Intrinsics.checkNotNullParameter(openBrowseShowsVideo, "openBrowseShowsVideo");
        onViewAllClick = viewAllClick;
        onKeywordClick = keywordClick;
        onInterestClick = interestItemClicked;
        onShowClick = openBrowseShowsVideo;
    }

    /**
     * Binding is chosen by holder class, not view type. Trending holders rebuild their chips from
     * a HashMap, and row and interest holders receive a CommonTitleAndSubHeadWrapper through
     * ItemSelectionListener. Other holders, and data of other types, are not bound here.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CommonTitleAndSubHeadWrapper wrapper = null;
        if (holder instanceof ItemViewHolder) {
            // Uses get, so the position must be a valid index; the row branch below uses getOrNull
            // instead.
            final ListItem listItem = widgets.get(position);
            final Object obj = listItem.data;
            if (obj instanceof HashMap) {
                final HashMap item = (HashMap) obj;
                final ItemViewHolder holder2 = (ItemViewHolder) holder;
                final Function1<String, Unit> openTrendingKeywordDetail = onKeywordClick;
                Intrinsics.checkNotNullParameter(openTrendingKeywordDetail, "openTrendingKeywordDetail");
                // Clearing first stops chips from piling up when a recycled holder is bound again:
                // a map with 3 keys bound twice still shows 3 chips.
                holder2.binding.flexboxLayout.removeAllViews();
                // Only the keys become chip text and the values are ignored. Chip order follows
                // HashMap iteration order, which is not insertion order.
                for (final Map.Entry entry : (Set<Map.Entry>) item.entrySet()) {
                    // Inflated with attachToRoot false, so the addView below attaches the chip
                    // exactly once.
                    final View rootView = LayoutInflater.from(holder2.itemView.getContext()).inflate(R.layout.layout_explore_trending_keyword, holder2.binding.flexboxLayout, false);
                    if (rootView != null) {
                        final AppCompatTextView root = (AppCompatTextView) rootView;
                        root.setText((String) entry.getKey());
                        holder2.binding.flexboxLayout.addView((View) root);
                        root.setOnClickListener(new CallbackClickListener(openTrendingKeywordDetail, 1));
                        continue;
                    }
                    throw new NullPointerException("rootView");
                }
            }
        } else if (holder instanceof RowRecyclerViewHolder || holder instanceof InterestRowHolder) {
            // getOrNull gives null for an out-of-range position, so a stale position binds
            // nothing.
            final ListItem listItem = (ListItem) CollectionsKt.getOrNull(widgets, position);
            final Object data;
            if (listItem != null && (data = listItem.data) instanceof CommonTitleAndSubHeadWrapper) {
                wrapper = (CommonTitleAndSubHeadWrapper)data;
            }
            if (wrapper != null) {
                ((ItemSelectionListener)holder).onItemSelected(wrapper);
            }
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 15) {
            final View view = LayoutInflaterUtil.inflate(parent, R.layout.inflate_row_explore_trending, parent, false);
            // missingId starts as the flexbox id and changes to the title id only when the flexbox
            // is found but the title is not. The exception then names the first missing view.
            int missingId = R.id.horizontal_Flexbox_layout;
            final FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.horizontal_Flexbox_layout);
            if (flexboxLayout != null) {
                final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                // The title is only checked for presence; FlexLayoutHolder keeps just the root and
                // the flexbox.
                final View titleView = ViewBindings.findChildViewById(view, R.id.tv_title);
                if (titleView != null) {
                    final FlexLayoutHolder flexLayoutHolder = new FlexLayoutHolder(constraintLayout, flexboxLayout);
                    return new ItemViewHolder(flexLayoutHolder);
                }
                missingId = R.id.tv_title;
            }
            final StringBuilder sb = new StringBuilder();
            sb.append("Missing required view with ID: ");
            sb.append(view.getResources().getResourceName(missingId));
            throw new NullPointerException(sb.toString());
        }
        else if (viewType == 11) {
            final RowRecyclerWithTitleBinding inflate = RowRecyclerWithTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            final View tvTitle = inflate.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
            tvTitle.setVisibility(View.VISIBLE);
            final View tvViewAll = inflate.tvViewAll;
            Intrinsics.checkNotNullExpressionValue(tvViewAll, "binding.tvViewAll");
            tvViewAll.setVisibility(View.VISIBLE);
            // Adds a 16dp bottom padding, converted to pixels, below the list.
            inflate.commonRecycler.setPadding(0, 0, 0, CoroutineScopeFactory.dpToPx(16));
            final RowRecyclerViewHolder rowHolder = new RowRecyclerViewHolder(inflate, onShowClick);
            // ActionClickListener kind 0 casts its target back to ExploreAdapter, so this adapter
            // must be paired with 0.
            rowHolder.binding.tvViewAll.setOnClickListener(new ActionClickListener(this, 0));
            return rowHolder;
        }
        else if (viewType == 16) {
            final RowRecyclerWithTitleBinding inflate2 = RowRecyclerWithTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            final View tvTitle2 = inflate2.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle2, "binding.tvTitle");
            tvTitle2.setVisibility(View.VISIBLE);
            // Unlike view type 11, no view-all link is made visible or wired here.
            return new InterestRowHolder(inflate2, onInterestClick);
        }
        else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
