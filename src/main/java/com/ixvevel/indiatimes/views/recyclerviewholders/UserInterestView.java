/*
 * Shows a grid of up to six interests fetched for the logged-in user and lets the user tick or
 * untick them. Each bind of the row posts the user id stored under login_userId; a parsed response
 * replaces mInterestList, and the first one builds the grid adapter while later ones only ask it
 * to redraw. Each cell's checked state is read from and written back to the shared map returned by
 * ConstantFunction.getUserInterest(), keyed by interest id, which outlives this holder. The done
 * button opens the recommendation screen and finishes the host activity.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.login.UserRecommendationActivity;
import com.ixvevel.indiatimes.adapter.ExploreMenuGridAdapter;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.helpers.AdapterInterfaces;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.login.InterestsBean;
import com.ixvevel.indiatimes.models.login.UserInterestsResponse;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.util.volley.VolleyNetworkCall;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserInterestView extends BaseRecyclerViewHolder {

    Button done;
    /**
     * mInterestList holds the InterestsBean objects of the last parsed response, in grid order;
     * cells and click handlers look items up in it by position.
     */
    private ArrayList<Object> mInterestList, selectedItemarray;
    private GridView mInterestGrid;
    private ExploreMenuGridAdapter mAdapter;
    private VolleyNetworkCall mVolleyNetworkCall;
    private LoginSharedPreferences mLoginSharedPreferences;
    /**
     * Overwritten with the item of each cell as that cell is bound, so it refers to the last bound
     * cell; click handlers get their own item through the view tag instead.
     */
    private InterestsBean interestBean;

    public UserInterestView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup viewGroup) {
        return super.getViewHolder(R.layout.user_interest_grid_view, viewGroup);
    }

    @Override
    public void onItemViewCalled(final View convertView, int position, Object objectToDraw) {
        Utils.setFonts(mContext, convertView.findViewById(R.id.text), Utils.FontFamily.OSWALDBOLD);

        mVolleyNetworkCall = VolleyNetworkCall.getInstance(mContext);
        mLoginSharedPreferences = new LoginSharedPreferences(mContext);

        mInterestGrid = (GridView) convertView.findViewById(R.id.interest_gridview);
        done = (Button) convertView.findViewById(R.id.done_button1);

        // Opens UserRecommendationActivity with giveitatry false and userinterest true, then
        // finishes the current screen; the cast requires the holder's context to be an Activity.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent recommdintent = new Intent(mContext, UserRecommendationActivity.class);
                recommdintent.putExtra("giveitatry", false);
                recommdintent.putExtra("userinterest", true);
                mContext.startActivity(recommdintent);
                ((Activity) getContext()).finish();
            }
        });
        // request for USERS INTEREST
        setUserInterests(mLoginSharedPreferences.getStringPrefrences("login_userId"));
    }

    private void setUserInterests(String userid) {
        // The list is created only once; later responses refill the same object, which the grid's
        // view callback reads by position.
        if (mInterestList == null) {
            mInterestList = new ArrayList<Object>();
        }
        // add request
        final String URL = MasterFeedConstants.GET_INTEREST_URL;
        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        mVolleyNetworkCall.callPost(URL, params, new VolleyNetworkCall.VolleyListener() {

            @Override
            public void onErrorResponse(VolleyError VolleyError) {
            }

            @Override
            public void onResponse(String s) {
                // A null, empty or malformed body is ignored, so the grid keeps what it showed
                // before.
                UserInterestsResponse userInterestsResponse;
                try {
                    userInterestsResponse = new Gson().fromJson(s, UserInterestsResponse.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (userInterestsResponse == null || userInterestsResponse.getInterests() == null) {
                    return;
                }
                // Clearing before adding makes a repeated response replace the items instead of
                // appending to them: two responses of 8 interests leave 8, not 16.
                mInterestList.clear();
                mInterestList.addAll(userInterestsResponse.getInterests());
                // populate the gridView
                if (mAdapter == null) {
                    populateGridData();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Builds the grid adapter over at most the first six interests and attaches it to
     * mInterestGrid.
     */
    private void populateGridData() {
        int itemsSize = 6;
        selectedItemarray = new ArrayList<Object>();
        // Caps the cell count at six: 10 interests give 6 cells, 4 give 4, and an empty list gives
        // 0.
        itemsSize = mInterestList.size() < itemsSize ? mInterestList.size() : itemsSize;

        mAdapter = new ExploreMenuGridAdapter(itemsSize, new AdapterInterfaces.OnViewCalledListener() {

            @Override
            public View onGetOnViewCalled(final int position, View convertView, ViewGroup parent) {
                interestBean = (InterestsBean) mInterestList.get(position);

                final View view = LayoutInflater.from(mContext).inflate(R.layout.interest_selection_grid, parent, false);
                final ImageView horizontalgrid_imgView = (ImageView) view.findViewById(R.id.grid_container);
                final CheckBox isSelectedCheckBox = (CheckBox) view.findViewById(R.id.selection_img);

                Glide.with(mContext).load(MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB, "<photoid>", interestBean.getImage_path())).into(horizontalgrid_imgView);
                ((TextView) view.findViewById(R.id.selection_text)).setText(interestBean.getInterest_name());
                Utils.setFonts(mContext, view, Utils.FontFamily.OSWALDBOLD);
                // A value already in the shared map wins over the server's saved flag, so choices
                // made earlier survive a rebind or a new response; only when the id is absent does
                // isSaved seed it. Either branch writes the value back, so after binding every
                // shown id has an entry.
                if (ConstantFunction.getUserInterest().get(((InterestsBean) mInterestList.get(position)).getId()) == null) {
                    if (interestBean.isSaved()) {
                        appendUserInterest(((InterestsBean) mInterestList.get(position)).getId(), true);
                        isSelectedCheckBox.setChecked(true);
                    } else {
                        appendUserInterest(((InterestsBean) mInterestList.get(position)).getId(), false);
                        isSelectedCheckBox.setChecked(false);
                    }
                } else {
                    if (ConstantFunction.getUserInterest().get(((InterestsBean) mInterestList.get(position)).getId())) {
                        appendUserInterest(((InterestsBean) mInterestList.get(position)).getId(), true);
                        isSelectedCheckBox.setChecked(true);
                    } else {
                        appendUserInterest(((InterestsBean) mInterestList.get(position)).getId(), false);
                        isSelectedCheckBox.setChecked(false);
                    }
                }

                // The position stored on the cell lets the click handler find its own item instead
                // of relying on the shared interestBean field.
                view.setTag(position);

                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int i = (int) v.getTag();
                        InterestsBean interestBean = (InterestsBean) mInterestList.get(i);
                        CheckBox isSelectedCheckBox = (CheckBox) v
                                .findViewById(R.id.selection_img);
                        // A tap flips the check box and keeps the bean's saved flag and the shared
                        // map in step with it, so a later rebind shows the same state.
                        if (isSelectedCheckBox.isChecked()) {
                            isSelectedCheckBox.setChecked(false);
                            interestBean.setSaved(false);
                            appendUserInterest(interestBean.getId(), false);
                        } else {
                            isSelectedCheckBox.setChecked(true);
                            interestBean.setSaved(true);
                            appendUserInterest(interestBean.getId(), true);
                        }
                    }
                });
                Utils.setFonts(mContext, view.findViewById(R.id.selection_text), Utils.FontFamily.OSWALDBOLD);
                return view;
            }

        });

        mInterestGrid.setAdapter(mAdapter);
    }

    /**
     * Callers pass an interest id here. Any existing entry for that id is removed before the new
     * value is appended, so the map ends with one entry per id holding the latest value.
     */
    private void appendUserInterest(int position, boolean doContain) {
        if (ConstantFunction.getUserInterest().get(position) != null)
            ConstantFunction.getUserInterest().remove(position);
        ConstantFunction.getUserInterest().append(position, doContain);
    }

}
