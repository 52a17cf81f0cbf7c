/*
 * Turns a RecyclerTemplate value into a RecyclerView.ViewHolder for an adapter. The manager keeps
 * only the Context it was built with. Each getViewByTemplate call makes a new view-wrapper object
 * from that Context, passes the parent ViewGroup to the wrapper's getRecyclerViewHolder, and
 * returns whatever holder it builds. Nothing is cached, so every call yields a fresh wrapper and
 * holder, and the choice depends on the template alone.
 */
package com.ixvevel.indiatimes.managers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleBottomSocialView;
import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleHeadlineView;
import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleImageCreditView;
import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleMovieCastView;
import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleRecommendationCard;
import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleRecommendationView;
import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleStoryView;
import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleTopImageView;
import com.ixvevel.indiatimes.views.recyclerviewholders.ArticleTweetView;
import com.ixvevel.indiatimes.views.recyclerviewholders.NewsListBigCardView;
import com.ixvevel.indiatimes.views.recyclerviewholders.NewsListLoadMore;
import com.ixvevel.indiatimes.views.recyclerviewholders.NewsListSmallCardView;
import com.ixvevel.indiatimes.views.recyclerviewholders.UserBookmarkView;
import com.ixvevel.indiatimes.views.recyclerviewholders.UserInterestView;
import com.ixvevel.indiatimes.views.recyclerviewholders.UserProfileView;
import com.ixvevel.indiatimes.views.recyclerviewholders.UserRecommendedStoryView;

public class RecyclerViewManager {
    /**
     * Set once in the constructor and shared by every wrapper this manager creates, so it is held
     * for the manager's whole lifetime.
     */
    private Context mContext;

    /**
     * Every constant below has its own case in getViewByTemplate. A constant added here without a
     * matching case falls through to the small-card default instead of failing. The switch matches
     * by constant, so ordinal order carries no meaning in this class.
     */
    public enum RecyclerTemplate {
        SMALL_CARD, BIG_CARD, LOAD_MORE, DETAIL_TOP_IMAGE, DETAIL_HEADLINE, DETAIL_STORY, DETAIL_FB_COMMENT, RECOMMENDATION, RECOMMENDATION_CARD, USER_PROFILE_VIEW,USER_INTETEST_VIEW,USER_RECOMMONDATION_VIEW, USER_BOOKMARK_VIEW, IMAGE_CREDIT, MOVIE_CAST,TWEET_VIEW
    }

    public RecyclerViewManager(Context context) {
        this.mContext = context;
    }

    /**
     * Picks the wrapper by template and leaves holder creation to it, passing the parent ViewGroup
     * through unchanged. Switching on a null template throws NullPointerException, as Java does
     * for any enum switch. Example: BIG_CARD builds a NewsListBigCardView with mContext and
     * returns that wrapper's holder.
     */
    public RecyclerView.ViewHolder getViewByTemplate(ViewGroup viewgroup, RecyclerTemplate template) {
        switch (template) {
            case SMALL_CARD:
                NewsListSmallCardView smallCardView = new NewsListSmallCardView(mContext);
                return smallCardView.getRecyclerViewHolder(viewgroup);

            case BIG_CARD:
                NewsListBigCardView bigCardView = new NewsListBigCardView(mContext);
                return bigCardView.getRecyclerViewHolder(viewgroup);

            case LOAD_MORE:
                NewsListLoadMore load_more = new NewsListLoadMore(mContext);
                return load_more.getRecyclerViewHolder(viewgroup);

            case DETAIL_HEADLINE:
                ArticleHeadlineView headlineView = new ArticleHeadlineView(mContext);
                return headlineView.getRecyclerViewHolder(viewgroup);

            case DETAIL_STORY:
                ArticleStoryView storyView = new ArticleStoryView(mContext);
                return storyView.getRecyclerViewHolder(viewgroup);

            // DETAIL_FB_COMMENT is served by ArticleBottomSocialView. The constant name and the
            // wrapper name differ, so trace this row by the class.
            case DETAIL_FB_COMMENT:
                ArticleBottomSocialView fbCommentView = new ArticleBottomSocialView(mContext);
                return fbCommentView.getRecyclerViewHolder(viewgroup);

            case RECOMMENDATION:
                ArticleRecommendationView recommendationView = new ArticleRecommendationView(mContext);
                return recommendationView.getRecyclerViewHolder(viewgroup);

            case RECOMMENDATION_CARD:
                ArticleRecommendationCard recommendationCard = new ArticleRecommendationCard(mContext);
                return recommendationCard.getRecyclerViewHolder(viewgroup);

            case DETAIL_TOP_IMAGE:
                ArticleTopImageView topImageView = new ArticleTopImageView(mContext);
                return topImageView.getRecyclerViewHolder(viewgroup);
            case USER_PROFILE_VIEW:
                UserProfileView userProfileView = new UserProfileView(mContext);
                return userProfileView.getRecyclerViewHolder(viewgroup);
            case USER_INTETEST_VIEW:
                UserInterestView userInterestView = new UserInterestView(mContext);
                return userInterestView.getRecyclerViewHolder(viewgroup);
            case USER_BOOKMARK_VIEW:
                UserBookmarkView userBookmarkView = new UserBookmarkView(mContext);
                return userBookmarkView.getRecyclerViewHolder(viewgroup);
            case USER_RECOMMONDATION_VIEW:
                UserRecommendedStoryView userRecommendedStoryView = new UserRecommendedStoryView(mContext);
                return userRecommendedStoryView.getRecyclerViewHolder(viewgroup);
            case IMAGE_CREDIT:
                ArticleImageCreditView articleImageCreditView = new ArticleImageCreditView(mContext);
                return articleImageCreditView.getRecyclerViewHolder(viewgroup);

               case MOVIE_CAST:
               ArticleMovieCastView movieCastView = new ArticleMovieCastView(mContext);
               return movieCastView.getRecyclerViewHolder(viewgroup);

              case TWEET_VIEW:
              ArticleTweetView tweetView = new ArticleTweetView(mContext);
              return tweetView.getRecyclerViewHolder(viewgroup);

            // Reached only by a template that has no case above; with the current constants none
            // reaches it. The small card is the fallback here rather than an exception.
            default:
                NewsListSmallCardView defaultView = new NewsListSmallCardView(mContext);
                return defaultView.getRecyclerViewHolder(viewgroup);

        }
    }


}
