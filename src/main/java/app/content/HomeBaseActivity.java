/*
 * Runs injection once per instance, guarded by injected3, through the HomeComponent, which
 * requires this object to be a HomeActivity.
 */
package app.content;

import indiatimes.android.view.activity.HomeActivity;

public abstract class HomeBaseActivity extends DataBoundActivity {

  public boolean injected3 = false;

  public HomeBaseActivity() {
    addOnContextAvailableListener(new HomeActivityListener(this));
  }

  @Override
  public final void inject() {
    if (injected3) {
      return;
    }
    injected3 = true;
    ((HomeComponent) generatedComponent()).inject((HomeActivity) this);
  }
}
