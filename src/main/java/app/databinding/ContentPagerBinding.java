/*
 * Holds the single ViewPager2 of a pager layout for a subclass to supply. It reserves no observed
 * local fields and declares no view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ContentPagerBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final ViewPager2 viewPager;

  public ContentPagerBinding(Object _bindingComponent, View _root,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.viewPager = viewPager;
  }
}
