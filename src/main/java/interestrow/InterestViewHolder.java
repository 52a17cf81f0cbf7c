/*
 * Looks up its two views once, when the row view is created.
 */
package interestrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

/**
 * One category of the explore screen's categories row: its picture and name.
 */
public final class InterestViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;

    public InterestViewHolder(View view) {
        super(view);
        // Looked up once here so that binds do not search the view tree; a layout without these
        // ids leaves the field null.
        image = view.findViewById(R.id.explore_category_image);
        title = view.findViewById(R.id.explore_category_name);
    }
}
