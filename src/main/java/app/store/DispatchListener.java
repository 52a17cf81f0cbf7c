/*
 * Forwards task, player and LiveData callbacks to a target object chosen at construction. then
 * ignores kind and releases a latch. onLoaded sends kind 2 to the preroll handler and any other
 * kind to the auth-result handler. onChanged sends kind 4 to the category list refresh and any
 * other kind to the keyword story search.
 */
package app.store;

import androidx.lifecycle.Observer;

import app.widget.adapter.ContentWidgetAdapter;

import in.slike.player.v3.tp.SlikeDMView;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.ui.PromptDialog;
import in.slike.player.v3core.utils.SAException;

import indiatimes.android.view.fragment.category.SeeAllCategoryFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreStoryFragment;

import adapter.ItemRangeChange;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class DispatchListener implements Continuation, IGenericListener, Observer {
    public final int kind;
    public final Object target;

    @Override // tasks.TaskContinuation
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override // in.slike.player.v3core.IGenericListener
    public final void onLoaded(Object obj, SAException sAException) {
        switch (this.kind) {
            case 2:
                SlikeDMView.onPrerollPlayed((SlikeDMView) this.target, obj, sAException);
                break;
            default:
                PromptDialog.onAuthResult((PromptDialog) this.target, obj, sAException);
                break;
        }
    }

    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 4: {
                SeeAllCategoryFragment fragment = (SeeAllCategoryFragment) this.target;
                ItemRangeChange change = (ItemRangeChange) obj;
                // The widget list comes from the view model at the time of the change; the
                // observed value only describes the changed range.
                ArrayList items = fragment.getViewModel().items;
                ContentWidgetAdapter adapter = fragment.adapter;
                // Without an adapter the change is dropped and nothing is redrawn.
                if (adapter != null) {
                    adapter.updateWidgets(items, change);
                }
                break;
            }
            default: {
                ExploreStoryFragment fragment = (ExploreStoryFragment) this.target;
                String keyword = (String) obj;
                // A null keyword becomes the empty string, so the view model is never given null.
                fragment.getExploreStoryViewModel().setKeyword(keyword == null ? "" : keyword);
                // Runs after setKeyword so the reload uses the keyword just stored.
                fragment.getExploreStoryViewModel().getStoryList(false);
                break;
            }
        }
    }
}
