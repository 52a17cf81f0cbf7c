package indiatimes.android.view.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A like (or bookmark) toggle: a tap flips its liked state, shows it as the view's selected
 * state and tells the listener which way it went.
 */
public class CustomLikeButton extends AppCompatImageView {

    private boolean liked = false;
    private LikeListener likeListener;
    private OnLikeListener onLikeListener;

    public CustomLikeButton(Context context) {
        super(context);
        init();
    }

    public CustomLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomLikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(v -> {
            setLiked(!liked);
            if (liked) {
                if (likeListener != null) likeListener.onLikeClick(this);
                if (onLikeListener != null) {
                    onLikeListener.onLiked(this);
                    onLikeListener.onLike(this);
                }
            } else {
                if (likeListener != null) likeListener.onUnlikeClick(this);
                if (onLikeListener != null) {
                    onLikeListener.onUnliked(this);
                    onLikeListener.onUnlike(this);
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setSelected(liked);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    /** Told of a tap that liked or unliked. */
    public interface LikeListener {
        void onLikeClick(CustomLikeButton likeButton);

        void onUnlikeClick(CustomLikeButton likeButton);
    }

    /** Told of a tap that liked or unliked; its callers override one pair of these. */
    public interface OnLikeListener {
        default void onLiked(CustomLikeButton likeButton) {
        }

        default void onUnliked(CustomLikeButton likeButton) {
        }

        default void onLike(CustomLikeButton likeButton) {
        }

        default void onUnlike(CustomLikeButton likeButton) {
        }
    }
}
