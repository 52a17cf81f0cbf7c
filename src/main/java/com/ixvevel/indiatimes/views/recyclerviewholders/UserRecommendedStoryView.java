/*
 * Inflates the recommended-stories row and applies its fonts: OSWALDBOLD to the heading and
 * OPENSANSREGULAR to the subheading.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.util.Utils;

public class UserRecommendedStoryView extends BaseRecyclerViewHolder {

    public UserRecommendedStoryView(Context context) {
        super(context);
        mContext=context;
    }


    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup viewGroup) {
        return super.getViewHolder(R.layout.user_recommended_view, viewGroup);
    }

    @Override
    public void onItemViewCalled(View view, int i, Object objectToDraw) {
        Utils.setFonts(mContext,view.findViewById(R.id.heading_text), Utils.FontFamily.OSWALDBOLD);
        Utils.setFonts(mContext,view.findViewById(R.id.subheading), Utils.FontFamily.OPENSANSREGULAR);
    }
}
