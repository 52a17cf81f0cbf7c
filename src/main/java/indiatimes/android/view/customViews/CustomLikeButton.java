package indiatimes.android.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvevel.indiatimes.R;

/**
 * The like (bookmark) toggle of story cards, the detail toolbar and the video header. A tap flips
 * the state, shows the matching icon and tells the listener which way it went; setLiked only sets
 * the state and tells no one.
 */
public class CustomLikeButton extends AppCompatImageView implements View.OnClickListener {

    /**
     * Told of each tap. The screens write the two methods under different names; each pair hands
     * on to the next, so whichever pair a listener overrides is the one called.
     */
    public interface OnLikeListener {
        default void onLiked(CustomLikeButton likeButton) {
            onLike(likeButton);
        }

        default void onUnliked(CustomLikeButton likeButton) {
            onUnlike(likeButton);
        }

        default void onLike(CustomLikeButton likeButton) {
            liked(likeButton);
        }

        default void onUnlike(CustomLikeButton likeButton) {
            unLiked(likeButton);
        }

        default void liked(CustomLikeButton likeButton) {
        }

        default void unLiked(CustomLikeButton likeButton) {
        }
    }

    /**
     * The detail toolbar's listener.
     */
    public interface LikeListener {
        void onLikeClick(CustomLikeButton likeButton);

        void onUnlikeClick(CustomLikeButton likeButton);
    }

    private boolean liked;
    private OnLikeListener onLikeListener;

    public CustomLikeButton(Context context) {
        this(context, null);
    }

    public CustomLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        showState();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    public void setOnLikeListener(final LikeListener listener) {
        this.onLikeListener = listener == null ? null : new OnLikeListener() {
            @Override
            public void onLiked(CustomLikeButton likeButton) {
                listener.onLikeClick(likeButton);
            }

            @Override
            public void onUnliked(CustomLikeButton likeButton) {
                listener.onUnlikeClick(likeButton);
            }
        };
    }

    @Override
    public void onClick(View view) {
        setLiked(!liked);
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.onLiked(this);
            } else {
                onLikeListener.onUnliked(this);
            }
        }
    }

    private void showState() {
        setImageResource(liked ? R.drawable.like_button_on : R.drawable.like_button_off);
    }
}
