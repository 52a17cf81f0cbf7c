/*
 * Drives a multi-section video page over the rows held in the inherited widgets list, choosing a
 * layout per view type and handing each section its data. onCreateViewHolder builds four row kinds
 * itself and passes every other type to ContentWidgetAdapter. It also wires the header tap and the
 * view-all links to listeners given this adapter. onBindViewHolder looks up the ListItem at the
 * position: a header row takes a ContentVideoRecords and loads its thumbnail, while the three list
 * rows take a CommonTitleAndSubHeadWrapper passed through onItemSelected. All fields declared here
 * are constructor callbacks, which reach the rows through holder constructors and click listeners.
 */
package shows.video.adapter;

import image.ImageUrlBuilder;
import util.LayoutInflaterUtil;

import androidx.viewbinding.ViewBindings;
import common.CoroutineScopeFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ListItem;

import com.ixvevel.indiatimes.R;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper;
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.model.pojo.network.ContentVideoRecords;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.RowRecyclerWithTitleBinding;
import app.databinding.InflateRowVideoHeaderBinding;

import app.widget.adapter.ContentWidgetAdapter;

import app.ui.decoration.ItemSelectionListener;

import browse.ClickListener;

import in.slike.player.ui.liveui.MultiActionClickListener;

import viewholder.BrowseShowsHolder;
import viewholder.LatestVideosHolder;
import viewholder.VideoHeaderHolder;
import viewholder.VideoListHolder;

