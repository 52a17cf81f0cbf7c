package indiatimes.android.view.fragment.explore.keyword;

import functions.ZeroArgFunction;

import internal.LambdaBase;

/**
 * Forwards to the fragment provider. Wrapped in a lazy, it resolves the owner only once.
 */
public final class OwnerProvider extends LambdaBase implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        return fragmentProvider.invoke();
    }

    public OwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    public final ZeroArgFunction fragmentProvider;
}
