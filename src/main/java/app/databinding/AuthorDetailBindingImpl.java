/*
 * Binds the author detail layout. It maps the inflated view tree to slots, keeps the progress and
 * error includes as child bindings, and forwards the author view model into both. setViewModel,
 * invalidateAll and change reports from the children set dirty bits. executeBindings then clears
 * those bits and hands over the model only when the model bit or the catch-all bit is set. The
 * child bindings run on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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

public final class AuthorDetailBindingImpl extends AuthorDetailBinding {
  /**
   * There are 18 slots: 0 is a LinearLayout, 1 the coordinator, 2 and 3 the progress and error
   * includes, and 4 to 17 the views found by id below.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
  public static final SparseIntArray VIEW_ID_MAP;

  static {
    INCLUDES.setIncludes(1, new String[]{"layout_progress_default_view", "layout_error_default_view"}, new int[]{2, 3},
        new int[]{com.ixvevel.indiatimes.R.layout.layout_progress_default_view,
        com.ixvevel.indiatimes.R.layout.layout_error_default_view});
    // Slots 5, 6, 12, 13 and 14 are located here, but the constructor does not keep them as
    // fields.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.toolbar, 4);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.fragment_placeDetail_appBarLayout, 5);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.rl_name, 6);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tv_name, 7);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tv_desc, 8);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.iv_author, 9);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tv_author_detail, 10);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tv_story_count, 11);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tv_story_text, 12);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tv_highlights_count, 13);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tv_highlights_text, 14);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.separator1, 15);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.tab_layout, 16);
    VIEW_ID_MAP.put(com.ixvevel.indiatimes.R.id.viewpager, 17);
  }

  public AuthorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_ID_MAP));
  }

  private AuthorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CoordinatorLayout) bindings[1], (ErrorDefaultBinding) bindings[3], (CircleImageView) bindings[9], (ViewModelBinding) bindings[2], (View) bindings[15], (TabLayout) bindings[16], (Toolbar) bindings[4], (HtmlTextView) bindings[10], (TextView) bindings[8], (AppCompatTextView) bindings[7], (TextView) bindings[11], (ViewPager2) bindings[17]
        );
    // The tags on the bound containers are cleared after mapping; the dataBinding tag set on root
    // afterwards links the root view back to this binding.
    this.rootLayout.setTag(null);
    ViewDataBinding errorBinding = this.errorLayout;
    // setContainedBinding makes the include a child of this binding, so the child's rebind
    // requests go through this one; the null check covers an empty slot.
    if (errorBinding != null) {
      setContainedBinding(errorBinding);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    ViewDataBinding progressBinding = this.progressLayout;
    if (progressBinding != null) {
      setContainedBinding(progressBinding);
    }
    root.setTag(com.ixvevel.indiatimes.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 8 is flag 3, the catch-all bit; assigning it instead of OR-ing drops the narrower bits,
        // which the catch-all already covers.
        mDirtyFlags = 8;
    }
    progressLayout.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (progressLayout.hasPendingBindings()) {
        return true;
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the progress include and field 1 the error include; any other id returns
    // false.
    switch (localFieldId) {
        case 0 :
            return onChangeProgressLayout((ViewModelBinding) object, fieldId);
        case 1 :
            return onChangeErrorLayout((ErrorDefaultBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressLayout(ViewModelBinding ProgressLayout, int fieldId) {
    // Only fieldId 0 marks the include dirty; any other field id returns false and causes no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorLayout(ErrorDefaultBinding ErrorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressLayout.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(AuthorDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is the view model bit, and property id 1 is the same id that setVariable accepts.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuthorDetailViewModel viewModel = mViewModel;



    // 0xc is the view model bit plus the catch-all bit. After invalidateAll the flags are 8, and 8
    // & 0xc is 8, so both includes get the model. A lone 0x1 from the progress include gives 0 and
    // skips the hand-off.
    if ((dirtyFlags & 0xcL) != 0) {

        errorLayout.setViewModel(viewModel);
        progressLayout.setViewModel(viewModel);
    }
    // These run on every pass, so the includes apply their own pending changes even when no model
    // was handed over.
    executeBindingsOn(progressLayout);
    executeBindingsOn(errorLayout);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): progressLayout
      flag 1 (0x2L): errorLayout
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((AuthorDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
