/*
 * Holds direct references to the recycler view and toolbar of a layout with a ConstraintLayout
 * root. It has no binding logic, no dirty flags and no view model.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import indiatimes.android.view.customViews.Toolbar;

public final class ToolbarRecyclerViews {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarRecyclerViews(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
