/*
 * Holds the result card of a quiz. It has an image, an HTML heading and description, and three
 * buttons: retake, Facebook and Twitter.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

public final class QuizResultViewHolder extends RecyclerView.ViewHolder {
  public final HtmlTextView answerDesc;
  public final HtmlTextView answerHeading;
  public final TextView facebookButton;
  public final ImageView image;
  public final TextView retakeButton;
  public final View root;
  public final TextView twitterButton;

  public QuizResultViewHolder(View view) {
    super(view);
    // Keeping root lets callers act on the whole card, for example when setting clicks or
    // visibility.
    this.root = view;
    this.image = (ImageView) view.findViewById(R.id.iv_image);
    this.answerHeading = (HtmlTextView) view.findViewById(R.id.tv_answer_heading);
    this.answerDesc = (HtmlTextView) view.findViewById(R.id.tv_answer_desc);
    // The three buttons are TextViews, so the ids must map to TextView instances or subclasses.
    this.retakeButton = (TextView) view.findViewById(R.id.btn_retake);
    this.facebookButton = (TextView) view.findViewById(R.id.btn_facebook);
    this.twitterButton = (TextView) view.findViewById(R.id.btn_twitter);

  }

}
