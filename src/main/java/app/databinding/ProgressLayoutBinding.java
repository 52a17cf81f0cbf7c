package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the root frame, with no observed local fields.
 */
public abstract class ProgressLayoutBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final FrameLayout rootLayout;

  public ProgressLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  /** For the progress includes whose binding observes fields of their model (ViewModelBinding). */
  protected ProgressLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout rootLayout, int localFieldCount) {
    super(_bindingComponent, _root, localFieldCount);
    this.rootLayout = rootLayout;
  }

  /** Hands the screen's model (a ContentViewModel) to the include; this layout shows nothing of it. */
  public void setViewModel(Object viewModel) {
  }
}
