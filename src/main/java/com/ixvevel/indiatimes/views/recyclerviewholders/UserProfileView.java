/*
 * Renders the profile header row: the logged-in user's name and picture, read from login
 * preferences, plus a close control and a settings control. Closing saves interests first when the
 * host is UserProfileActivity and then finishes the host; the settings control opens
 * SettingsActivity.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.SettingsActivity;
import com.ixvevel.indiatimes.activities.login.UserProfileActivity;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;

import com.bumptech.glide.Glide;

public class UserProfileView extends BaseRecyclerViewHolder {
    private LoginSharedPreferences mLoginSharedPreferences;
    private ImageView pofile_dp;
    TextView name_tv;
    View cross_button, setting_button;

    public UserProfileView(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup viewGroup) {
        return super.getViewHolder(R.layout.user_profile_view, viewGroup);
    }

    @Override
    public void onItemViewCalled(final View view, int i, Object objectToDraw) {
        // Preferences are read on every bind, so the header reflects the name and picture URL
        // stored at that moment.
        mLoginSharedPreferences = new LoginSharedPreferences(mContext);
        String name = mLoginSharedPreferences.getStringPrefrences("login_user_name");
        pofile_dp = (ImageView) view.findViewById(R.id.dp_imageView);
        name_tv = (TextView) view.findViewById(R.id.profile_name);
        cross_button = view.findViewById(R.id.cross_click_area);
        setting_button = view.findViewById(R.id.setting_click_area);
        name_tv.setText(name);
        String image_url = mLoginSharedPreferences.getStringPrefrences("logged_in_user_url");
        // With no stored URL the image view is left as it is; dontAnimate makes Glide set the
        // picture without a transition.
        if (image_url != null) {
            Glide.with(mContext).load(image_url)
                    .dontAnimate().into(pofile_dp);
        }

        cross_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's context must be an Activity; saveUserInterest runs before finish
                // only for UserProfileActivity, and any other host is just finished.
                Activity activity = (Activity) getContext();
                if (activity instanceof UserProfileActivity) {
                    ((UserProfileActivity) activity).saveUserInterest();
                }
                activity.finish();
            }
        });

        setting_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent setting_intent = new Intent(mContext, SettingsActivity.class);
                // Passes loginActivity as false to SettingsActivity for this entry point.
                setting_intent.putExtra("loginActivity",false);
                mContext.startActivity(setting_intent);
            }
        });
    }


}
