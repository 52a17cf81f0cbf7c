/*
 * Injection entry point that SplashScreenBaseActivity casts its generated component to.
 */
package app.content;

import indiatimes.android.view.activity.SplashScreenActivity;

public interface SplashScreenComponent {
  void inject(SplashScreenActivity splashScreenActivity);
}
