package androidx.compose.ui.platform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the lists' loading row (layout row_loading_more): c is the row (a LinearLayout),
 * d the progress bar in it, which the list adapters show when they add the row.
 */
public final class o2_2 {
    public final View c;

    public final View d;

    public o2_2(View c, View d) {
        this.c = c;
        this.d = d;
    }

    /**
     * Inflates the row without attaching it, so the parent only supplies layout parameters.
     */
    public static o2_2 d(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.row_loading_more, parent, false);
        View progress = rootView.findViewById(R.id.pb_load_more);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pb_load_more)));
        }
        return new o2_2(rootView, progress);
    }
}
