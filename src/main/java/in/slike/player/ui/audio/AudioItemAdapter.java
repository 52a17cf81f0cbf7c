/*
 * Binds a paged list of media configs to audio rows. Each bind asks ConfigLoader for the stream of
 * the item's id, and the callback fills in the title, vendor, duration and thumbnail. It then sets
 * the play, pause and progress overlay from the global SlikePlayer3 instance's current item and
 * last status. A fresh token stored as a view tag ties the asynchronous stream and image callbacks
 * to the bind that started them. updateStatus picks a state code that handleState turns into view
 * visibilities.
 */
package in.slike.player.ui.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;

import in.slike.player.ui.R;
import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IStreamListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.util.List;
import java.util.Locale;

import com.android.volley.VolleyError;

/**
 * Rows are diffed by MediaConfig, so a new paged list submitted here only rebinds rows whose id or
 * contents changed.
 */
public class AudioItemAdapter extends PagedListAdapter<MediaConfig, AudioItemAdapter.AudioItemViewHolder> {


    /**
     * Caches the row's child views once per inflated layout, so rebinding a recycled row does no
     * view lookups.
     */
    public class AudioItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgThumb, imgPlay, imgPause;
        public TextView txtLine1, txtLine2, txtLine3;
        public RelativeLayout thumbContainer;
        public ProgressBar progressBar;

