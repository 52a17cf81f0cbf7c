/*
 * Looks up the cover's ImageView once when the holder is created, so each bind reuses it. A layout
 * without iv_image leaves image null.
 */
package explore2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

/**
 * A digital cover of the covers list: its picture.
 */
public final class CategoryCoverViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;

    public CategoryCoverViewHolder(View view) {
        super(view);
        this.image = (ImageView) view.findViewById(R.id.iv_image);
    }
}
