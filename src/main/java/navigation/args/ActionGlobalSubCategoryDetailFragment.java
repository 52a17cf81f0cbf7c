/*
 * Navigation action to the subcategory detail screen that carries an interest string and a
 * subcategory number. The constructor puts both into a string-keyed map. getArguments copies them
 * into a Bundle, and equals, hashCode and toString compare or print them through the getters.
 */
package navigation.args;

import android.os.Bundle;

import com.ixvevel.indiatimes.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalSubCategoryDetailFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectedInterest")) {
            // A null interest is passed into the Bundle as a null string rather than skipped.
            bundle.putString("selectedInterest", (String) this.arguments.get("selectedInterest"));
        }
        if (this.arguments.containsKey("SelectedSubCategory")) {
            // Key names are case-sensitive: this one starts with a capital S, unlike
            // selectedInterest.
            bundle.putInt("SelectedSubCategory", ((Integer) this.arguments.get("SelectedSubCategory")).intValue());
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_subCategoryDetailFragment;
    }

    public String getSelectedInterest() {
        return (String) this.arguments.get("selectedInterest");
    }

    public int getSelectedSubCategory() {
        // Unboxes the stored Integer, which throws NullPointerException if the entry was removed
        // from the public map.
        return ((Integer) this.arguments.get("SelectedSubCategory")).intValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSubCategoryDetailFragment actionGlobalSubCategoryDetailFragment = (ActionGlobalSubCategoryDetailFragment) object;
            if (this.arguments.containsKey("selectedInterest") != actionGlobalSubCategoryDetailFragment.arguments.containsKey("selectedInterest")) {
                return false;
            }
            if (getSelectedInterest() != null) {
                if (!getSelectedInterest().equals(actionGlobalSubCategoryDetailFragment.getSelectedInterest())) {
                    return false;
                }
            } else if (actionGlobalSubCategoryDetailFragment.getSelectedInterest() != null) {
                return false;
            }
            if (this.arguments.containsKey("SelectedSubCategory") != actionGlobalSubCategoryDetailFragment.arguments.containsKey("SelectedSubCategory")) {
                return false;
            }
            // Compared as plain ints after unboxing; the check above has already found that
            // presence matches.
            if (getSelectedSubCategory() != actionGlobalSubCategoryDetailFragment.getSelectedSubCategory()) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a null interest and subcategory 3 give ((0 + 31) * 31 + 3) * 31 + actionId,
        // that is 29884 + actionId.
        return (((((getSelectedInterest() != null ? getSelectedInterest().hashCode() : 0) + 31) * 31) + getSelectedSubCategory()) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionGlobalSubCategoryDetailFragment(actionId=" + getActionId() + "){selectedInterest=" + getSelectedInterest() + ", SelectedSubCategory=" + getSelectedSubCategory() + "}";
    }

    public ActionGlobalSubCategoryDetailFragment(String selectedInterest, int SelectedSubCategory) {
        this.arguments.put("selectedInterest", selectedInterest);
        // Both keys are set here, so each getter finds its entry unless the public map is changed.
        this.arguments.put("SelectedSubCategory", Integer.valueOf(SelectedSubCategory));
    }
}
