/*
 * Navigates up when clicked, with clickType choosing the fragment type to cast to. 0 means a show
 * detail fragment, and any other value means a subcategory detail fragment.
 */
package app.ui.listeners;

import android.view.View;

import indiatimes.android.view.fragment.BaseFragment;
import indiatimes.android.view.fragment.ShowDetailFragment;
import indiatimes.android.view.fragment.category.SubCategoryDetailFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class SubCategoryClickListener implements View.OnClickListener {
   /**
    * Must match the fragment's real class or onClick throws ClassCastException; otherwise both
    * branches make the same navigateUp call.
    */
   public final int clickType;
   public final BaseFragment fragment;

   @Override
   public final void onClick(View it) {
      switch(this.clickType) {
      case 0: {
         ShowDetailFragment showDetailFragment = (ShowDetailFragment) this.fragment;
         int defaultIndex = ShowDetailFragment.defaultIndex;
         NavHostFragment.findNavController(showDetailFragment).navigateUp();
         break;
      }
      default: {
         SubCategoryDetailFragment subCategoryFragment = (SubCategoryDetailFragment) this.fragment;
         int defaultIndex = SubCategoryDetailFragment.DEFAULT_POSITION;
         NavHostFragment.findNavController(subCategoryFragment).navigateUp();
      }
      }

   }

   public SubCategoryClickListener(BaseFragment fragment, int clickType) {
      this.clickType = clickType;
      this.fragment = fragment;
   }
}
