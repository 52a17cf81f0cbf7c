/*
 * Binds the article header: the subsection in upper case, the headline rendered from HTML, and an
 * author/dateline line. When the story is flagged as a movie review, it also fills a certificate,
 * rating stars, language and up to three genre labels. initMovieReviewUI must run before
 * setMovieRating, because it stores the movie widgets in fields that setMovieRating then writes
 * to. Each movie section is made visible only when its value is present and non-empty.
 */
package com.ixvevel.indiatimes.views.recyclerviewholders;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.models.StoryFeedItems;
import com.ixvevel.indiatimes.util.Utils;

public class ArticleHeadlineView extends BaseRecyclerViewHolder {

    private RelativeLayout shareContainer;
    private RelativeLayout movieRatingContainer;
    private LinearLayout ratingStars;
    private TextView tvMovieRating;
    private TextView tvMovieLanguage;
    private TextView tvMovieCertificate;
    private RelativeLayout movieCategoryContainer;
    private TextView tvMovieCategory1;
    private TextView tvMovieCategory2;
    private TextView tvMovieCategory3;
    public ArticleHeadlineView(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder getRecyclerViewHolder(
            ViewGroup parent) {
        return getViewHolder(R.layout.newsdetail_headline_view, parent);
    }

    @Override
    public void onItemViewCalled(View itemView, int position,
                                 Object object) {
        TextView subSec = (TextView) itemView.findViewById(R.id.tv_subsec);
        TextView headline = (TextView) itemView.findViewById(R.id.tv_headline);
        TextView tv_aurthor = (TextView) itemView
                .findViewById(R.id.tv_aurthor);
        Utils.setFonts(mContext, headline, Utils.FontFamily.OSWALDBOLD);
        Utils.setFonts(mContext, subSec, Utils.FontFamily.OPENSANSBOLD);
        Utils.setFonts(mContext, tv_aurthor, Utils.FontFamily.OPENSANSREGULAR);

        StoryFeedItems.StoryFeedItem mStoryFeedItem = (StoryFeedItems.StoryFeedItem) object;
        if(mStoryFeedItem != null && mStoryFeedItem.getSubSection() != null){
            // API 24 and later use the mode-taking fromHtml; older releases use the
            // single-argument form. The result is turned into a plain string so it can be
            // upper-cased, which drops any formatting spans.
            if (Build.VERSION.SDK_INT >= 24) {
                subSec.setText(Html.fromHtml(mStoryFeedItem.getSubSection(), Html.FROM_HTML_MODE_LEGACY).toString().toUpperCase());
            } else {
                subSec.setText(Html.fromHtml(mStoryFeedItem.getSubSection()).toString().toUpperCase());
            }
        }

        if (mStoryFeedItem != null && mStoryFeedItem.getHeadline() != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                headline.setText(Html.fromHtml(mStoryFeedItem.getHeadline(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                headline.setText(Html.fromHtml(mStoryFeedItem.getHeadline()));
            }
        }

        // Author with dateline renders as bold "AUTHOR | DATELINE". Author alone is plain upper
        // case, and dateline alone is upper-cased and parsed as HTML. With neither, the text is
        // left as it was.
        if (mStoryFeedItem != null && mStoryFeedItem.getAurhorName() != null && !mStoryFeedItem.getAurhorName().isEmpty()) {
            if (mStoryFeedItem.getDateLine() != null && !mStoryFeedItem.getDateLine().isEmpty()) {
                tv_aurthor.setText(Html.fromHtml("<b>" + mStoryFeedItem.getAurhorName().toUpperCase() + "</b> | " + mStoryFeedItem.getDateLine().toUpperCase()));
            } else {
                tv_aurthor.setText(mStoryFeedItem.getAurhorName().toUpperCase());
            }
        } else if (mStoryFeedItem != null && mStoryFeedItem.getDateLine() != null && !mStoryFeedItem.getDateLine().isEmpty()) {
            tv_aurthor.setText(Html.fromHtml(mStoryFeedItem.getDateLine().toUpperCase()));
        }

        // The review flag is a string compared to "true" ignoring case, so "TRUE" also counts.
        if (mStoryFeedItem != null && mStoryFeedItem.getIsMovieReview() != null
                && mStoryFeedItem.getIsMovieReview().equalsIgnoreCase("true")) {
            initMovieReviewUI(itemView);
            setMovieRating(mStoryFeedItem);
        }
    }

    /**
     * Stores the movie widgets of the row being bound in fields, for setMovieRating to use.
     */
    private void initMovieReviewUI(View view) {
        movieCategoryContainer = (RelativeLayout) view.findViewById(R.id.movie_category_container);
        movieRatingContainer = (RelativeLayout) view.findViewById(R.id.movie_rating_container);
        ratingStars = (LinearLayout) view.findViewById(R.id.rating_bar);
        tvMovieRating = (TextView) view.findViewById(R.id.movie_rating);
        tvMovieLanguage = (TextView) view.findViewById(R.id.movie_language);
        tvMovieCertificate = (TextView) view.findViewById(R.id.movie_certificate);
        tvMovieCategory1 = (TextView) view.findViewById(R.id.category1);
        tvMovieCategory2 = (TextView) view.findViewById(R.id.category2);
        tvMovieCategory3 = (TextView) view.findViewById(R.id.category3);
    }

    /**
     * Each section is handled separately, so a review with only a language shows just the rating
     * container with the language.
     */
    private void setMovieRating(StoryFeedItems.StoryFeedItem mStoryFeedItem){

        if (mStoryFeedItem.getMovieCategory() != null && !mStoryFeedItem.getMovieCategory().isEmpty()) {
            Utils.setFonts(mContext, tvMovieCertificate, Utils.FontFamily.OPENSANSLIGHT);
            movieRatingContainer.setVisibility(View.VISIBLE);
            tvMovieCertificate.setText(mStoryFeedItem.getMovieCategory().toUpperCase());
            tvMovieCertificate.setVisibility(View.VISIBLE);
        }

        if (mStoryFeedItem.getMovieRating() != null && !mStoryFeedItem.getMovieRating().isEmpty()) {
            movieRatingContainer.setVisibility(View.VISIBLE);
            tvMovieRating.setText(mStoryFeedItem.getMovieRating());
            tvMovieRating.setVisibility(View.VISIBLE);

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View viewConfig;
            ImageView star;
            int blankStar, halfStar, filled, rating_number;
            blankStar = 0;
            halfStar = 0;
            filled = 0;
            // Existing stars are cleared first, so rebinding a recycled row does not pile up
            // stars.
            ratingStars.removeAllViews();
            float fRating = 0;
            int i = 0;
            // The rating is scaled by 10 and truncated. The tens digit is the number of filled
            // stars, and a units digit of exactly 5 adds one half star. Blank stars fill the row
            // up to five. For example, "3.5" gives 35, which is 3 filled, 1 half and 1 blank,
            // while "3.7" gives 37, which is 3 filled, no half and 2 blank. A rating above 5 makes
            // blankStar negative, so no blanks are added. If parsing fails, the row is left empty
            // while the rating text stays shown.
            try {
                fRating = Float.parseFloat(mStoryFeedItem.getMovieRating());
                fRating = fRating * 10;
                rating_number = (int) fRating;
                filled = rating_number / 10;
                if (rating_number % 10 == 5) {
                    halfStar = 1;
                } else {
                    halfStar = 0;
                }
                for (int j = 0; j < filled; j++) {
                    i++;
                    viewConfig = inflater.inflate(R.layout.star_image, null);
                    star = (ImageView) viewConfig.findViewById(R.id.stars);
                    star.setBackgroundResource(R.drawable.star_filled);
                    ratingStars.addView(viewConfig);
                }
                if (halfStar == 1) {
                    i++;
                    viewConfig = inflater.inflate(R.layout.star_image, null);
                    star = (ImageView) viewConfig.findViewById(R.id.stars);
                    star.setBackgroundResource(R.drawable.star_half_filled);
                    ratingStars.addView(viewConfig);
                }
                blankStar = 5 - i;
                for (int j = 0; j < blankStar; j++) {
                    viewConfig = inflater.inflate(R.layout.star_image, null);
                    star = (ImageView) viewConfig.findViewById(R.id.stars);
                    star.setBackgroundResource(R.drawable.star_blank);
                    ratingStars.addView(viewConfig);
                }
            } catch (Exception e) {
            }
        }

        if (mStoryFeedItem.getMovieLanguage() != null && !mStoryFeedItem.getMovieLanguage().isEmpty()) {
            Utils.setFonts(mContext, tvMovieLanguage, Utils.FontFamily.OPENSANSLIGHT);
            movieRatingContainer.setVisibility(View.VISIBLE);
            tvMovieLanguage.setText(mStoryFeedItem.getMovieLanguage().toUpperCase());
            tvMovieLanguage.setVisibility(View.VISIBLE);
        }
        if (mStoryFeedItem.getMovieGenre() != null && !mStoryFeedItem.getMovieGenre().isEmpty()) {
            movieCategoryContainer.setVisibility(View.VISIBLE);
            // The genre string is split on commas, and only the first three pieces are shown. The
            // pieces are not trimmed, so "Drama, Comedy" gives "DRAMA" and " COMEDY".
            String[] separated = mStoryFeedItem.getMovieGenre().split(",");
            for (int i = 0; i < separated.length; i++) {
                if (i == 0) {
                    tvMovieCategory1.setText(separated[0].toUpperCase());
                    tvMovieCategory1.setVisibility(View.VISIBLE);
                    Utils.setFonts(mContext, tvMovieCategory1, Utils.FontFamily.OPENSANSLIGHT);
                } else if (i == 1) {
                    tvMovieCategory2.setText(separated[1].toUpperCase());
                    tvMovieCategory2.setVisibility(View.VISIBLE);
                    Utils.setFonts(mContext, tvMovieCategory2, Utils.FontFamily.OPENSANSLIGHT);
                } else if (i == 2) {
                    tvMovieCategory3.setText(separated[2].toUpperCase());
                    tvMovieCategory3.setVisibility(View.VISIBLE);
                    Utils.setFonts(mContext, tvMovieCategory3, Utils.FontFamily.OPENSANSLIGHT);
                }
            }
        }

    }
}
