/*
 * Finds the question's views once per holder; root is the same view as itemView. The options
 * RecyclerView gets no adapter or layout manager here, so the binder must supply both before any
 * option can show.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

/**
 * One quiz question of a story: its text, an optional picture and the grid of its options.
 */
public final class QuizQuestionViewHolder extends RecyclerView.ViewHolder {
  public final View root;
  public final HtmlTextView questionText;
  public final ImageView image;
  public final RecyclerView optionsList;

  public QuizQuestionViewHolder(View view) {
    super(view);
    this.root = view;
    this.questionText = (HtmlTextView) view.findViewById(R.id.tv_question);
    this.image = (ImageView) view.findViewById(R.id.iv_image);
    this.optionsList = (RecyclerView) view.findViewById(R.id.rv_options);
  }
}
