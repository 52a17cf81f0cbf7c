/*
 * Supplies the activity's default ViewModel creation extras each time it is invoked. HomeActivity
 * passes it to the bookmark ViewModelLazy as the extras producer, and it keeps no cached copy.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarkExtrasGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public BookmarkExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
