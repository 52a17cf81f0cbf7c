/*
 * Binds one news item into a small list card and wires up its taps. Each bind runs in a fixed
 * order: init looks up the views into fields, fonts are applied, and populateListItem caches the
 * analytics text and screen title. setViewData then fills the headline, the subsection, one status
 * line, a type icon and the thumbnail. A tap on the card opens a daily wrap-up screen, a photo
 * showcase fed with gallery links built from the whole collection, or the detail fragment, and
 * each path dims the title through OnReadView. The "more" area opens a bottom sliding fragment for
 * the same item.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.imageloaderlib.CustomImageView;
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
import com.ixvevel.indiatimes.views.OnReadView;

import java.util.ArrayList;
import java.util.Date;

/**
 * The fields hold the views of the row bound most recently, because init overwrites them on every
 * bind. Listeners therefore copy what they need into final locals.
 */
public class NewsListSmallCardView extends BaseRecyclerViewHolder {
    private TextView shareCount;
    private CustomImageView thumbImage;
    private TextView partnerTag;
    private View moreOptions;
    private TextView movieBookNow;
    private TextView movieRating;
    private LinearLayout ratingBar;
    private TextView txtTitle;
    private ImageView videoIcon;
    private ImageView photogalleryIcon;
    private TextView subSection;
    /**
     * Refreshed from getAnalyticsText on each populateListItem. The click handlers read it when
     * the tap happens, not when the row was bound, so a tap uses the value from the latest bind.
     */
    private String mAnalyticsText;
    private ArrayList<?> mCollection = new ArrayList<>();
    private String screenTitle;

    public NewsListSmallCardView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(ViewGroup parent) {
        // Only inflates the newslist_smallcard layout. The row's child views are looked up later,
        // in init.
        return getViewHolder(R.layout.newslist_smallcard, parent);
    }

    @Override
    public void onItemViewCalled(View view, int position, Object object) {
        // init must run before setFontStyle and populateListItem, because both use the view fields
        // it fills. An object that is not a NewsItem still gets fonts applied, but no data and no
        // click listener.
        init(view);
        setFontStyle();
        if (object instanceof NewsItems.NewsItem) {
            NewsItems.NewsItem item = (NewsItems.NewsItem) object;
            populateListItem(item, position);
            addOnClickListener(view, item);
        }
    }

