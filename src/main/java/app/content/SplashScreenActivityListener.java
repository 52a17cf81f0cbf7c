/*
 * Calls the captured SplashScreenBaseActivity's inject() when the Context becomes available;
 * inject's flag makes any repeat call return early.
 */
package app.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashScreenActivityListener implements OnContextAvailableListener {
  public final SplashScreenBaseActivity activity;

  public SplashScreenActivityListener(SplashScreenBaseActivity splashScreenBaseActivity) {
    this.activity = splashScreenBaseActivity;
  }

  @Override
  public void onContextAvailable(final Context context) {
    this.activity.inject();
  }
}
