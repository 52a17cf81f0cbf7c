/*
 * Shows a paged list of media items as thumbnail cards and plays a chosen item inline inside its
 * own card. Each bound card looks up its Stream in ConfigLoader by the item's id to get its
 * artwork, labels and duration. loadVideo gives a card's texture view, ad panel and aspect frame
 * to SlikePlayer3, with this adapter as the IMediaStatus listener. resume points the player
 * service back at a card. Player callbacks then start playback, scroll on after the current item
 * and size the playing card's frame, using the recyclerView saved on attach and the currPos index.
 */
package in.slike.player.ui.models;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import in.slike.player.ui.R;
import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3core.AdsStatus;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.MediaStatusHelper;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.mdos.AdObject;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.util.Locale;

public class ThumbListItemAdapter extends PagedListAdapter<MediaConfig, ThumbListItemAdapter.ThumbItemViewHolder> implements IMediaStatus {

    /**
     * Adapter position of the card last passed to loadVideo. onStatus and onVideoSizeChanged both
     * read it to find the playing card.
     */
    private int currPos = 0;
    private Picasso picasso = Picasso.get();
    /**
     * Largest width and height for Volley thumbnail requests. Both are set once in the
     * constructor.
     */
    private int thumbWidth;
    private int thumbHeight;

    /**
     * Items count as the same when their ids match ignoring case. Their contents count as
     * unchanged when MediaConfig.equals returns true.
     */
    private static DiffUtil.ItemCallback<MediaConfig> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaConfig>() {
        @Override
        public boolean areItemsTheSame(MediaConfig oldConcert, MediaConfig newConcert) {
            return oldConcert.getId().equalsIgnoreCase(newConcert.getId());
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(MediaConfig oldConcert, MediaConfig newConcert) {
            // NOTE: if you use equals, your object must properly override Object#equals()
            // Incorrectly returning false here will result in too many animations.
            return oldConcert.equals(newConcert);
        }
    };
    /**
     * Set only in onAttachedToRecyclerView. Every method that finds a holder or scrolls needs it,
     * so the adapter must be attached before they run.
     */
    private RecyclerView recyclerView;

    public ThumbListItemAdapter(Context context) {
        super(DIFF_CALLBACK);
        // The device width and a fixed 260 are each passed through dp2px with the context's
        // resources. The results bound the decoded thumbnail size.
        thumbWidth = (int) CoreUtilsBase.dp2px(context.getResources(), CoreUtilsBase.getDeviceWidth());
        thumbHeight = (int) CoreUtilsBase.dp2px(context.getResources(), 260);
    }

    /**
     * This and the other final IMediaStatus callbacks each forward to the matching
     * MediaStatusHelper method, passing this adapter.
     */
    @Override
    public final Pair getAuthToken(MediaConfig config) {
        return MediaStatusHelper.resolvePair(this, config);
    }

    @Override
    public final String getMsgForID(int id) {
        return MediaStatusHelper.getStatusString(this, id);
    }

    /**
     * Takes a microsecond count. onBindViewHolder passes the stream duration times 1000. Zero
     * returns a placeholder instead of "00:00".
     */
    public String getVidTime(long ms) {
        if (ms == 0) {
            return "--:--";
        }
        // microseconds to seconds
        ms /= 1000000;
        // Example: 3,723,000,000 becomes 3723 s, which is above 3600, so it formats as 01:02:03.
        // Example: 125,000,000 becomes 125 s, which formats as 02:05.
        if (ms > 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", ms / 3600, (ms % 3600) / 60, (ms % 60));
        }
        return String.format(Locale.getDefault(), "%02d:%02d", ms / 60, (ms % 60));
    }

    /**
     * Changes visibility only when it differs from the wanted state. Hiding uses GONE, so the view
     * also gives up its layout space.
     */
    public void showView(View v, boolean show) {
        if (show && v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
        } else if (!show && v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for -1, for an index past the current list, for an unloaded (null) paged item,
     * or for a card with no holder, for example one that is not laid out.
     */
    public void loadVideo(int position) {
        if (position == -1 || position >= getCurrentList().size()) {
            return;
        }

        MediaConfig item = getCurrentList().get(position);
        if (item == null) {
            return;
        }

        ThumbItemViewHolder holder = (ThumbItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if(holder==null) return;

        // currPos is updated only after a holder is found, so a failed call leaves the previous
        // position in place.
        currPos = position;
        RenderingObjects render = new RenderingObjects(holder.textureView, holder.adPanel, holder.frameLayout);
        // Plays just this one item, with a Pair of 0 and 0L, and registers this adapter for status
        // callbacks.
        SlikePlayer3.playMedia(render, new MediaConfig[]{item}, new Pair<>(0, 0L), this);
        // After 300 ms, shows the card's player panel for streams not marked audio-only, but only
        // if it is still hidden. The stream and holder are looked up again inside the delayed
        // task.
        recyclerView.postDelayed(() -> {
            Stream stream = ConfigLoader.get().getStream(item.getId());
            if (stream != null && stream.getAudioOnly() != 1 && holder.mainLayout.getVisibility() == View.GONE) {
                holder.mainLayout.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    /**
     * Has the same bounds and null checks as loadVideo. It re-targets the player service's surface
     * and listener at the card without starting new media and without changing currPos.
     */
    public void resume(int position) {
        if(position == -1 || position>= getCurrentList().size()){
            return;
        }

        MediaConfig item = getCurrentList().get(position);
        if (item == null) {
            return;
        }
        Stream stream = ConfigLoader.get().getStream(item.getId());
        ThumbItemViewHolder holder = (ThumbItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }

        // Shows the player panel for a stream that is not audio-only. onViewDetachedFromWindow
        // hides it when the card scrolls away.
        if (stream != null && stream.getAudioOnly() != 1 && holder.mainLayout.getVisibility() == View.GONE) {
            holder.mainLayout.setVisibility(View.VISIBLE);
        }

        SlikePlayer3.getPlayerService().setSurface(holder.textureView);
        SlikePlayer3.getPlayerService().addListener(this);
    }

    @Override
    public final AdObject onAdFor(MediaConfig config, int drop, long presentationTimeUs) {
        return MediaStatusHelper.getAdObject(this, config, drop, presentationTimeUs);
    }

    @Override
    public final void onAdStatus(AdsStatus adsStatus) {
        MediaStatusHelper.notifyAdsStatus(this, adsStatus);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(final ThumbItemViewHolder holder, int position) {
        // If the stream is not yet in ConfigLoader, binding stops early, and a recycled holder
        // keeps the previous item's image and text.
        MediaConfig item = getItem(position);
        final Stream stream = ConfigLoader.get().getStream(item.getId());
        if (stream == null) {
            return;
        }

        // Artwork is chosen in the order poster, then wave, then thumb. With none of them, the
        // built-in podcast drawable is shown and no request is made.
        String imgUrl = "";
        if (!TextUtils.isEmpty(stream.getPoster())) {
            imgUrl = stream.getPoster();
        } else if (!TextUtils.isEmpty(stream.getWave())) {
            imgUrl = stream.getWave();
        } else if (!TextUtils.isEmpty(stream.getThumb())) {
            imgUrl = stream.getThumb();
        } else {
            holder.imgThumb.setImageResource(R.drawable.ic_podcast);
        }
        // The tag records which URL this holder now wants, so a late response for an earlier bind
        // of a recycled view is dropped.
        holder.imgThumb.setTag(imgUrl);
        if(!TextUtils.isEmpty(imgUrl)) {
            // Volley loads the image asynchronously, scaled to fit within thumbWidth by
            // thumbHeight, and may answer at once if the image is cached.
            Volley.get().getImageLoader().get(imgUrl, new com.android.volley.toolbox.ImageLoader.ImageListener() {
                @Override
                public void onResponse(final com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Posting to the view runs the tag check and setImageBitmap on the UI thread.
                    holder.imgThumb.post(() -> {
                        if (response.getRequestUrl() != null && response.getRequestUrl().equals(holder.imgThumb.getTag())) {
                            holder.imgThumb.setImageBitmap(response.getBitmap());
                        }
                    });
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }, thumbWidth, thumbHeight, ImageView.ScaleType.CENTER_INSIDE);
        }
        holder.txtLine1.setText(stream.getName());
        holder.txtLine2.setText(stream.getVendor_name());
        // The duration is multiplied by 1000 because getVidTime divides by 1,000,000 to get
        // seconds.
        holder.txtLine3.setText(getVidTime(stream.getDuration() * 1000L));
    }

    @Override
    public final Pair onContainerRequired() {
        return MediaStatusHelper.getStatusPair(this);
    }

    @Override
    public ThumbItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.thumb_list_item, viewGroup, false);

        return new ThumbItemViewHolder(view);
    }

    @Override
    public final void onCues(Object cues) {
        MediaStatusHelper.notifyData(this, cues);
    }

    @Override
    public void onError(SAException exception) {

    }

    @Override
    public final void onMute(final boolean mute) {
        MediaStatusHelper.notifyFlag(this, mute);
    }

    @Override
    public final PendingIntent onPendingIntent(MediaConfig config) {
        return MediaStatusHelper.getPendingIntent(this, config);
    }

    @Override
    public final void onPlayerReady(final boolean ready) {
        MediaStatusHelper.notifyState(this, ready);
    }

    @Override
    public final PolicyConfig onPolicyConfig(MediaConfig config) {
        return MediaStatusHelper.getPolicyConfig(this, config);
    }

    @Override
    public final void onPromptScreenShow() {
        MediaStatusHelper.notifyReset(this);
    }

    @Override
    public void onStatus(int status, Status message) {
        // Status code 4 starts playback through the player service. Code 12 scrolls the list but
        // does not itself call loadVideo.
        if (status == 4) {
            SlikePlayer3.getPlayerService().play();
        } else if (status == 12) {
            // move on to the next item, back to the first after the last
            if (currPos >= getCurrentList().size() - 1) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(currPos + 1);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Uses currPos, so the size is applied to the card last passed to loadVideo, and only if
        // that card has a holder.
        ThumbItemViewHolder holder = (ThumbItemViewHolder) recyclerView.findViewHolderForAdapterPosition(currPos);
        if(holder==null) return;
        // Float division. Example: 1920x1080 gives about 1.78, and the fit resize mode set in the
        // holder sizes the frame to that ratio.
        holder.frameLayout.setAspectRatio((1.0f * width) / height);
    }

    @Override
    public void onViewDetachedFromWindow(ThumbItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Hides the player panel so a recycled or reattached card shows only its thumbnail until
        // loadVideo or resume reveals the panel again.
        holder.mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    /**
     * Holds the views of one thumb_list_item card. Binding fills the thumbnail and text lines, and
     * playback renders into textureView inside frameLayout, with adPanel handed to the player for
     * ads.
     */
    public class ThumbItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgThumb;
        public TextView txtLine1;
        public TextView txtLine2;
        public TextView txtLine3;
        public FrameLayout mainLayout;
        public FrameLayout adPanel;
        public AspectRatioFrameLayout frameLayout;
        public TextureView textureView;
        public ProgressBar progressBar;

        public ThumbItemViewHolder(View v) {
            super(v);

            imgThumb = (ImageView) v.findViewById(R.id.imgThumb);
            txtLine1 = (TextView) v.findViewById(R.id.txt_line1);
            txtLine2 = (TextView) v.findViewById(R.id.txt_line2);
            txtLine3 = (TextView) v.findViewById(R.id.txt_line3);
            mainLayout = (FrameLayout) v.findViewById(R.id.mainPanel);
            adPanel = (FrameLayout) v.findViewById(R.id.adPanel);

            frameLayout = (AspectRatioFrameLayout) v.findViewById(R.id.contentPanel);
            textureView = (TextureView) v.findViewById(R.id.surfaceView);
            // The aspect frame is null-checked before setting fit mode. onVideoSizeChanged later
            // sets its ratio.
            if (frameLayout != null) {
                frameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            }

            progressBar = (ProgressBar) v.findViewById(R.id.item_progress);
        }
    }
}
