/*
 * Declares the views of a see-all category layout: a back button, a title, a save text, a divider,
 * a recycler view and an included progress bar binding. It also holds the SeeAllCategoryViewModel
 * slot, and setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import indiatimes.android.viewModel.category.SeeAllCategoryViewModel;

public abstract class SeeAllCategoryBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ProgressBarBinding progressInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView saveText;

  /**
   * Stays null until setViewModel stores a model.
   */
  public SeeAllCategoryViewModel mViewModel;

  public SeeAllCategoryBinding(Object _bindingComponent, View _root,
      ImageView backButton, ProgressBarBinding progressInclude, RecyclerView recyclerView,
      View divider, TextView titleText, TextView saveText) {
    // One local observable field is reserved, which the implementation uses for the progress
    // include.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.progressInclude = progressInclude;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.titleText = titleText;
    this.saveText = saveText;
  }

  public abstract void setViewModel(@Nullable SeeAllCategoryViewModel viewModel);
}
