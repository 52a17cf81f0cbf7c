/*
 * Hides the play icon overlay as soon as its view gets any touch event.
 */
package app.story;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class PlayIconTouchListener implements View.OnTouchListener {
    public final ImageView $playIconOverlay;

    public PlayIconTouchListener(ImageView imageView) {
        this.$playIconOverlay = imageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = this.$playIconOverlay;
        imageView.setVisibility(View.GONE);
        // Returning false leaves the touch unconsumed, so click and other listeners still receive
        // it.
        return false;
    }
}
