/*
 * Ties a fixed position to a View click, forwarding each click to CallbackHandler.onItemClick with
 * the position captured at construction.
 */
package app.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener
{
    public final CallbackHandler listener;
    public final int position;

    public ClickListener(CallbackHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * The clicked view is ignored. The stored position decides the item.
     */
    @Override
    public final void onClick(View view) {
        listener.onItemClick(position);
    }

    public interface CallbackHandler
    {
        void onItemClick(int pos);
    }
}
