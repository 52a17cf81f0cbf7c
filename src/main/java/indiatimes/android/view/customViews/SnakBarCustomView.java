/*
 * A constraint layout that logs when it is attached and detached, and can schedule a
 * SnakBarDismiss to run three seconds later on its own handler.
 */
package indiatimes.android.view.customViews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SnakBarCustomView extends ConstraintLayout {

    public final String tag;

    private Runnable dismissRunnable;

    public SnakBarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.tag = "SnakBarCustomView";
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        logging.Logger2.instance.tag(tag);
        logging.Logger2.instance.debug("onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops any pending dismiss so it cannot run after the view has left the window.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        super.onDetachedFromWindow();
        logging.Logger2.instance.tag(tag);
        logging.Logger2.instance.debug("onDetachedFromWindow");
    }

    public final void dismissAfterDelay() {
        // Each call cancels the pending dismiss before posting a new one, so repeated calls
        // restart the 3000 ms wait. While the view is detached, getHandler returns null and
        // nothing is scheduled.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        Handler handler2 = getHandler();
        if (handler2 != null) {
            long j = 3000L;
            dismissRunnable = new SnakBarDismiss(this);
            handler2.postDelayed(dismissRunnable, j);
        }
    }
}
