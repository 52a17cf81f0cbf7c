/*
 * Keeps a flag and its view's visibility in step. The constructor applies the starting state at
 * once, and activate and deactivate change both together; GONE also frees the view's layout space.
 */
package controls;

import android.view.View;

/**
 * An on/off state of the embedded-video player's controls shown by a view: active shows the view,
 * inactive hides it (PlayToggleClickListener flips it).
 */
public final class ToggleState {
    public final View view;
    public boolean active;

    public ToggleState(View view, boolean active) {
        this.view = view;
        this.active = active;
        view.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public void activate() {
        active = true;
        view.setVisibility(View.VISIBLE);
    }

    public void deactivate() {
        active = false;
        view.setVisibility(View.GONE);
    }
}