    private void addOnClickListener(View view, final NewsItems.NewsItem item) {

        if (null != view) {
            // Captured now because txtTitle is overwritten when another row is bound. Without this
            // copy, a later tap would dim whichever title was bound last.
            final TextView rowTitle = txtTitle;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Click routing has a fixed priority: a non-empty daily wrap-up id wins over
                    // the "photo" template, and everything else, a null template too, opens the
                    // detail fragment.
                    if (item.getDailyWrapId() != null && !(item.getDailyWrapId().isEmpty())) {
                        Intent intent = new Intent(mContext, DailyWrapUpActivity.class);
                        intent.putExtra("dailyWrapUpId", item.getDailyWrapId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        mContext.startActivity(intent);

                        // mark read
                        ReadManager.getInstance(mContext).addReadItem(item);
                        OnReadView onReadView = new OnReadView(rowTitle, mContext);
                        onReadView.execute();
                    } else if ("photo".equalsIgnoreCase(item.getTemplate())) {
                        // The links come from every photo item in the collection, in list order,
                        // not just from the tapped item.
                        ArrayList<String> slideShowLinks = prepareSlideShowLinks(getCollection());
                        Intent intent = new Intent(mContext, ShowCaseActivity.class);
                        intent.putExtra("business_object", item);
                        intent.putExtra("ActionBarName", screenTitle);
                        intent.putExtra("slideShowLinks", slideShowLinks);
                        // A trailing slash is appended here, so an analytics text of "home" is
                        // sent as "home/".
                        intent.putExtra("analyticsText", mAnalyticsText + '/');
                        mContext.startActivity(intent);

                        OnReadView onReadView = new OnReadView(rowTitle, mContext);
                        onReadView.execute();
                    } else {
                        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
                        // The detail fragment receives the full news collection together with the
                        // tapped item's id and the analytics text.
                        newsDetailFragment.setNewsDetailItems(new NewsDetailExtraObject(getNewsCollection(), null, null, false, item.getId(), mAnalyticsText));
                        FragmentChanger.addFragment(mContext, newsDetailFragment,
                                Constants.currentFragment, "detail_fragment");
                        OnReadView onReadView = new OnReadView(rowTitle, mContext);
                        onReadView.execute();
                    }
                }
            });
        }
    }

    private void init(View view) {
        thumbImage = (CustomImageView) view.findViewById(R.id.feed_icon);
        videoIcon = (ImageView) view.findViewById(R.id.video_type_icon);
        photogalleryIcon = (ImageView) view.findViewById(R.id.photo_type_icon);
        txtTitle = (TextView) view.findViewById(R.id.tv_feed_text_title);
        shareCount = (TextView) view.findViewById(R.id.tv_share_count);
        partnerTag = (TextView) view.findViewById(R.id.partner_tag);
        movieBookNow = (TextView) view.findViewById(R.id.movie_booknow);
        movieRating = (TextView) view.findViewById(R.id.movie_rate_text);
        subSection = (TextView) view.findViewById(R.id.subection_name);
        ratingBar = (LinearLayout) view.findViewById(R.id.ratingbar_layout);
        moreOptions = view.findViewById(R.id.more_click_area);
    }

    public void populateListItem(BusinessObject businessObject, int position) {
        // Both values are cached in fields because the click listeners set up later read them at
        // tap time.
        mAnalyticsText = getAnalyticsText();
        screenTitle = getScreenTitle();
        if (businessObject instanceof NewsItems.NewsItem) {
            setViewData((NewsItems.NewsItem) businessObject, position);
        }
    }

    /**
     * Turns an elapsed time, given in milliseconds as a numeric string, into a coarse label that
     * uses only the largest unit. Worked examples: "90000" is 90 s, which is 0 hours and 1 minute,
     * giving "1 minute". "7200000" gives "2 hours", 30 hours gives "1 day", 100 hours gives "4
     * days", 200 hours gives "1 week", and anything under 60 s gives "Now". A non-numeric string
     * makes Double.valueOf throw NumberFormatException.
     */
    public static String msToTimePeriod(String timeInMilliSeconds) {
        String finaltime = "";
        double dtime = Double.valueOf(timeInMilliSeconds);
        dtime = dtime / 1000;
        dtime = Math.round(dtime);
        long sec = Math.round(dtime);
        // sec is a long, so sec / 3600 is already a truncating integer division. For example, 5399
        // s yields 1 hour.
        long hourValue = Math.round(sec / 3600);
        long minusMinute = Math.round(sec % 3600);
        long minutValue = Math.round(minusMinute / 60);

        // Hours are checked first, so leftover minutes are ignored once at least an hour has
        // passed: 5399 s reads "1 hour", not "1 hour 29 minutes".
        if (hourValue > 0) {
            // hour found
            if (hourValue == 1)
                finaltime = hourValue + " hour";
            else if (hourValue > 1 && hourValue < 24)
                finaltime = hourValue + " hours";
            else if (hourValue >= 24 && hourValue < 48)
                finaltime = Math.round(hourValue / 24) + " day"; // /day found
            else if (hourValue >= 48 && hourValue < 168)
                finaltime = Math.round(hourValue / 24) + " days"; // /day found
            else if (hourValue >= 168)
                finaltime = Math.round(hourValue / 168) + " week";
        } else {
            // minute found
            if (minutValue > 0) {
                if (minutValue == 1)
                    finaltime = Math.round(minutValue) + " minute";
                else
                    finaltime = Math.round(minutValue) + " minutes";
            } else {
                // second found
                finaltime = "Now";
            }
        }

        return finaltime;
    }

    /*
     * Preparing slideShow links
     */
    private ArrayList<String> prepareSlideShowLinks(ArrayList<?> objectArrayList) {

        // NewsItems whose template is not "photo" add nothing, so the result can be shorter than
        // the collection, or empty.
        ArrayList<String> slideShowLinks = new ArrayList<>();
        // Elements that are not NewsItems, or have a null template, are skipped.
        for (int i = 0; i < objectArrayList.size(); i++) {
            if (!(objectArrayList.get(i) instanceof NewsItems.NewsItem)) {
                continue;
            }
            NewsItems.NewsItem item = (NewsItems.NewsItem) objectArrayList.get(i);

            if ("photo".equalsIgnoreCase(item.getTemplate())) {
                String domain;

                if (!TextUtils.isEmpty(item.getDomain())) {
                    domain = item.getDomain();
                } else {
                    // An item without a domain passes "t" as the domain argument to the URL
                    // template.
                    domain = "t";
                }

                // The master-feed gallery template has its "<msid>" placeholder filled with the
                // item id, and the chosen domain is passed along as well.
                String photoGalleryLink = MasterFeedManager.getUrl(MasterFeedConstants.photoGalleryLink, "<msid>", item.getId(), domain);

                slideShowLinks.add(photoGalleryLink);
            }

        }

        return slideShowLinks;
    }

    private void setFontStyle() {
        // Fonts are reapplied on every bind: the title is bold, and the small labels are regular
        // or bold.
        Utils.setFonts(mContext, txtTitle, Utils.FontFamily.OSWALDBOLD);
        Utils.setFonts(mContext, subSection, Utils.FontFamily.OPENSANSREGULAR);
        Utils.setFonts(mContext, partnerTag, Utils.FontFamily.OPENSANSREGULAR);
        Utils.setFonts(mContext, shareCount, Utils.FontFamily.OPENSANSREGULAR);
        Utils.setFonts(mContext, movieRating, Utils.FontFamily.OPENSANSBOLD);
        Utils.setFonts(mContext, movieBookNow, Utils.FontFamily.OPENSANSBOLD);
    }

    /**
     * Shows on the given label how long ago notificationTime, an epoch-millisecond string, was.
     * For example, a tag two hours old shows "2 HOURS AGO", and one less than a minute old shows
     * "JUST NOW". A time in the future hides the label. So does a string that is not a whole
     * number, because Long.parseLong throws NumberFormatException before any text is set.
     */
    private void setTimeData(String notificationTime, TextView shareCount) {
        String timeData = null;
        long currentTimeStamp = new Date().getTime();
        try {
            if (currentTimeStamp >= Long.parseLong(notificationTime)) {

                timeData = msToTimePeriod(String.valueOf(currentTimeStamp - Long.parseLong(notificationTime)));
                if (null != timeData && timeData.isEmpty() == false) {
                    if (timeData.equalsIgnoreCase("NOW")) {
                        //add justnow
                        shareCount.setText("JUST NOW");
                        shareCount.setVisibility(View.VISIBLE);
                    } else {
                        shareCount.setText(timeData.toUpperCase() + " AGO");
                    }

                    shareCount.setVisibility(View.VISIBLE);
                }
            } else {
                //current time is less than notification time
                shareCount.setVisibility(View.GONE);
            }
        } catch (NumberFormatException numberFormatException) {
            shareCount.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility is reset at the top for the movie views only. The subSection label is hidden when
     * the item has no subsection name.
     */
    private void setViewData(final NewsItems.NewsItem item, int position) {
        ratingBar.setVisibility(View.GONE);
        movieRating.setVisibility(View.GONE);
        movieBookNow.setVisibility(View.GONE);

        // The colour is set in both cases, so a recycled row never keeps the previous item's read
        // or unread colour.
        if (ReadManager.getInstance(mContext.getApplicationContext()).isRead(item)) {
            txtTitle.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.newlist_headline_read, null));
        } else {
            txtTitle.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.newslist_headline_color, null));
        }

        // The headline is parsed as HTML, so entities and tags from the feed render as styled
        // text. A null headline leaves the previous row's text in place.
        if (item.getHeadLine() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtTitle.setText(Html.fromHtml(item.getHeadLine(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                txtTitle.setText(Html.fromHtml(item.getHeadLine()));
            }
        }

        if (item.getSubSectionName() != null && !(item.getSubSectionName().isEmpty())) {
            subSection.setText(item.getSubSectionName().toUpperCase());
            subSection.setVisibility(View.VISIBLE);
        } else {
            subSection.setVisibility(View.GONE);
        }

        // Only one status line is shown, chosen in this order: a movie with a rating, then the
        // partner, then the notification time, then the share count. If none applies, all of them
        // are hidden.
        if ((item.getImageType() != null) && (item.getImageType().equalsIgnoreCase("movie")) && (item.getMovieRating() != null && !(item.getMovieRating().isEmpty()))) {
            shareCount.setVisibility(View.GONE);
            partnerTag.setVisibility(View.GONE);

            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // The old stars are cleared first because the layout is reused across binds. Otherwise
            // stars from earlier items would pile up.
            ratingBar.removeAllViews();

            try {
                // The rating is scaled to tenths. "3.5" becomes 35: 3 filled stars, then the
                // remainder of 5 adds one half star, then 5 - 4 = 1 blank star. "4.2" becomes 42:
                // 4 filled stars, no half star for a remainder of 2, and 1 blank star. Only a
                // remainder of exactly 5 draws a half star, so "3.7" shows 3 filled and 2 blank.
                int newRating = (int) (Float.parseFloat(item.getMovieRating()) * 10);
                int zeroRating = newRating % 10;
                int oneRating = newRating / 10;

                int k = 0;
                for (int i = 0; i < oneRating; i++) {
                    View settingsItemView = layoutInflater.inflate(R.layout.star_image, null);
                    ImageView imageView = (ImageView) settingsItemView.findViewById(R.id.stars);
                    imageView.setBackgroundResource(R.drawable.star_filled);
                    ratingBar.addView(settingsItemView);
                    k++;
                }
                if (zeroRating == 5) {
                    View settingsItemView = layoutInflater.inflate(R.layout.star_image, null);
                    ImageView imageView = (ImageView) settingsItemView.findViewById(R.id.stars);
                    imageView.setBackgroundResource(R.drawable.star_half_filled);
                    ratingBar.addView(settingsItemView);
                    k++;
                }
                int l = 5 - k;
                for (int j = 0; j < l; j++) {
                    View settingsItemView = layoutInflater.inflate(R.layout.star_image, null);
                    ImageView imageView = (ImageView) settingsItemView.findViewById(R.id.stars);
                    imageView.setBackgroundResource(R.drawable.star_blank);
                    ratingBar.addView(settingsItemView);
                }
                ratingBar.setVisibility(View.VISIBLE);
                movieRating.setText(item.getMovieRating());
                movieRating.setVisibility(View.VISIBLE);

            } catch (NumberFormatException e) {
                //no action
            }

            // The book-now button depends only on the link. It can appear even when the rating
            // failed to parse and the stars and rating text stayed hidden.
            if (item.getBooknow_link() != null && !item.getBooknow_link().isEmpty()) {
                movieBookNow.setVisibility(View.VISIBLE);
                movieBookNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the booking link with ACTION_VIEW, which lets the system choose a
                        // handler such as a browser.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(item.getBooknow_link()));
                        mContext.startActivity(intent);
                    }
                });
            }
        } else if (item.getPartner() != null && !item.getPartner().isEmpty()) {
            partnerTag.setVisibility(View.VISIBLE);
            shareCount.setVisibility(View.GONE);
            partnerTag.setText(item.getPartner());
        } else if (item.getNotificationTag() != null && (!item.getNotificationTag().isEmpty())) {
            // The label is made visible before setTimeData runs, and that call may hide it again
            // for a future or malformed time.
            shareCount.setVisibility(View.VISIBLE);
            partnerTag.setVisibility(View.GONE);
            setTimeData(item.getNotificationTag(), shareCount);
        } else if (item.getShareCount() != null && !item.getShareCount().isEmpty()) {
            shareCount.setVisibility(View.VISIBLE);
            partnerTag.setVisibility(View.GONE);
            // The share count string is shown as given, not parsed; for example, "120" displays as
            // "120 SHARES".
            shareCount.setText(item.getShareCount() + " SHARES");
        } else {
            partnerTag.setVisibility(View.GONE);
            shareCount.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            movieBookNow.setVisibility(View.GONE);
            movieRating.setVisibility(View.GONE);
        }

        // The image type selects at most one overlay icon. "movie" or any other type shows neither
        // icon.
        if (item.getImageType() != null && item.getImageType().equalsIgnoreCase("video")) {
            videoIcon.setVisibility(View.VISIBLE);
            photogalleryIcon.setVisibility(View.GONE);
        } else if (item.getImageType() != null && item.getImageType().equalsIgnoreCase("photo")) {
            photogalleryIcon.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
        } else {
            videoIcon.setVisibility(View.GONE);
            photogalleryIcon.setVisibility(View.GONE);
        }

        if (item.getImageid() != null && !item.getImageid().isEmpty()) {
            String photoUrl = MasterFeedManager.getUrl(MasterFeedConstants.URL_THUMB, "<photoid>", item.getImageid());
            // Spaces are encoded as %20 so the image URL is valid. An item without an image id
            // clears the previously bound image.
            thumbImage.bindImage(photoUrl.replaceAll(" ", "%20"), ImageView.ScaleType.CENTER_CROP);
        } else {
            Glide.with(thumbImage.getContext()).clear(thumbImage);
        }

        // The listener is replaced on every bind, so it always carries this row's item.
        // screenTitle, however, is read from the field at tap time.
        moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomUpSlidingfragment bottomUpSlidingfragment = new BottomUpSlidingfragment();
                Bundle bundle = new Bundle();
                // The fragment gets the item as a serializable under "businessObj" and the screen
                // title under "screenTitle".
                bundle.putSerializable("businessObj", item);
                bundle.putString("screenTitle", screenTitle);
                bottomUpSlidingfragment.setArguments(bundle);

                FragmentChanger.addFragment(mContext, bottomUpSlidingfragment,
                        Constants.currentFragment, "listing_slideup_fragment");
            }
        });
    }
}
