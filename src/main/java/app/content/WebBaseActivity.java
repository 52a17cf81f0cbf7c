/*
 * Injects once per instance, guarded by injected5, through WebComponent, which requires this
 * object to be a WebActivity.
 */
package app.content;

import indiatimes.android.view.activity.WebActivity;

public abstract class WebBaseActivity extends BaseActivity {

  public boolean injected5 = false;

  public WebBaseActivity() {
    addOnContextAvailableListener(new WebActivityListener(this));
  }

  @Override
  public final void inject() {
    if (injected5) {
      return;
    }
    injected5 = true;
    ((WebComponent) generatedComponent()).inject((WebActivity) this);
  }
}
