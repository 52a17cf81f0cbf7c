/*
 * Hands the activity's ViewModelStore to the bookmark ViewModelLazy in HomeActivity, which keeps
 * the created ViewModel there. The store is looked up at invoke time, not at construction.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarkStoreGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public BookmarkStoreGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final ViewModelStore store = activity.getViewModelStore();
        return store;
    }
}
