/*
 * A Runnable that holds one view and, when run, removes it from its parent group.
 */
package indiatimes.android.view.customViews;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * SnakBarCustomView's timer: when it runs, the view (the snack bar) takes itself off its parent.
 */
public final class SnakBarDismiss implements Runnable {
    public final View view;

    public SnakBarDismiss(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        ViewParent parent = view.getParent();
        // A view that is already detached has no parent, so a second run does nothing.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
