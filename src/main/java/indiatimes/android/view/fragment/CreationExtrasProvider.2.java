package indiatimes.android.view.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the owner's default creation extras when it provides a default factory; otherwise, or
 * when those extras are null, returns the empty extras so the result is never null.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy viewModelOwner;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.viewModelOwner = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        CreationExtras creationExtras;

        // Resolving the owner here forces the lazy owner on first use.
        ViewModelStoreOwner viewModelSC = (ViewModelStoreOwner) viewModelOwner.getValue();
        if (viewModelSC instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)viewModelSC;
        }
        else {
            hasDefaultViewModelProviderFactory = null;
        }

        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else 
            creationExtras = null;

        if (creationExtras != null) 
            return creationExtras;

        return CreationExtras.Empty.INSTANCE;
    }
}
