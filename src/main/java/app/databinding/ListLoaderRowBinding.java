/*
 * Inflates a list's load-more row and keeps the row and its spinner.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of a list's load-more row (list_loader_row): rootView is the row,
 * listLoaderProgress its spinner. The lists bind this row to ask for their next page.
 */
public final class ListLoaderRowBinding {
    public final LinearLayout rootView;
    public final View listLoaderProgress;

    public ListLoaderRowBinding(LinearLayout rootView, View listLoaderProgress) {
        this.rootView = rootView;
        this.listLoaderProgress = listLoaderProgress;
    }

    /** Inflates the row unattached; the parent only supplies layout parameters. */
    public static ListLoaderRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_loader_row, parent, false);
        // The spinner lookup is not null-checked, so listLoaderProgress is null if the layout
        // lacks that id. The root cast requires a LinearLayout.
        return new ListLoaderRowBinding((LinearLayout) view, view.findViewById(R.id.list_loader_progress));
    }
}
