/*
 * Ties injection to context availability by registering its listener in the constructor.
 */
package app.content;

import indiatimes.android.view.activity.ContentVideoActivity;

public abstract class ContentVideoBaseActivity extends BaseActivity {
  public boolean injected2 = false;

  public ContentVideoBaseActivity() {
    addOnContextAvailableListener(new ContentVideoActivityListener(this));
  }

  @Override
  public final void inject() {
    if (injected2) {
      return;
    }
    // Set before attaching so a second context event skips it; the cast requires this instance to
    // be a ContentVideoActivity.
    injected2 = true;
    ((VideoActivityBinder) generatedComponent()).attach((ContentVideoActivity) this);
  }
}
