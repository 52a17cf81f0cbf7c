package indiatimes.android.view.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvevel.indiatimes.R;

/**
 * The bookmark (like) toggle on story cards, video headers and the detail toolbar: a click flips
 * the liked state, redraws the icon and tells the listener which way it went. setLiked changes
 * the state without telling anyone.
 */
public class CustomLikeButton extends AppCompatImageView {

    /** Told after a click, with the button, once the new state is shown. */
    public interface OnLikeListener {
        void liked(CustomLikeButton button);

        void unLiked(CustomLikeButton button);
    }

    /** The toolbar's form of the same listener. */
    public interface LikeListener {
        void onLikeClick(CustomLikeButton likeButton);

        void onUnlikeClick(CustomLikeButton likeButton);
    }

    private boolean liked;
    private OnLikeListener onLikeListener;
    private LikeListener likeListener;

    public CustomLikeButton(Context context) {
        this(context, null);
    }

    public CustomLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.bookmark_unliked);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (onLikeListener != null) {
                if (liked) {
                    onLikeListener.liked(this);
                } else {
                    onLikeListener.unLiked(this);
                }
            }
            if (likeListener != null) {
                if (liked) {
                    likeListener.onLikeClick(this);
                } else {
                    likeListener.onUnlikeClick(this);
                }
            }
        });
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.bookmark_liked : R.drawable.bookmark_unliked);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.onLikeListener = listener;
    }

    public void setOnLikeListener(LikeListener listener) {
        this.likeListener = listener;
    }
}
