/*
 * Reads the clicked view's tag as text, or null when no tag is set, and tests it for a
 * case-sensitive "http" prefix.
 */
package app.story;

import android.view.View;

import kotlin.text.StringsKt;

public final class UrlClickListener2 implements View.OnClickListener {
  public UrlClickListener2() {
  }

  @Override
  public final void onClick(View view) {
    Object tag = view.getTag();
    String str = tag != null ? tag.toString() : null;
    if (str == null || !StringsKt.startsWith(str, "http", false)) {
    }
  }
}
