/*
 * A RecyclerView that creates a new HorizontalTouchListener around itself each time it is attached
 * to a window, adds it as an item touch listener, and removes it again on detach, logging both
 * transitions under its own tag.
 */
package indiatimes.android.view.widgetsHelper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.decoration.HorizontalTouchListener;

public final class HorizontalCustomRecyclerView extends RecyclerView {

    public float downX;
    public float downY;

    public final String logTag = "HorizontalRecyclerView";
    public HorizontalTouchListener scrollListener;

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        logging.Logger2.AppLogger log = logging.Logger2.instance;
        log.tag(this.logTag);
        log.debug("onAttachedToWindow");
        // A new listener is created on each attach and removed and nulled on detach, so each
        // attach cycle registers exactly one.
        this.scrollListener = new HorizontalTouchListener(this);
        this.addOnItemTouchListener(this.scrollListener);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.scrollListener != null) {
            logging.Logger2.AppLogger log = logging.Logger2.instance;
            log.tag(this.logTag);
            log.debug("onDetachedFromWindow");
            // Also drops it if it is the listener currently intercepting touches
            this.removeOnItemTouchListener(this.scrollListener);
        }
        this.scrollListener = null;
    }

    public HorizontalCustomRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

}
