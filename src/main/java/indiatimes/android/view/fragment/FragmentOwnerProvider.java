package indiatimes.android.view.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the fragment itself as the owner of its view models. */
public final class FragmentOwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    /**
     * Wraps the fragment as a zero-argument function so it can be handed to lazy owner resolution.
     */
    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
