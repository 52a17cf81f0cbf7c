/*
 * Calls the captured InjectableActivity's inject() once its Context becomes available; inject's
 * own flag makes any later call return early.
 */
package app.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class InjectableActivityListener implements OnContextAvailableListener {
  public final InjectableActivity activity;

  public InjectableActivityListener(InjectableActivity injectableActivity) {
    this.activity = injectableActivity;
  }

  @Override
  public void onContextAvailable(Context context) {
    this.activity.inject();
  }
}
