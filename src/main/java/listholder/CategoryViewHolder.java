/*
 * Holds the icon and name views of a category row, found once at creation so each bind reuses them
 * instead of searching the view tree again.
 */
package listholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;

    public CategoryViewHolder(View view) {
        super(view);
        this.icon = (ImageView) view.findViewById(R.id.iv_category);
        this.name = (TextView) view.findViewById(R.id.tv_categoryname);
    }
}
