/*
 * Registers its listener in the constructor so injection runs when a Context exists.
 */
package app.content;

import indiatimes.android.view.activity.SplashScreenActivity;

public abstract class SplashScreenBaseActivity extends LinkRoutingActivity {

  public boolean injected4 = false;

  public SplashScreenBaseActivity() {
    addOnContextAvailableListener(new SplashScreenActivityListener(this));
  }

  @Override
  public final void inject() {
    if (injected4) {
      return;
    }
    // Set before injecting so later calls return early; the cast requires this instance to be a
    // SplashScreenActivity.
    injected4 = true;
    ((SplashScreenComponent) generatedComponent()).inject((SplashScreenActivity) this);
  }
}
