/*
 * Calls the captured HomeBaseActivity's inject() when the activity's Context becomes available, so
 * injection happens at that lifecycle point.
 */
package app.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HomeActivityListener implements OnContextAvailableListener {
  public final HomeBaseActivity activity;

  public HomeActivityListener(HomeBaseActivity homeBaseActivity) {
    this.activity = homeBaseActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
