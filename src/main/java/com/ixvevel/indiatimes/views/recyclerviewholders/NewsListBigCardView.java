/*
 * Binds a news item into a big-card row: it sets the headline, share count, thumbnail and
 * media-type badge, and routes taps to a wrap-up activity, a photo gallery activity or a news
 * detail fragment. Each bind in onItemViewCalled looks the child views up again and sets fonts. It
 * then copies the analytics text and screen title from the base state and fills in the data and
 * click handlers. The gallery gets URLs for every photo item in the base collection, while the
 * detail fragment gets the base's filtered news-only list.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.library.basemodels.BusinessObject;
import com.library.managers.ReadManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.DailyWrapUpActivity;
import com.ixvevel.indiatimes.activities.ShowCaseActivity;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.fragments.BottomUpSlidingfragment;
import com.ixvevel.indiatimes.fragments.NewsDetailFragment;
import com.ixvevel.indiatimes.managers.FragmentChanger;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.models.NewsDetailExtraObject;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.views.BigCardImageView;
import com.ixvevel.indiatimes.views.OnReadView;

import java.util.ArrayList;

public class NewsListBigCardView extends BaseRecyclerViewHolder {

    /**
     * These references point at whichever row was bound last, because init reassigns them on every
     * bind.
     */
    private TextView txtTitle, shareCount;
    private BigCardImageView cardImage;
    private ImageView videoIcon, photogalleryIcon;
    private String mAnalyticsText;
    private String screenTitle;
    private View moreOptions;
    private ArrayList<?> mCollection = new ArrayList<Object>();

    public NewsListBigCardView(Context context) {
        super(context);
    }

    private void addOnClickListener(View view, final NewsItems.NewsItem newsItem) {
        if (view != null) {
            // The local copy pins this row's title view, since txtTitle may be reassigned by
            // another row's bind before the click happens.
            final TextView rowTitle = txtTitle;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order of precedence: a non-empty daily wrap id opens the wrap-up screen, a
                    // "photo" template opens the gallery, and anything else opens the news detail
                    // fragment. A null template opens the news detail fragment.
                    if (newsItem.getDailyWrapId() != null && !newsItem.getDailyWrapId().isEmpty()) {
                        Intent intent = new Intent(mContext, DailyWrapUpActivity.class);
                        intent.putExtra("dailyWrapUpId", newsItem.getDailyWrapId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        mContext.startActivity(intent);
                        // Only this branch records the item with ReadManager, while all three
                        // branches run OnReadView on the row's title.
                        ReadManager.getInstance(mContext).addReadItem(newsItem);
                        new OnReadView(rowTitle, mContext).execute();
                    } else if ("photo".equalsIgnoreCase(newsItem.getTemplate())) {
                        // Links come from the whole base collection, not just the tapped item, so
                        // the gallery receives every photo item's URL in list order.
                        ArrayList<String> slideShowLinks = prepareSlideShowLinks(getCollection());
                        Intent intent = new Intent(mContext, ShowCaseActivity.class);
                        intent.putExtra("business_object", newsItem);
                        intent.putExtra("ActionBarName", screenTitle);
                        intent.putExtra("slideShowLinks", slideShowLinks);
                        // A slash is appended to the analytics text handed to the gallery.
                        intent.putExtra("analyticsText", mAnalyticsText + "/");

                        mContext.startActivity(intent);
                        new OnReadView(rowTitle, mContext).execute();
                    } else {
                        NewsDetailFragment detailFragment = new NewsDetailFragment();
                        // The detail fragment receives the base's news-only list, the tapped
                        // item's id and the analytics text.
                        detailFragment.setNewsDetailItems(new NewsDetailExtraObject(getNewsCollection(), null, null, false, newsItem.getId(), mAnalyticsText));
                        FragmentChanger.addFragment(mContext, detailFragment, Constants.currentFragment, "detail_fragment");
                        new OnReadView(rowTitle, mContext).execute();
                    }

                }
            });
        }
    }

    /**
     * Runs on every bind because one instance serves many rows, so these fields end up pointing at
     * the row being bound.
     */
    private void init(View view) {
        cardImage = (BigCardImageView) view.findViewById(R.id.card_image);
        videoIcon = (ImageView) view.findViewById(R.id.video_type_icon);
        photogalleryIcon = (ImageView) view.findViewById(R.id.photo_type_icon);
        txtTitle = (TextView) view.findViewById(R.id.tv_headline);
        shareCount = (TextView) view.findViewById(R.id.tv_share_count);
        moreOptions = view.findViewById(R.id.more_click_area);
    }

    /**
     * Collects gallery URLs for every "photo" item, in list order, so the gallery can page through
     * all of them. Elements that are not NewsItems, or have a null template, are skipped.
     */
    private ArrayList<String> prepareSlideShowLinks(ArrayList<?> mCollection) {
        ArrayList<String> slideShowLinks = new ArrayList<String>();

        for (int i = 0; i < mCollection.size(); i++) {
            Object item = mCollection.get(i);
            if (!(item instanceof NewsItems.NewsItem)) {
                continue;
            }
            NewsItems.NewsItem businessObj = (NewsItems.NewsItem) item;
            if ("photo".equalsIgnoreCase(businessObj.getTemplate())) {
                // An item with a null or empty domain gets a fixed default domain instead.
                String domain = !TextUtils.isEmpty(businessObj.getDomain()) ? businessObj.getDomain() : "t";
                // The item's id replaces the "<msid>" placeholder in the master-feed gallery link.
                String slideShowLinkUrl = MasterFeedManager.getUrl(MasterFeedConstants.photoGalleryLink, "<msid>", businessObj.getId(), domain);
                slideShowLinks.add(slideShowLinkUrl);
            }
        }
        return slideShowLinks;

    }

    /**
     * Applied on each bind because the text views are looked up anew every time.
     */
    private void setFontStyle() {
        Utils.setFonts(mContext, txtTitle, Utils.FontFamily.OSWALDBOLD);
        Utils.setFonts(mContext, shareCount, Utils.FontFamily.OPENSANSREGULAR);
    }

    private void setViewData(final NewsItems.NewsItem businessObject) {
        // Read items get the dimmed colour, and both branches set a colour so a recycled row never
        // keeps the previous state.
        if (ReadManager.getInstance(mContext.getApplicationContext()).isRead(businessObject)) {
            txtTitle.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.newlist_headline_read, null));
        } else {
            txtTitle.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.newslist_headline_color, null));
        }

        if (businessObject.getHeadLine() != null) {
            // From Android N the overload with a mode flag is used, because the one-argument form
            // is deprecated there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtTitle.setText(Html.fromHtml(businessObject.getHeadLine(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                txtTitle.setText(Html.fromHtml(businessObject.getHeadLine()));
            }
        }

        // A share count of "120" shows "120 SHARES", while null or empty hides the label with
        // GONE, taking no space.
        if (businessObject.getShareCount() != null && !businessObject.getShareCount().isEmpty()) {
            shareCount.setVisibility(View.VISIBLE);
            shareCount.setText(businessObject.getShareCount() + " SHARES");
        } else {
            shareCount.setVisibility(View.GONE);
        }

        // Spaces in the built URL are percent-encoded. When there is no image id the previous
        // image is cleared, so a recycled row shows no stale picture.
        if (businessObject.getImageid() != null && !businessObject.getImageid().isEmpty()) {
            // The image id replaces "<photoid>" in the thumbnail URL template.
            String urlImageThumb = MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB, "<photoid>", businessObject.getImageid());
            urlImageThumb = urlImageThumb.replaceAll(" ", "%20");
            cardImage.bindImage(urlImageThumb, ImageView.ScaleType.CENTER_CROP);
        } else {
            Glide.with(cardImage.getContext()).clear(cardImage);
        }

        // The type is matched ignoring case: "video" shows only the play badge, "photo" only the
        // gallery badge, and anything else or null hides both; each branch sets both icons so
        // recycled rows reset.
        if (businessObject.getImageType() != null && businessObject.getImageType().equalsIgnoreCase("video")) {
            videoIcon.setVisibility(View.VISIBLE);
            photogalleryIcon.setVisibility(View.GONE);
        } else if (businessObject.getImageType() != null && businessObject.getImageType().equalsIgnoreCase("photo")) {
            photogalleryIcon.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
        } else {
            videoIcon.setVisibility(View.GONE);
            photogalleryIcon.setVisibility(View.GONE);
        }

        // A tap opens the slide-up fragment with the serialized item; screenTitle is read from the
        // field at tap time, so it holds the value from the most recent bind.
        moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment bottomFragment = new BottomUpSlidingfragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("businessObj", businessObject);
                bundle.putString("screenTitle", screenTitle);
                bottomFragment.setArguments(bundle);
                FragmentChanger.addFragment(mContext, bottomFragment, Constants.currentFragment, "listing_slideup_fragment");

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        return getViewHolder(R.layout.newslist_bigcard, parent);
    }

    /**
     * Lookups and fonts run for any object, but data and click handlers are bound only for
     * NewsItems, so other objects leave the row's earlier content.
     */
    @Override
    public void onItemViewCalled(View view, final int position, Object object) {
        init(view);
        setFontStyle();

        if (object instanceof NewsItems.NewsItem) {
            final NewsItems.NewsItem businessObject = (NewsItems.NewsItem) object;
            populateListItem(businessObject);
            addOnClickListener(view, businessObject);
        }
    }

    /**
     * Copies the analytics text and screen title set by setViewDetails into this class's fields,
     * which the click handlers read, so it must run before any tap.
     */
    public void populateListItem(BusinessObject businessObject) {
        mAnalyticsText = getAnalyticsText();
        screenTitle = getScreenTitle();
        if (businessObject instanceof NewsItems.NewsItem)
            setViewData((NewsItems.NewsItem) businessObject);
    }
}
