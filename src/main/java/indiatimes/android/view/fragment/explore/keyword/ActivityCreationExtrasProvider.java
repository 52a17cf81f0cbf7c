package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;

import extras.CreationExtras;

import functions.ZeroArgFunction;

import internal.KotlinIntrinsics;
import internal.LambdaBase;

/**
 * Supplies the activity's default creation extras. It must run only while the fragment is attached
 * to an activity.
 */
public final class ActivityCreationExtrasProvider extends LambdaBase implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        KotlinIntrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;
    }

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
