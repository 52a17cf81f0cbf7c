/*
 * Holds the four child views of an author row, looked up once when the holder is created so each
 * bind can reuse them. findViewById yields null for any id missing from the inflated layout.
 */
package listholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class AuthorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatar;
    public final TextView desc;
    public final TextView follow;
    public final TextView name;

    public AuthorViewHolder(View view) {
        super(view);
        this.avatar = (ImageView) view.findViewById(R.id.iv_author);
        this.name = (TextView) view.findViewById(R.id.tv_name);
        this.desc = (TextView) view.findViewById(R.id.tv_desc);
        this.follow = (TextView) view.findViewById(R.id.tv_follow);
    }
}
