/*
 * Exposes a layout whose only bound view is its root FrameLayout, with no view model and no
 * observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public FrameLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
