/*
 * Builds the navigation action to the category detail screen, which carries a category number and
 * an interest string. The static toCategoryDetail forwards to the nested action, whose constructor
 * fills a string-keyed map. getArguments copies that map into a Bundle, and equals, hashCode and
 * toString read it through the getters.
 */
package navigation.args;

import android.os.Bundle;

import com.ixvevel.indiatimes.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class CategoryDirections {

    /**
     * Takes the category first, but the constructor takes the interest first, so the order is
     * swapped in the call below.
     */
    public static ActionGlobalCategoryDetailFragment toCategoryDetail(int selectedCategory, String selectedInterest) {
        return new ActionGlobalCategoryDetailFragment(selectedInterest, selectedCategory);
    }

    public static final class ActionGlobalCategoryDetailFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("selectedInterest")) {
                bundle.putString("selectedInterest", (String) this.arguments.get("selectedInterest"));
            }
            // The key starts with a capital S, and a reader of the Bundle must use the same
            // spelling.
            if (this.arguments.containsKey("SelectedCategory")) {
                bundle.putInt("SelectedCategory", ((Integer) this.arguments.get("SelectedCategory")).intValue());
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_categoryDetailFragment;
        }

        public int getSelectedCategory() {
            // Unboxes the stored Integer and throws NullPointerException if the entry was removed
            // from the public map.
            return ((Integer) this.arguments.get("SelectedCategory")).intValue();
        }

        public String getSelectedInterest() {
            return (String) this.arguments.get("selectedInterest");
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object == null || getClass() != object.getClass()) {
                    return false;
                }
                ActionGlobalCategoryDetailFragment actionGlobalCategoryDetailFragment = (ActionGlobalCategoryDetailFragment) object;
                if (this.arguments.containsKey("selectedInterest") != actionGlobalCategoryDetailFragment.arguments.containsKey("selectedInterest")) {
                    return false;
                }
                // Interests are compared with String.equals, and two null interests count as
                // equal.
                if (getSelectedInterest() != null) {
                    if (!getSelectedInterest().equals(actionGlobalCategoryDetailFragment.getSelectedInterest())) {
                        return false;
                    }
                } else if (actionGlobalCategoryDetailFragment.getSelectedInterest() != null) {
                    return false;
                }
                if (this.arguments.containsKey("SelectedCategory") != actionGlobalCategoryDetailFragment.arguments.containsKey("SelectedCategory")) {
                    return false;
                }
                // Compared as plain ints after unboxing, once the check above has found that
                // presence matches.
                if (getSelectedCategory() != actionGlobalCategoryDetailFragment.getSelectedCategory()) {
                    return false;
                }
                return true;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: a null interest and category 2 give ((0 + 31) * 31 + 2) * 31 + actionId,
            // that is 29853 + actionId.
            return (((((getSelectedInterest() != null ? getSelectedInterest().hashCode() : 0) + 31) * 31) + getSelectedCategory()) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalCategoryDetailFragment(actionId=" + getActionId() + "){selectedInterest=" + getSelectedInterest() + ", SelectedCategory=" + getSelectedCategory() + "}";
        }

        public ActionGlobalCategoryDetailFragment(String selectedInterest, int selectedCategory) {
            // A null interest is stored as well and is later written to the Bundle as a null
            // string.
            this.arguments.put("selectedInterest", selectedInterest);
            this.arguments.put("SelectedCategory", Integer.valueOf(selectedCategory));
        }
    }
}
