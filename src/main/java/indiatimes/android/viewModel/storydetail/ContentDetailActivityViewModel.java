/*
 * Thin ViewModel that passes prefHelper to ContentViewModel; the null check runs only after the
 * super constructor has received it.
 */
package indiatimes.android.viewModel.storydetail;

import app.localstore.KeywordPrefStore2;

import app.viewmodel.widget.ContentViewModel;

public final class ContentDetailActivityViewModel extends ContentViewModel {

    public ContentDetailActivityViewModel(KeywordPrefStore2 prefHelper) {
        super(prefHelper);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefHelper, "prefHelper");
    }
}
