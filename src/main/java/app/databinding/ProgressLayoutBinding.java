package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.indiatimes.R;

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

  /**
   * Inflates R.layout.progress_layout; the data binding mapper makes the ProgressLayoutBindingImpl.
   */
  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.progress_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
