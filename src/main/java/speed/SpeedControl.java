/*
 * Wraps one view and mirrors in enabled whether its alpha is above zero, both at construction and
 * after each setValue.
 */
package speed;

import android.view.View;

/**
 * The fade of the embedded-video player's control panel: the value is the panel's opacity, and
 * the control counts as enabled while the panel is not fully faded out (SpeedToggleClickListener
 * fades it out or in).
 */
public final class SpeedControl {
    public final View view;
    public boolean enabled;

    public SpeedControl(View view) {
        this.view = view;
        this.enabled = view.getAlpha() > 0f;
    }

    public void setValue(float value) {
        view.setAlpha(value);
        // Zero disables; any positive alpha, even 0.05, counts as enabled.
        enabled = value > 0f;
    }
}
