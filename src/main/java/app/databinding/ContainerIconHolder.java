package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * A holder for a container view and its icon.
 */
public final class ContainerIconHolder {
    public final RelativeLayout container;
    public final ImageView icon;

    /**
     * The root layout is only a parameter and is not kept.
     */
    public ContainerIconHolder(LinearLayout rootLayout, RelativeLayout container, ImageView icon) {
        this.container = container;
        this.icon = icon;
    }
}
