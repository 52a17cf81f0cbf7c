/*
 * Injection entry point that WebBaseActivity casts its generated component to.
 */
package app.content;

import indiatimes.android.view.activity.WebActivity;

public interface WebComponent {
  void inject(WebActivity webActivity);
}
