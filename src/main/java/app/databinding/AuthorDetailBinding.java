/*
 * Declares the view handles and the view model slot for the author detail screen, and leaves the
 * binding work to a subclass that implements setViewModel. The subclass passes in views it has
 * already located, and the constructor stores each one in a final field so callers can reach it
 * without a lookup. The nested progress and error includes arrive as their own bindings, not as
 * plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import indiatimes.android.view.customViews.HtmlTextView;
import indiatimes.android.view.customViews.Toolbar;
import indiatimes.android.viewModel.author.AuthorDetailViewModel;

public abstract class AuthorDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CoordinatorLayout rootLayout;

  public final ErrorDefaultBinding errorLayout;

  public final ViewModelBinding progressLayout;

  public final CircleImageView authorImage;

  public final View separator;

  public final AppCompatTextView nameText;

  public final TabLayout tabLayout;

  public final HtmlTextView authorDetailText;

  public final TextView descriptionText;

  public final TextView storyCountText;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * This class never assigns it; the subclass sets it in setViewModel, and it stays null until
   * that call.
   */
  public AuthorDetailViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments are matched by position, and their order differs from the field order above, so a
   * caller must put each view in the slot for its own type and role.
   */
  public AuthorDetailBinding(Object _bindingComponent, View _root,
      CoordinatorLayout rootLayout, ErrorDefaultBinding errorLayout,
      CircleImageView authorImage, ViewModelBinding progressLayout, View separator,
      TabLayout tabLayout, Toolbar toolbar, HtmlTextView authorDetailText, TextView descriptionText,
      AppCompatTextView nameText, TextView storyCountText, ViewPager2 viewPager) {
    // The 2 is the number of observable local fields the base class tracks; the subclass uses ids
    // 0 and 1 for the progress and error includes.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.errorLayout = errorLayout;
    this.authorImage = authorImage;
    this.progressLayout = progressLayout;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.authorDetailText = authorDetailText;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.storyCountText = storyCountText;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(AuthorDetailViewModel viewModel);
}
