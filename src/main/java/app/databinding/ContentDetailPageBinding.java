/*
 * Declares the typed view fields and the view-model slot for the content detail page layout. A
 * subclass fills the fields from mapped views and implements setViewModel. getViewModel returns
 * whatever mViewModel holds, and inflate builds the binding from fragment_content_detail_page.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ixvevel.indiatimes.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import indiatimes.android.view.customViews.Toolbar;
import indiatimes.android.viewModel.storydetail.ContentDetailPageViewModel;

public abstract class ContentDetailPageBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public ContentDetailPageViewModel mViewModel;

  @NonNull
  public final ErrorDefaultBinding errorView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewModelBinding progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public ContentDetailPageBinding(Object _bindingComponent, View _root,
      ErrorDefaultBinding errorView, CoordinatorLayout coordinatorLayout,
      ViewModelBinding progressView, RecyclerView recyclerView, Toolbar toolbar) {
    // Three local observable fields are reserved. The implementation uses ids 0 to 2 for the
    // progress include, the empty-state LiveData and the error include.
    super(_bindingComponent, _root, 3);
    this.errorView = errorView;
    this.coordinatorLayout = coordinatorLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ContentDetailPageViewModel viewModel);

  @Nullable
  public ContentDetailPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null binding component is passed, so this inflation uses no custom DataBindingComponent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_detail_page, root, attachToRoot, null);
  }
}
