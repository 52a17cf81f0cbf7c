/*
 * Base for a two-panel layout binding that holds a left panel, a right panel and a title text
 * view, all set once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPanelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat leftPanel;
    @NonNull
    public final LinearLayoutCompat rightPanel;
    @NonNull
    public final TextView titleText;

    public AbstractPanelBinding(Object obj, View view, LinearLayoutCompat left_panel, LinearLayoutCompat right_panel, TextView title_text) {
        // One observable slot is reserved; WelcomeScreenBinding uses slot 0.
        super(obj, view, 1);
        this.leftPanel = left_panel;
        this.rightPanel = right_panel;
        this.titleText = title_text;
    }
}
