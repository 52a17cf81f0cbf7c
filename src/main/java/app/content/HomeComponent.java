/*
 * Injection entry point that HomeBaseActivity casts its generated component to.
 */
package app.content;

import indiatimes.android.view.activity.HomeActivity;

public interface HomeComponent {
  void inject(HomeActivity homeActivity);
}