        public AudioItemViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.imgThumb);
            imgPlay = itemView.findViewById(R.id.play_img);
            imgPause = itemView.findViewById(R.id.pause_img);
            txtLine1 = itemView.findViewById(R.id.txt_line1);
            txtLine2 = itemView.findViewById(R.id.txt_line2);
            txtLine3 = itemView.findViewById(R.id.txt_line3);
            thumbContainer = itemView.findViewById(R.id.imgThumbContainer);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Target thumbnail size in pixels, computed once in the constructor and passed to every image
     * request. The image loader can then decode to this size.
     */
    private int thumbWidth, thumbHeight;

    public AudioItemAdapter(Context context) {
        super(DIFF_CALLBACK);
        // The device width is passed through dp2px like the fixed 260 height, so both sides go
        // through the same conversion.
        thumbWidth = (int) CoreUtilsBase.dp2px(context.getResources(), CoreUtilsBase.getDeviceWidth());
        thumbHeight = (int) CoreUtilsBase.dp2px(context.getResources(), 260);
    }


    /**
     * Two configs are the same row when their ids match ignoring case. Whether the row content
     * changed is left to MediaConfig.equals.
     */
    private static DiffUtil.ItemCallback<MediaConfig> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaConfig>() {

        @Override
        public boolean areItemsTheSame(@NonNull MediaConfig oldItem, @NonNull MediaConfig newItem) {
            return oldItem.getId().equalsIgnoreCase(newItem.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MediaConfig oldItem, @NonNull MediaConfig newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Goes through PagedListAdapter.getItem, which can return null for a placeholder position and
     * triggers loading around that position.
     */
    public MediaConfig getItemAt(int pos) {
        return getItem(pos);
    }

    /**
     * Returns the PagedList's snapshot, which does not change as more pages load.
     */
    public List<MediaConfig> getSnapshot() {
        return getCurrentList().snapshot();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public AudioItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_list_item, parent, false);
        return new AudioItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AudioItemViewHolder holder, int position) {

        MediaConfig mediaConfig = getItem(position);
        // Each bind gets its own token so late callbacks from an earlier bind leave the row alone.
        final Object bindToken = new Object();
        // The tag key reuses the imgThumb id only as a unique key. The token is compared by
        // identity in every callback below.
        holder.itemView.setTag(R.id.imgThumb, bindToken);
        ConfigLoader.get().getStream(mediaConfig.getId(), null, new IStreamListener() {
            @Override
            public void onStreamLoaded(Stream stream, SAException error) {

                // Both checks are needed: a null stream leaves the row as last drawn, and a token
                // mismatch means the holder was rebound to another position while the stream
                // loaded.
                if (stream != null && holder.itemView.getTag(R.id.imgThumb) == bindToken) {
                    // Image precedence: poster, then thumb, and if both are empty the podcast
                    // drawable is set and no network request is made.
                    String poster = "";
                    if (!TextUtils.isEmpty(stream.getPoster())) {
                        poster = stream.getPoster();
                    } else if (!TextUtils.isEmpty(stream.getThumb())) {
                        poster = stream.getThumb();
                    } else {
                        holder.imgThumb.setImageResource(R.drawable.ic_podcast);
                    }
                    if (!TextUtils.isEmpty(poster)) {
                        Volley.get().getImageLoader().get(poster, new ImageLoader.ImageListener() {

                                    @Override
                                    public void onResponse(final ImageLoader.ImageContainer response, boolean immediate) {
                                        // The response is posted to the image view's queue and the
                                        // token is checked again inside the runnable. The row may
                                        // be rebound between the callback and the runnable, and a
                                        // stale bitmap would then land on the wrong item.
                                        holder.imgThumb.post(() -> {
                                            if (holder.itemView.getTag(R.id.imgThumb) == bindToken) {
                                                holder.imgThumb.setImageBitmap(response.getBitmap());
                                            }
                                        });
                                    }

                                    // Load errors are ignored, so the row keeps whatever bitmap it
                                    // showed before.
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                    }
                                },
                                thumbWidth,
                                thumbHeight,
                                ImageView.ScaleType.CENTER_INSIDE);
                    }
                    holder.txtLine1.setText(stream.getName());
                    holder.txtLine2.setText(stream.getVendor_name());
                    // getDuration is scaled by 1000 here and getVidTime divides by 1,000,000, a
                    // net division by 1000. For example, 125000 becomes "02:05".
                    holder.txtLine3.setText(getVidTime(stream.getDuration() * 1000L));

                    // Runs only inside the loaded callback, so a row whose stream never loads
                    // keeps the overlay state from its previous bind.
                    updateStatus(mediaConfig, holder);
                }
            }
        });

    }

    private void updateStatus(MediaConfig mediaConfig, AudioItemViewHolder holder) {
        // Only the item whose id matches the player's current item, ignoring case, gets an
        // overlay. Every other row is hidden via state 0.
        if (SlikePlayer3.getPlayer() != null &&
                SlikePlayer3.getPlayer().getCurrentPlaying().getId().equalsIgnoreCase(mediaConfig.getId())) {

            Status status = SlikePlayer3.getPlayer().getLastStatus();
            if (status != null) {
                if (status.currentState == 5) {
                    // player paused: show the pause icon
                    handleState(holder, 2);
                    return;
                } else if (status.currentState == 7) {
                    // player stopped: show the play icon
                    handleState(holder, 1);
                    return;
                }
            }

            // current item but neither paused nor stopped: show progress
            handleState(holder, 3);
        } else {
            handleState(holder, 0);
        }

    }

    // state: 0 = not current, 1 = play icon, 2 = pause icon, 3 = loading
    private void handleState(AudioItemViewHolder holder, int state) {
        // Each case sets all four views, so the result never depends on the row's previous state.
        // Views are only flipped between VISIBLE and GONE, so a view left INVISIBLE is not
        // touched.
        switch (state) {
            case 0:
                if (holder.thumbContainer.getVisibility() == View.VISIBLE) {
                    holder.thumbContainer.setVisibility(View.GONE);
                }
                if (holder.imgPause.getVisibility() == View.VISIBLE) {
                    holder.imgPause.setVisibility(View.GONE);
                }
                if (holder.imgPlay.getVisibility() == View.VISIBLE) {
                    holder.imgPlay.setVisibility(View.GONE);
                }
                if (holder.progressBar.getVisibility() == View.VISIBLE) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (holder.thumbContainer.getVisibility() == View.GONE) {
                    holder.thumbContainer.setVisibility(View.VISIBLE);
                }
                if (holder.imgPause.getVisibility() == View.VISIBLE) {
                    holder.imgPause.setVisibility(View.GONE);
                }
                if (holder.imgPlay.getVisibility() == View.VISIBLE) {
                    holder.imgPlay.setVisibility(View.GONE);
                }
                if (holder.progressBar.getVisibility() == View.GONE) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (holder.thumbContainer.getVisibility() == View.GONE) {
                    holder.thumbContainer.setVisibility(View.VISIBLE);
                }
                if (holder.imgPause.getVisibility() == View.VISIBLE) {
                    holder.imgPause.setVisibility(View.GONE);
                }
                if (holder.imgPlay.getVisibility() == View.GONE) {
                    holder.imgPlay.setVisibility(View.VISIBLE);
                }
                if (holder.progressBar.getVisibility() == View.VISIBLE) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (holder.thumbContainer.getVisibility() == View.GONE) {
                    holder.thumbContainer.setVisibility(View.VISIBLE);
                }
                if (holder.imgPause.getVisibility() == View.GONE) {
                    holder.imgPause.setVisibility(View.VISIBLE);
                }
                if (holder.imgPlay.getVisibility() == View.VISIBLE) {
                    holder.imgPlay.setVisibility(View.GONE);
                }
                if (holder.progressBar.getVisibility() == View.VISIBLE) {
                    holder.progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    public String getVidTime(long duration) {
        // Zero means unknown and shows the placeholder instead of "00:00".
        if (duration == 0) return "--:--";
        // After this division the value is treated as whole seconds by the formats below.
        long time = duration / 1000000;
        // The test is strictly greater, so exactly 3600 prints as "60:00", while 3725 prints as
        // "01:02:05". Below an hour, 125 prints as "02:05".
        if (time > 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", (time / 3600),
                    (time % 3600) / 60, (time % 60));
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", (time / 60),
                    (time % 60));
        }
    }

    /**
     * Only delegates to the superclass. Pending stream or image callbacks are not cancelled on
     * detach; the bind token is what keeps them off a reused row.
     */
    @Override
    public void onViewDetachedFromWindow(AudioItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
