package ui.mostsearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class MostSearchViewHolder extends RecyclerView.ViewHolder
{
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final TextView info;
    /** The description and info lines under the names the adapter binds them by. */
    public final TextView subtitle;
    public final TextView tv_option_info;

    /**
     * Looks up the four child views once so binding does not repeat findViewById. A missing id
     * leaves that field null.
     */
    public MostSearchViewHolder(View view) {
        super(view);

        image = view.findViewById(R.id.iv_image);
        title = view.findViewById(R.id.tv_option_title);
        description = view.findViewById(R.id.tv_option_desc);
        info = view.findViewById(R.id.tv_option_info);
        subtitle = description;
        tv_option_info = info;
    }
}
