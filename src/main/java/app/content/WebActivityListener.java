/*
 * Calls the captured WebBaseActivity's inject() when its Context becomes available, so injection
 * runs at that point.
 */
package app.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WebActivityListener implements OnContextAvailableListener {
  public final WebBaseActivity activity;

  public WebActivityListener(WebBaseActivity webBaseActivity) {
    this.activity = webBaseActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
