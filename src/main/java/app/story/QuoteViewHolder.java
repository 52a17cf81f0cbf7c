/*
 * Binds one quote item: the quote text in double quotes, the author prefixed with "~ ", and extra
 * colors for type 1.
 */
package app.story;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import app.util.ui.CommonUtilsKt;
import utils.QuoteData;

import app.databinding.AuthorQuoteItemBinding;

public final class QuoteViewHolder extends RecyclerView.ViewHolder {
  public final AuthorQuoteItemBinding binding;

  public QuoteViewHolder(AuthorQuoteItemBinding binding) {
    super(binding.rootLayout);
    this.binding = binding;
  }

  @SuppressLint({"SetTextI18n"})
  public final void bind(QuoteData data) {
    // Char plus String concatenates, so text Be kind becomes "Be kind" with its quote marks. A
    // null text shows as the word null.
    this.binding.quoteText.setText('\"' + data.text + '\"');
    this.binding.authorNameText.setText("~ " + data.author);
    // Only type 1 sets colors. Any other type leaves the colors the views already have.
    if (data.type == 1) {
      this.binding.quoteText.setTextColor(CommonUtilsKt.getColorCompat(R.color.video_quotes_text));
      this.binding.authorNameText.setTextColor(CommonUtilsKt.getColorCompat(R.color.video_quotes_text));
      this.binding.contentLayout.setBackgroundColor(CommonUtilsKt.getColorCompat(R.color.video_screen_background));
    }
  }
}
