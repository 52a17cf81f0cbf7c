/*
 * Adapts the adapter's three-argument item click to the fragment's interestItemClicked behaviour,
 * bound to one fragment instance. In follow-selection mode, a tap by a user with stored user data
 * toggles the interest between the view model's two name maps and redraws that row; without that
 * data it opens the login popup. Outside that mode, the tap navigates to the interest's detail
 * screen.
 */
package indiatimes.android.view.fragment.category;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ui.CommonUtilsKt;

import kotlin.Unit;

import indiatimes.android.view.activity.LoginPopupActivity;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import navigation.args.CategoryDirections;

import app.databinding.SeeAllCategoryBinding;

import androidx.navigation.fragment.FragmentKt;

public final class InterestItemClickHandler extends FunctionReference implements Function3 {
    public InterestItemClickHandler(Object seeAllCategoryFragment) {
        // The arity is 3 and the fragment is the bound receiver, which invoke reads back through
        // this.receiver.
        super(3, seeAllCategoryFragment,
                SeeAllCategoryFragment.class, "interestItemClicked", "interestItemClicked(Ljava/lang/String;II)V",
                0);
    }

    @Override
    public final Object invoke(Object nameArg, Object idArg, Object positionArg) {
        String name = (String) nameArg;
        // Id and position arrive boxed, hence the Number casts; a non-numeric argument throws
        // ClassCastException.
        int interestId = ((Number) idArg).intValue();
        int position = ((Number) positionArg).intValue();
        SeeAllCategoryFragment seeAllCategoryFragment = (SeeAllCategoryFragment) this.receiver;
        int CONSTANT_INDEX = SeeAllCategoryFragment.CONSTANT_INDEX;
        if (seeAllCategoryFragment.getViewModel().pending) {
            if (CommonUtilsKt.hasContentUserData(seeAllCategoryFragment.getPrefHelper())) {
                SeeAllCategoryBinding currentBinding = seeAllCategoryFragment.binding;
                Intrinsics.checkNotNull(currentBinding);
                // Any toggle makes the save label fully opaque.
                currentBinding.saveText.setAlpha(1.0f);
                // Toggle the interest between the two name maps
                if (seeAllCategoryFragment.getViewModel().topicNames.containsKey(interestId)) {
                    seeAllCategoryFragment.getViewModel().topicNames.remove(interestId);
                    seeAllCategoryFragment.getViewModel().categoryNames.put(interestId, name);
                } else {
                    // Example: id 7, absent from topicNames, is added there and dropped from
                    // categoryNames; a second tap on it takes the branch above and moves it back.
                    seeAllCategoryFragment.getViewModel().topicNames.put(interestId, name);
                    seeAllCategoryFragment.getViewModel().categoryNames.remove(interestId);
                }

                RecyclerView.Adapter adapter = seeAllCategoryFragment.adapter;
                if (adapter != null) {
                    // Only the tapped row is rebound so that it reflects the new map membership.
                    adapter.notifyItemChanged(position);
                }

            } else {
                seeAllCategoryFragment.startActivity(new Intent(seeAllCategoryFragment.requireActivity(),
                        LoginPopupActivity.class));
            }
        } else {
            // The detail route carries the tapped interest's id and name.
            CategoryDirections.ActionGlobalCategoryDetailFragment action = CategoryDirections.toCategoryDetail(interestId, name);
            FragmentKt.findNavController(seeAllCategoryFragment).navigate(action);
        }
        return Unit.INSTANCE;
    }
}
