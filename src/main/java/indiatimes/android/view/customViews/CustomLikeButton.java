package indiatimes.android.view.customViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The bookmark ("like") toggle of story cards, video rows and the story toolbar: a tap flips the
 * liked state, shows the liked or the unliked drawable and tells the listener which way it went.
 */
public class CustomLikeButton extends AppCompatImageView {

    /**
     * Told of each tap. The screens implement it under different method names, so every name has
     * an empty default and the button calls them all.
     */
    public interface OnLikeListener {
        default void onLiked(CustomLikeButton likeButton) {}
        default void onUnliked(CustomLikeButton likeButton) {}
        default void onLike(CustomLikeButton likeButton) {}
        default void onUnlike(CustomLikeButton likeButton) {}
        default void liked(CustomLikeButton likeButton) {}
        default void unLiked(CustomLikeButton likeButton) {}
        default void onLikeClick(CustomLikeButton likeButton) {}
        default void onUnlikeClick(CustomLikeButton likeButton) {}
    }

    /** The listener under the name the story toolbar passes it by. */
    public interface LikeListener extends OnLikeListener {}

    private boolean liked;
    private int likeDrawableRes;
    private int unlikeDrawableRes;
    private OnLikeListener listener;

    public CustomLikeButton(Context context) {
        this(context, null);
    }

    public CustomLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener == null) return;
            if (liked) {
                listener.onLiked(this);
                listener.onLike(this);
                listener.liked(this);
                listener.onLikeClick(this);
            } else {
                listener.onUnliked(this);
                listener.onUnlike(this);
                listener.unLiked(this);
                listener.onUnlikeClick(this);
            }
        });
        showState();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawableRes = resId;
        showState();
    }

    public void setUnlikeDrawableRes(int resId) {
        unlikeDrawableRes = resId;
        showState();
    }

    private void showState() {
        int res = liked ? likeDrawableRes : unlikeDrawableRes;
        if (res != 0) {
            setImageResource(res);
        } else {
            // No art given: a plain mark, filled when liked.
            setImageDrawable(new ColorDrawable(liked ? Color.parseColor("#FFE53935") : Color.parseColor("#FFBDBDBD")));
        }
        setSelected(liked);
    }
}
