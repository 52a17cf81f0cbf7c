/*
 * Builds the gallery feed url from the passed story's id and domain, then fetches it
 * asynchronously through ConstantFunction.getFeedData. The pager gets its page count only once the
 * feed arrives. After that it creates one ShowCaseItemView per page on demand and passes each view
 * the 1-based position, the total and the story id.
 */
package com.ixvevel.indiatimes.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.models.ShowCaseItems;
import com.ixvevel.indiatimes.views.ShowCaseItemView;
import com.library.basemodels.BusinessObject;
import com.library.controls.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A photo gallery: loads the gallery of the "business_object" extra and pages through its photos
 * (ShowCaseItemView), counting each photo seen under the "analyticsText" extra.
 */
public class ShowCaseActivity extends BaseActivity {

    /**
     * Read once in onCreate; setGtmCall puts it in front of every photo's screen name.
     */
    private String analyticsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_show_case);
        setTitle(getIntent().getStringExtra("ActionBarName"));
        analyticsText = getIntent().getStringExtra("analyticsText");
        final NewsItems.NewsItem item = (NewsItems.NewsItem) getIntent().getSerializableExtra("business_object");
        // Only whether a "scheme" extra is present matters, not its value; the result is passed to
        // every page view as isFromDeeplink.
        final boolean isFromDeeplink = getIntent().getStringExtra("scheme") != null;
        final CustomViewPager pager = findViewById(R.id.view_pager);
        // Replaces the <msid> place holder of photoGalleryLink with the story id and passes the
        // story's domain along with it.
        String url = MasterFeedManager.getUrl(MasterFeedConstants.photoGalleryLink, "<msid>", item.getId(), item.getDomain());
        ConstantFunction.getFeedData(this, url, ShowCaseItems.class, false, new ConstantFunction.OnFeedFeteched() {
            @Override
            public void onFeedFetched(BusinessObject businessObject) {
                final ArrayList<ShowCaseItems.ShowCaseItem> photos = ((ShowCaseItems) businessObject).getArrListShowCaseItems();
                // A feed without a photo list returns before setAdapterParams, so the pager gets
                // no adapter and shows nothing.
                if (photos == null) {
                    return;
                }
                pager.setAdapterParams(photos.size(), new CustomViewPager.OnGetViewCalledListner() {
                    @Override
                    public View onGetViewCalled(int position, ViewGroup parent) {
                        // Holds the 1-based position and the total; for example, the third of 12
                        // photos (position 2) gives [3, 12].
                        ArrayList<Integer> counter = new ArrayList<Integer>(Arrays.asList(position + 1, photos.size()));
                        return new ShowCaseItemView(ShowCaseActivity.this, position, counter, item.getId(), isFromDeeplink)
                                .getPopulatedView(null, parent, photos.get(position));
                    }
                });
            }
        });
    }

    /** Counts the photo at position as seen. */
    public void setGtmCall(int position) {
        // position is 0-based, so the first photo is reported as analyticsText followed by
        // "Photo/1".
        ConstantFunction.updateGAScreenView(analyticsText + "Photo/" + (position + 1));
    }
}