public final class VideoShowsAdapter extends ContentWidgetAdapter {
    /**
     * Passed into VideoListHolder and LatestVideosHolder for taps inside those nested lists.
     */
    public final Function1<ContentVideoRecords, Unit> openVideoDetail;
    /**
     * Public, so the MultiActionClickListener on the latest row's view-all link, which receives
     * this adapter, can reach it.
     */
    public final Function0<Unit> openLatestVideoSeeAll;
    /**
     * Invoked by ClickDispatcher action 0 when the browse shows view-all link is tapped.
     */
    public final Function0<Unit> openBrowseShowsSeeAll;
    /**
     * Passed to BrowseShowsHolder for taps on individual shows.
     */
    public final Function1<RalroTorHeader, Unit> openBrowseShowsVideo;
    /** openVideoDetail under the name the row click listeners read. */
    public final Function1<ContentVideoRecords, Unit> onVideoClick;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the row types handled below get data here; the superclass bind is not called, so
        // other types get no binding from this method.
        CommonTitleAndSubHeadWrapper commonTitleAndSubHeadWrapper = null;
        if (holder instanceof VideoHeaderHolder) {
            // getOrNull returns null for an out-of-range position instead of throwing, so a stale
            // position binds nothing.
            ListItem listItem = (ListItem) CollectionsKt.getOrNull(this.widgets, i);
            Object obj = listItem == null ? null : listItem.data;
            // A null item or any other data type leaves the header untouched.
            ContentVideoRecords contentVideoRecords = obj instanceof ContentVideoRecords ? (ContentVideoRecords) obj : null;
            if (contentVideoRecords != null) {
                VideoHeaderHolder headerHolder = (VideoHeaderHolder) holder;
                AppCompatImageView appCompatImageView = (AppCompatImageView) headerHolder.binding.headerVideoThumbnail;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.headerVideoThumbnail");
                // The size query and both placeholders come from the holder, not from this
                // adapter.
                CoroutineScopeFactory.loadImage(appCompatImageView, ImageUrlBuilder.buildUrl("https://images.example", contentVideoRecords.getThumbnail(), headerHolder.dimension), headerHolder.placeholder, headerHolder.errorPlaceholder, null, null, 56);
                return;
            }
            return;
        }
        boolean hasTitledList = true;
        // Example: a LatestVideosHolder skips both branches and keeps true, while a holder of any
        // fourth type gets false from the BrowseShowsHolder test.
        if (holder instanceof VideoListHolder) {
            hasTitledList = true;
        } else if (!(holder instanceof LatestVideosHolder)) {
            hasTitledList = holder instanceof BrowseShowsHolder;
        }
        if (hasTitledList) {
            ListItem wrapperItem = (ListItem) CollectionsKt.getOrNull(this.widgets, i);
            Object wrapperData = wrapperItem == null ? null : wrapperItem.data;
            CommonTitleAndSubHeadWrapper foundWrapper = wrapperData instanceof CommonTitleAndSubHeadWrapper ? (CommonTitleAndSubHeadWrapper) wrapperData : null;
            if (foundWrapper != null) {
                commonTitleAndSubHeadWrapper = foundWrapper;
            }
            // The three list holders must implement ItemSelectionListener or the cast below throws
            // ClassCastException; a missing wrapper skips the call.
            if (commonTitleAndSubHeadWrapper != null) {
                ((ItemSelectionListener) holder).onItemSelected(commonTitleAndSubHeadWrapper);
            }
        }
    }

    // View types: 1 video header, 7 titled video list, 2 latest videos with "view all", 11 browse shows with "view all".
    @Override // app.widget.adapter.ContentWidgetAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (i == 1) {
            // Each header child is checked in turn, with missingId set before each lookup so that
            // a failure names the first absent view.
            View view = LayoutInflaterUtil.inflate(parent, R.layout.inflate_row_video_header, parent, false);
            int missingId = R.id.header_title;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, R.id.header_title);
            if (headerTitle != null) {
                missingId = R.id.header_videoOverlay;
                View headerVideoOverlay = ViewBindings.findChildViewById(view, R.id.header_videoOverlay);
                if (headerVideoOverlay != null) {
                    missingId = R.id.header_videoThumbnail;
                    AppCompatImageView headerVideoThumbnail = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.header_videoThumbnail);
                    if (headerVideoThumbnail != null) {
                        missingId = R.id.homeVideo_playIcon;
                        ImageView playIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.homeVideo_playIcon);
                        if (playIcon != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            missingId = R.id.separator;
                            View separator = ViewBindings.findChildViewById(view, R.id.separator);
                            if (separator != null) {
                                missingId = R.id.tv_most_recent;
                                TextView mostRecent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_most_recent);
                                if (mostRecent != null) {
                                    // The root ConstraintLayout is passed twice, once as the
                                    // binding root and once as a child field.
                                    InflateRowVideoHeaderBinding headerBinding = new InflateRowVideoHeaderBinding(root,
                                            headerTitle, headerVideoOverlay, headerVideoThumbnail, playIcon, root, separator, mostRecent);
                                    // Only the thumbnail is clickable; its ClickListener gets this
                                    // adapter, the action 3 and the holder.
                                    VideoHeaderHolder headerHolder = new VideoHeaderHolder(headerBinding);
                                    ((AppCompatImageView) headerHolder.binding.headerVideoThumbnail).setOnClickListener(new ClickListener(this, 3, headerHolder));
                                    return headerHolder;
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (i == 7) {
            // A titled list without a view-all link, with 16dp of bottom padding added inside the
            // nested list.
            RowRecyclerWithTitleBinding listBinding = RowRecyclerWithTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            View titleView = listBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "binding.tvTitle");
            titleView.setVisibility(View.VISIBLE);
            listBinding.commonRecycler.setPadding(0, 0, 0, CoroutineScopeFactory.dpToPx(16));
            return new VideoListHolder(listBinding, this.openVideoDetail);
        } else if (i == 2) {
            // Same row layout with the view-all link shown; unlike types 7 and 11 it gets no extra
            // bottom padding.
            RowRecyclerWithTitleBinding latestBinding = RowRecyclerWithTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            View latestTitle = latestBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(latestTitle, "binding.tvTitle");
            latestTitle.setVisibility(View.VISIBLE);
            View latestViewAll = latestBinding.tvViewAll;
            Intrinsics.checkNotNullExpressionValue(latestViewAll, "binding.tvViewAll");
            latestViewAll.setVisibility(View.VISIBLE);
            LatestVideosHolder latestVideosHolder = new LatestVideosHolder(latestBinding, this.openVideoDetail);
            // The MultiActionClickListener receives this adapter and action 2.
            latestVideosHolder.binding.tvViewAll.setOnClickListener(new MultiActionClickListener(this, 2));
            return latestVideosHolder;
        } else if (i == 11) {
            RowRecyclerWithTitleBinding showsBinding = RowRecyclerWithTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            View showsTitle = showsBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(showsTitle, "binding.tvTitle");
            showsTitle.setVisibility(View.VISIBLE);
            View showsViewAll = showsBinding.tvViewAll;
            Intrinsics.checkNotNullExpressionValue(showsViewAll, "binding.tvViewAll");
            showsViewAll.setVisibility(View.VISIBLE);
            showsBinding.commonRecycler.setPadding(0, 0, 0, CoroutineScopeFactory.dpToPx(16));
            BrowseShowsHolder browseShowsHolder = new BrowseShowsHolder(showsBinding, this.openBrowseShowsVideo);
            // ClickDispatcher action 0 invokes openBrowseShowsSeeAll on this adapter.
            browseShowsHolder.binding.tvViewAll.setOnClickListener(new ClickDispatcher(this, 0));
            return browseShowsHolder;
        } else {
            // Unknown types fall back to ContentWidgetAdapter's layouts.
            return super.onCreateViewHolder(parent, i);
        }
    }

    public VideoShowsAdapter(Function1<ContentVideoRecords, Unit> openVideoDetail, Function0<Unit> openLatestVideoSeeAll, Function0<Unit> openBrowseShowsSeeAll, Function1<RalroTorHeader, Unit> openBrowseShowsVideo) {
        // Each callback is null-checked before any field is set, so a null argument throws before
        // the adapter can be used.
        Intrinsics.checkNotNullParameter(openVideoDetail, "openVideoDetail");
        Intrinsics.checkNotNullParameter(openLatestVideoSeeAll, "openLatestVideoSeeAll");
        Intrinsics.checkNotNullParameter(openBrowseShowsSeeAll, "openBrowseShowsSeeAll");
        Intrinsics.checkNotNullParameter(openBrowseShowsVideo, "openBrowseShowsVideo");
        this.openVideoDetail = openVideoDetail;
        this.onVideoClick = openVideoDetail;
        this.openLatestVideoSeeAll = openLatestVideoSeeAll;
        this.openBrowseShowsSeeAll = openBrowseShowsSeeAll;
        this.openBrowseShowsVideo = openBrowseShowsVideo;
    }
}
