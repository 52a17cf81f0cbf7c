/*
 * Holds the views of an article card: the author row, the article image and texts, and the action
 * icons. Each view is looked up once in the constructor so that binding code can reuse the fields.
 * Two ConstraintLayout Groups let whole blocks be shown or hidden together.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
  public final TextView articleCategory;
  public final TextView articleHeading;
  public final ImageView articleImage;
  public final TextView articleSummary;
  public final TextView authorDetail;
  public final TextView authorFollow;
  public final ImageView authorImage;
  public final TextView authorName;
  public final ImageView bookmarkIcon;
  public final ImageView cartIcon;
  /**
   * A Group changes the visibility of every view it references at once, so hiding it hides the
   * comment block as a whole.
   */
  public final Group commentGroup;
  public final ImageView commentIcon;
  public final ImageView likeIcon;
  public final ImageView playIcon;
  /**
   * Works like commentGroup, but for the profile-related views.
   */
  public final Group profileGroup;
  public final ImageView shareIcon;
  public final ImageView userImage;

  /**
   * Each cast assumes the inflated layout has a view of that type under the id. A view of the
   * wrong type throws ClassCastException here. An id that is absent makes findViewById return
   * null, and that null is stored in the field.
   */
  public ArticleViewHolder(View view) {
    super(view);
    this.authorImage = (ImageView) view.findViewById(R.id.iv_author);
    this.playIcon = (ImageView) view.findViewById(R.id.iv_play);
    this.articleImage = (ImageView) view.findViewById(R.id.iv_article);
    this.cartIcon = (ImageView) view.findViewById(R.id.iv_cart);
    this.likeIcon = (ImageView) view.findViewById(R.id.iv_like);
    this.commentIcon = (ImageView) view.findViewById(R.id.iv_comment);
    this.bookmarkIcon = (ImageView) view.findViewById(R.id.iv_bookmark);
    this.shareIcon = (ImageView) view.findViewById(R.id.iv_share);
    this.authorName = (TextView) view.findViewById(R.id.tv_author_name);
    this.authorDetail = (TextView) view.findViewById(R.id.tv_author_detail);
    this.authorFollow = (TextView) view.findViewById(R.id.tv_author_follow);
    this.articleCategory = (TextView) view.findViewById(R.id.tv_article_category);
    this.articleHeading = (TextView) view.findViewById(R.id.tv_article_heading);
    this.articleSummary = (TextView) view.findViewById(R.id.tv_article_summary);
    this.profileGroup = (Group) view.findViewById(R.id.profile_group);
    this.commentGroup = (Group) view.findViewById(R.id.comment_group);
    this.userImage = (ImageView) view.findViewById(R.id.iv_user);
    TextView addCommentView = (TextView) view.findViewById(R.id.tv_add_comment);
  }
}
