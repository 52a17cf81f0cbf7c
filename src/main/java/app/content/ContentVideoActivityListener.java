/*
 * Forwards the context-available event to the captured ContentVideoBaseActivity's inject(), so
 * injection runs once a Context exists; inject's flag makes later events return early.
 */
package app.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContentVideoActivityListener implements OnContextAvailableListener {
  public final ContentVideoBaseActivity activity;

  public ContentVideoActivityListener(ContentVideoBaseActivity contentVideoBaseActivity) {
    this.activity = contentVideoBaseActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
