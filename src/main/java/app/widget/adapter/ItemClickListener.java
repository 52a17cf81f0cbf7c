/*
 * Clears the stored recent keywords when tapped. The owner is cast to the results pager fragment,
 * its shared view model is read, and a coroutine is launched in that model's scope on the default
 * dispatcher.
 */
package app.widget.adapter;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.explore2.ClearKeywordsContinuation;
import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;
import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Click listener of the keyword results screen; kind 1 is the clear-history icon: it wipes the
 * stored recent keywords in the shared view model's scope.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the owner is anything else.
        ExploreResultPagerFragment fragment = (ExploreResultPagerFragment) owner;
        KeywordSharedViewModel model = fragment.getSharedViewModel();
        // Launching in the view model's scope lets the clearing outlive the click but cancels it
        // once the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ClearKeywordsContinuation(model, null));
    }
}
