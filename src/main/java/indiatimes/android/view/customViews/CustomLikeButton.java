package indiatimes.android.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvevel.indiatimes.R;

/**
 * The bookmark (like) toggle of story cards, video rows and the detail toolbar. A tap flips it
 * between liked and not liked, shows the matching icon and tells its OnLikeListener; setLiked
 * shows a state without telling the listener. A click listener set on it replaces the toggle.
 */
public class CustomLikeButton extends AppCompatImageView implements View.OnClickListener {

    /** Told after a tap has changed the state. */
    public interface OnLikeListener {
        void onLiked(CustomLikeButton likeButton);

        void onUnliked(CustomLikeButton likeButton);
    }

    private boolean liked;
    private final int likeDrawableRes = R.drawable.like_button_liked;
    private int unlikeDrawableRes = R.drawable.like_button_unliked;
    private OnLikeListener onLikeListener;

    public CustomLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
        showState();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        showState();
    }

    /** The icon shown while not liked. */
    public void setUnlikeDrawableRes(int resId) {
        this.unlikeDrawableRes = resId;
        showState();
    }

    @Override
    public void onClick(View view) {
        liked = !liked;
        showState();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.onLiked(this);
            } else {
                onLikeListener.onUnliked(this);
            }
        }
    }

    private void showState() {
        setImageResource(liked ? likeDrawableRes : unlikeDrawableRes);
    }
}
