/*
 * Builds the wrap-up's feed url from the DAILY_WRAPUP_URL template, passing the intent's id with
 * the "<msid>" placeholder. It fetches that feed as NewsItems and, once the callback fires, puts a
 * BriefsDetailFragment into R.id.container. The fragment is given the fetched object, its name as
 * the title, and the notification flag taken from the intent.
 */
package com.ixvevel.indiatimes.activities;

import android.os.Bundle;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.fragments.BriefsDetailFragment;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.library.basemodels.BusinessObject;

/**
 * A daily wrap-up (the "dailyWrapUpId" extra): loads its stories and shows them in the briefs
 * pager (BriefsDetailFragment), which finishes this screen when closed.
 */
public class DailyWrapUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_deeplink);
        String url = MasterFeedManager.getUrl(MasterFeedConstants.DAILY_WRAPUP_URL, "<msid>",
                getIntent().getStringExtra("dailyWrapUpId"));
        // The fetch asks for NewsItems, which is why the callback can cast the result to read its
        // name.
        ConstantFunction.getFeedData(this, url, NewsItems.class, false, new ConstantFunction.OnFeedFeteched() {
            @Override
            public void onFeedFetched(BusinessObject businessObject) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BusinessObj", businessObject);
                bundle.putString("title", ((NewsItems) businessObject).getName());
                bundle.putBoolean("isFromNotification", getIntent().getBooleanExtra("isFromNotification", false));
                BriefsDetailFragment fragment = new BriefsDetailFragment();
                fragment.setArguments(bundle);
                // commitAllowingStateLoss lets the swap go through even if the callback arrives
                // after the activity's state was saved, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                        .commitAllowingStateLoss();
            }
        });
    }
}
