/*
 * Wraps the owner producer and casts its result to ViewModelStoreOwner. Inside a lazy it runs
 * once, and the cast throws if the producer returns something that is not an owner.
 */
package indiatimes.android.view.fragment.category;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public ViewModelStoreOwnerProvider(FragmentOwnerProvider ownerProvider) {
        super(0);
        $ownerProducer = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) $ownerProducer.invoke();
    }
}
