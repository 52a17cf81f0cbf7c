/*
 * An image view that is its own click listener and keeps one boolean state, shown by one of two
 * drawables. onClick flips the state through setLiked and then enters LikeListener's chain at
 * liked or unLiked. setLiked and setUnlikeDrawableRes only redraw, so a caller restoring a saved
 * state never triggers the listener.
 */
package indiatimes.android.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvevel.indiatimes.R;

/**
 * The bookmark (like) toggle of the story and video rows, the detail toolbar and the video
 * screen's header. A tap flips the state, swaps the icon and tells the listener; setLiked only
 * sets the state and the icon.
 */
public class CustomLikeButton extends AppCompatImageView implements View.OnClickListener {

    /**
     * What a tap reports. The list adapters and the detail screens implement it under different
     * method names; each name hands on to the next, so the one a listener overrides is the one
     * that runs.
     */
    public interface LikeListener {
        /**
         * For example, an adapter that overrides onLike gets the tap through liked and onLiked;
         * onLikeClick then runs only if that override calls it.
         */
        default void liked(CustomLikeButton likeButton) {
            onLiked(likeButton);
        }

        default void onLiked(CustomLikeButton likeButton) {
            onLike(likeButton);
        }

        default void onLike(CustomLikeButton likeButton) {
            onLikeClick(likeButton);
        }

        /**
         * End of the chain, and it does nothing, so a listener that overrides none of the four
         * ignores taps to liked.
         */
        default void onLikeClick(CustomLikeButton likeButton) {
        }

        default void unLiked(CustomLikeButton likeButton) {
            onUnliked(likeButton);
        }

        default void onUnliked(CustomLikeButton likeButton) {
            onUnlike(likeButton);
        }

        default void onUnlike(CustomLikeButton likeButton) {
            onUnlikeClick(likeButton);
        }

        default void onUnlikeClick(CustomLikeButton likeButton) {
        }
    }

    /** The same listener under the name the list adapters use. */
    public interface OnLikeListener extends LikeListener {
    }

    private boolean liked;
    private int likeDrawableRes = R.drawable.bookmark_toggle_on;
    private int unlikeDrawableRes = R.drawable.bookmark_toggle_off;
    private LikeListener likeListener;

    public CustomLikeButton(Context context) {
        this(context, null);
    }

    public CustomLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to itself, so setting another click listener would replace this one and
        // stop the toggling.
        setOnClickListener(this);
        // Runs after super, so the unliked icon replaces any picture set through the layout's
        // attributes.
        showState();
    }

    @Override
    public void onClick(View view) {
        // The state changes before the listener is called, so the listener already sees the new
        // value and icon.
        setLiked(!liked);
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    public void setOnLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /** The icon of the unliked state (the toolbars switch it with their colour). */
    public void setUnlikeDrawableRes(int unlikeDrawableRes) {
        this.unlikeDrawableRes = unlikeDrawableRes;
        showState();
    }

    private void showState() {
        setImageResource(liked ? likeDrawableRes : unlikeDrawableRes);
    }
}
