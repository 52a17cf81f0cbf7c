/*
 * Lists shows in a browse grid: view type 12 creates show rows, type 9 creates a progress footer,
 * and all other types go to ContentWidgetAdapter. Binding reads the ContentVideoRecords at the
 * row's position in the inherited widgets list. It fills in the category name, the title and a
 * singular or plural video count, then loads the thumbnail with a fixed size query. Each show row
 * gets a kind-0 ClickListener, which reads the row's current item on click and calls
 * openBrowseShows. The size query is built once in the constructor and reused for every row.
 */
package browse;

import image.ImageUrlBuilder;
import util.LayoutInflaterUtil;

import androidx.viewbinding.ViewBindings;
import common.CoroutineScopeFactory;

import app.adapter.HeaderViewHolder;
import app.databinding.InflateRowBrowseSeeAllItemBinding;
import app.databinding.ProgressLayoutBinding;
import app.story.BasicViewHolder;
import app.widget.adapter.ContentWidgetAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvevel.indiatimes.R;

import adapter.ListItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import holders.ShowViewHolder;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentVideoRecords;

import kotlin.jvm.functions.Function1;

public final class ShowsAdapter extends ContentWidgetAdapter {

    /**
     * Built from dpToPx(120) and dpToPx(180); if those return 360 and 540, the value is
     * "w=360&h=540&cc=1&q=100".
     */
    public final String imageDimension;
    /**
     * Invoked by the kind-0 ClickListener with a header built from the clicked show.
     */
    public final Function1<RalroTorHeader, Unit> openBrowseShows;

    public ShowsAdapter(Function1<RalroTorHeader, Unit> openBrowseShows) {
        this.openBrowseShows = openBrowseShows;
        this.imageDimension = "w=" + CoroutineScopeFactory.dpToPx(120) + "&h=" + CoroutineScopeFactory.dpToPx(180) + "&cc=1&q=100";
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only ShowViewHolder rows are bound here; super is not called, so other holder types,
        // such as the footer, get no binding from this method.
        if (!(viewHolder instanceof BasicViewHolder) && (viewHolder instanceof ShowViewHolder)) {
            ListItem listItem = (ListItem) CollectionsKt.getOrNull(this.widgets, i);
            Object data2 = listItem == null ? null : listItem.data;
            // A missing item or non-record data makes the method return without touching the row's
            // views.
            if (!(data2 instanceof ContentVideoRecords)) {
                data2 = null;
            }
            ContentVideoRecords contentVideoRecords = (ContentVideoRecords) data2;
            if (contentVideoRecords == null) {
                return;
            }
            ShowViewHolder showViewHolder = (ShowViewHolder) viewHolder;
            String dimension = this.imageDimension;
            TextView titleView = showViewHolder.binding.tvStoryTitle;
            ContentCategory category = contentVideoRecords.getCategory();
            // The upper text shows the category name, and the summary line below shows the
            // record's title.
            titleView.setText(category != null ? category.getName() : null);
            showViewHolder.binding.tvSummary.setText(contentVideoRecords.getTitle());
            int videoCount = contentVideoRecords.getVideoCount();
            TextView countView = showViewHolder.binding.numberofstories;
            String countText;
            // A count of 3 gives "3 " plus the plural string, 1 gives the singular string, and 0
            // or a negative count gives an empty label.
            if (videoCount > 1) {
                Context context = showViewHolder.binding.numberofstories.getContext();
                countText = contentVideoRecords.getVideoCount() + " " + context.getString(R.string.videos);
            } else if (videoCount != 1) {
                countText = "";
            } else {
                Context context = showViewHolder.binding.numberofstories.getContext();
                countText = contentVideoRecords.getVideoCount() + " " + context.getString(R.string.video);
            }
            countView.setText(countText);
            ShapeableImageView imageView = showViewHolder.binding.ivBackground;
            // The thumbnail path and the size query are joined onto the image host by
            // ImageUrlBuilder; the four nulls and 62 are passed to loadImage as they are.
            CoroutineScopeFactory.loadImage(imageView, ImageUrlBuilder.build("https://images.example", contentVideoRecords.getThumbnail(), dimension), null, null, null, null, 62);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 9 is the footer row, 12 a show row; other types go to the base adapter
        if (i == 9) {
            // attachToRoot is false because RecyclerView attaches the row to the parent itself.
            ProgressLayoutBinding binding = ProgressLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new HeaderViewHolder(binding);
        } else if (i != 12) {
            return super.onCreateViewHolder(viewGroup, i);
        } else {
            // After inflating, each required child is looked up in turn, and i2 keeps the id being
            // checked so that the error below names the first missing view.
            View inflate = LayoutInflaterUtil.inflate(viewGroup, R.layout.inflate_row_browse_see_all_item, viewGroup, false);
            int i2 = R.id.iv_background;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.iv_background);
            if (shapeableImageView != null) {
                i2 = R.id.mxp_original_item;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.mxp_original_item);
                if (relativeLayout != null) {
                    i2 = R.id.numberofstories;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.numberofstories);
                    if (textView != null) {
                        i2 = R.id.tv_story_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_story_title);
                        if (textView2 != null) {
                            i2 = R.id.tv_summary;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_summary);
                            if (textView3 != null) {
                                InflateRowBrowseSeeAllItemBinding inflateRowBrowseSeeAllItemBinding = new InflateRowBrowseSeeAllItemBinding((ConstraintLayout) inflate, shapeableImageView, textView, textView2, textView3);
                                RecyclerView.ViewHolder showViewHolder = new ShowViewHolder(inflateRowBrowseSeeAllItemBinding);
                                View view = showViewHolder.itemView;
                                // The listener keeps the holder rather than a position, so the
                                // clicked item is looked up only when the click happens.
                                view.setOnClickListener(new ClickListener(this, 0, showViewHolder));
                                return showViewHolder;
                            }
                        }
                    }
                }
            }
            // Turns the id of the missing view into its resource name for the exception message.
            String resourceName = inflate.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
