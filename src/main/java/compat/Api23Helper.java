/*
 * Clears a view's foreground drawable; View.setForeground exists only from API 23, so callers must
 * check the level first.
 */
package compat;

import android.view.View;

/** Outlined API 23 call: clears a view's foreground before it is laid out again. */
public final class Api23Helper {
    private Api23Helper() {
    }

    public static void updateView(View view) {
        view.setForeground(null);
    }
}
