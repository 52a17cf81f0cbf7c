/*
 * Binds paged MediaConfig rows to list_item views, showing each row's name, vendor, duration and
 * thumbnail. From each MediaConfig the adapter uses only the id; the shown data comes from the
 * Stream that ConfigLoader has cached under that id, and rows whose stream is not cached are
 * cleared. Picasso loads thumbnails as 55dp squares. Popup menu choices and download taps are
 * forwarded through ItemClickSupport with the RecyclerView captured when the adapter is attached,
 * so clicks rely on the adapter having been attached first.
 */
package in.slike.player.ui.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.slike.player.ui.R;
import in.slike.player.ui.views.PlayGifView;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;

import java.util.Locale;

import androidx.appcompat.view.SupportMenuInflater;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ListItemAdapter extends PagedListAdapter<MediaConfig, ListItemAdapter.ItemViewHolder> {
    /**
     * Rows count as the same item when their ids match ignoring case, which lets DiffUtil move a
     * row instead of replacing it; content changes are then judged by MediaConfig.equals.
     */
    private static DiffUtil.ItemCallback<MediaConfig> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaConfig>() {
        @Override
        public boolean areItemsTheSame(MediaConfig oldItem, MediaConfig newItem) {
            return oldItem.getId().equalsIgnoreCase(newItem.getId());
        }
        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(MediaConfig oldItem, MediaConfig newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Set in onAttachedToRecyclerView and handed to ItemClickSupport; it stays null until the
     * adapter is attached.
     */
    private RecyclerView recyclerView;
    private Picasso picasso;
    private int thumbWidth;

    public ListItemAdapter(Context context) {
        super(DIFF_CALLBACK);
        picasso = Picasso.get();
        // Thumbnail edge in pixels for the current screen density, used as both width and height
        // of the Picasso resize.
        thumbWidth = (int) CoreUtilsBase.dp2px(context.getResources(), 55);
    }

    /**
     * Holds the row's child views, looked up once per inflated item so binding does not repeat
     * findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public PlayGifView imgAnim;
        public ImageView imgThumb, imgPopup, btnDelete, btnDownload;
        public TextView txtTitle, txtSubTitle, txtSubTitle1;
        public View viewAnimBack;

        public ItemViewHolder(View view) {
            super(view);
            this.imgThumb = (ImageView) view.findViewById(R.id.imgThumb);
            this.imgPopup = (ImageView) view.findViewById(R.id.menuPopUp);
            this.txtTitle = (TextView) view.findViewById(R.id.tvTopTitle);
            this.txtSubTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.txtSubTitle1 = (TextView) view.findViewById(R.id.tvDateTime);
            this.btnDelete = (ImageView) view.findViewById(R.id.delete);
            btnDownload = (ImageView) view.findViewById(R.id.download);
            this.progressBar = (ProgressBar) view.findViewById(R.id.item_progress);
        }
    }

    /**
     * Formats a duration for the third text line, returning "--:--" for zero. Above one hour it
     * shows hours, minutes and seconds, otherwise minutes and seconds, so 3725 seconds gives
     * "Duration 01:02:05" while exactly 3600 seconds is not above the limit and gives "Duration
     * 60:00".
     */
    public String getVidTime(long vtime) {

        if (vtime == 0) {
            return "--:--";
        }

        // The caller passes the stream's milliseconds multiplied by 1000, so dividing by 1000000
        // here gives seconds; an hour (3600000 ms) arrives as 3600000000 and yields 3600.
        long duration = vtime / 1000000;
        // Check if duration is greater than 1 hr or no
        if (duration > 1 * 60 * 60) {

            return String.format(Locale.getDefault(), "Duration %02d:%02d:%02d",
                    duration / (60 * 60),
                    (duration % (60 * 60)) / 60,
                    (duration % (60 * 60)) % 60);
        } else {
            return String.format(Locale.getDefault(), "Duration %02d:%02d",
                    duration / (60),
                    (duration) % (60));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Changes visibility only when it differs from the requested state; hiding uses GONE, so the
     * view also gives up its layout space.
     */
    public void showView(View view, boolean hShow) {
        if (hShow && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        } else if (!hShow && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int pos) {
        // Copied into a final local so the click lambdas report the position this row had when it
        // was bound.
        final int position = pos;

        MediaConfig durationModel = getItem(pos);
        // Rows without a cached stream are cleared, so recycled views do not keep the previous
        // row's text and listeners.
        Stream stream = ConfigLoader.get().getStream(durationModel.getId());
        if (stream != null ) {
            // The thumbnail work is posted to the view's message queue, so it runs on the main
            // thread after this bind returns.
            vh.imgThumb.post(() -> {
                if (!TextUtils.isEmpty(stream.getThumb())) {
                    // Square thumbnail, centered inside and only scaled down, with the podcast icon as placeholder and error image
                    RequestCreator request = picasso.load(stream.getThumb());
                    request.resize(thumbWidth, thumbWidth);
                    request.centerInside();
                    request.onlyScaleDown();
                    int placeholderRes = R.drawable.ic_podcast;
                    request.placeholder(placeholderRes);
                    request.error(placeholderRes);
                    request.into(vh.imgThumb, null);
                } else {
                    vh.imgThumb.setImageResource(R.drawable.ic_podcast);
                }
            });

            vh.txtTitle.setText(stream.getName());
            vh.txtSubTitle.setText(stream.getVendor_name());
            vh.txtSubTitle1.setText(getVidTime(stream.getDuration() * 1000L));

            // A new PopupMenu is built on each tap, anchored to the tapped icon, and the chosen
            // menu item is passed to ItemClickSupport with the row position; returning true marks
            // the item click as handled.
            vh.imgPopup.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                SupportMenuInflater menuInflater = new SupportMenuInflater(v.getContext());
                int menuId = R.menu.menu_audio_player_downloads;
                Menu menu = popup.getMenu();
                menuInflater.inflate(menuId, menu);
                popup.setOnMenuItemClickListener(item -> {
                    ItemClickSupport.injectClick(recyclerView, position, item);
                    return true;
                });

                // Show the popup unless it is already showing; an anchor view is required
                popup.show();
            });

            // The download icon forwards the tapped view itself as the clicked item.
            vh.btnDownload.setOnClickListener(v -> ItemClickSupport.injectClick(recyclerView, position, v));
        } else {
            // Cancel any pending Picasso load first, otherwise a late result for this view's
            // previous row could replace the placeholder.
            picasso.cancelRequest(vh.imgThumb);
            vh.imgThumb.setImageResource(R.drawable.ic_podcast);
            vh.txtTitle.setText(null);
            vh.txtSubTitle.setText(null);
            vh.txtSubTitle1.setText(null);
            vh.imgPopup.setOnClickListener(null);
            vh.btnDownload.setOnClickListener(null);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView adds the item view itself; the parent is
        // still passed so the layout params from the XML apply.
        View contactView = inflater.inflate(R.layout.list_item, parent, false);

        // Return a new holder instance
        return new ItemViewHolder(contactView);
    }
}
