/*
 * Zero-argument function that returns the host activity's default ViewModel creation extras, so a
 * ViewModel made through it is built with the activity's extras and not the fragment's. Calling
 * invoke before the fragment is attached makes requireActivity throw IllegalStateException.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public CreationExtrasSupplier(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
