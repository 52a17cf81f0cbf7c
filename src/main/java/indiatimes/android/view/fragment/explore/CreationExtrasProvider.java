package indiatimes.android.view.fragment.explore;

import aa.d0_2;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.o_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public CreationExtrasProvider(Lazy lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }

    /**
     * Uses the owner's default creation extras when the owner provides them. If it does not, or
     * returns null, the empty default extras are used, so the result is never null.
     */
    @Override
    public final Object W() {
        a1_2 owner = d0_2.c(this.ownerLazy);
        o_2 defaultsOwner = null;
        if (owner instanceof o_2) {
            defaultsOwner = (o_2) owner;
        }
        h4.a_2 extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? h4.a_2.a_3.b : extras;
    }
}
