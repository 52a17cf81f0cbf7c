/*
 * Holds the progress bar of the footer row shown while more items load.
 */
package app.story;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;

    public LoadMoreViewHolder(View view) {
        super(view);
        // If the id is absent, progressBar is null. If the view there is not a ProgressBar, the
        // cast throws.
        View progressView = view.findViewById(R.id.loadmoreProgress);
        this.progressBar = (ProgressBar) progressView;
    }
}
