package androidx.compose.ui.platform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of a list's load-more row (list_loader_row): c is the row, d its spinner. The
 * lists bind this row to ask for their next page.
 */
public final class o2_2 {
    public final LinearLayout c;
    public final View d;

    public o2_2(LinearLayout c, View d) {
        this.c = c;
        this.d = d;
    }

    /** Inflates the row unattached; the parent only supplies layout parameters. */
    public static o2_2 d(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_loader_row, parent, false);
        return new o2_2((LinearLayout) view, view.findViewById(R.id.list_loader_progress));
    }
}
