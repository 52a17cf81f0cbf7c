/*
 * Builds an ACTION_VIEW intent on the tapped URL and starts it from the context of the holder's
 * current item view.
 */
package app.story;

import android.content.Intent;
import android.net.Uri;

import indiatimes.android.view.customViews.IndiatimesWebView;

/**
 * Opens a link tapped in a story embed's web view in whatever app handles it; a link that no app
 * handles is ignored.
 */
public final class UrlClickListener implements IndiatimesWebView.URLClickListener {
    public final StoryWebViewHolder holder;

    public UrlClickListener(StoryWebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onUrlClick(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // The catch takes every Exception, not only ActivityNotFoundException, so any failure
            // to start the intent leaves the tap without effect.
            holder.itemView.getContext().startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
