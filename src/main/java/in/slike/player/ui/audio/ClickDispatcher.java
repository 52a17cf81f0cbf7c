/*
 * One View.OnClickListener whose action depends on kind: 0 sends the retry click to
 * AudioListingFragment, 1 calls the header click callback of a WidgetAdapter2, and any other value
 * pops the back stack of an AuthorDetailFragment's navigation controller. The target must be of
 * the type the chosen branch casts to.
 */
package in.slike.player.ui.audio;

import android.view.View;

import indiatimes.android.view.fragment.author.AuthorDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.widget.adapter.WidgetAdapter;
import app.widget.adapter.WidgetAdapter2;

import androidx.navigation.fragment.FragmentKt;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                AudioListingFragment.onRetryClicked((AudioListingFragment) this.target, v);
                return;
            case 1:
                WidgetAdapter widgetAdapter = (WidgetAdapter2) this.target;
                // Throws at once if the target is null instead of failing deeper in the call.
                Intrinsics.checkNotNullParameter(widgetAdapter, "this$0");
                widgetAdapter.widgetClickCallback().onHeaderClick();
                return;
            default:
                AuthorDetailFragment authorFragment = (AuthorDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(authorFragment, "this$0");
                FragmentKt.findNavController(authorFragment).popBackStack();
        }
    }
}
