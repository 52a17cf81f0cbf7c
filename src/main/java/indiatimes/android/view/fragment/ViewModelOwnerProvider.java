/*
 * Adapts a zero-argument producer into a Function0 whose result is cast to ViewModelStoreOwner;
 * LatestVideosFragment wraps one in a lazy, so the owner is computed once.
 */
package indiatimes.android.view.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelOwnerProvider(FragmentOwnerProvider function) {
        super(0);
        this.ownerProducer = function;
    }

    /** The same, for the show page, which supplies its fragment through FragmentHolderProvider. */
    public ViewModelOwnerProvider(FragmentHolderProvider holder) {
        super(0);
        this.ownerProducer = holder;
    }

    @Override
    public final Object invoke() {
        // A producer that returns anything else throws ClassCastException here.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
