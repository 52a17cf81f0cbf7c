/*
 * Forwards to the wrapped provider and returns its result; because it is the function given to
 * LazyKt.lazy, the owner is computed once and then cached by that lazy.
 */
package indiatimes.android.view.fragment.explore.keyword;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return fragmentProvider.invoke();
    }

    public OwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    public final Function0 fragmentProvider;
}
