package app.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument Compose content lambda that wraps other content. It first lets the captured
 * Measurer create its design elements, then invokes the wrapped content. It skips both when the
 * Composer allows skipping.
 */
public final class LoginPopupContentLambda extends Lambda implements Function2 {

  public final androidx.constraintlayout.compose.Measurer tagState;
  public final Function2 content;

  public LoginPopupContentLambda(final androidx.constraintlayout.compose.Measurer tagState, final ComposableLambda content) {
    super(2);
    this.tagState = tagState;
    this.content = content;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Masking with 11 keeps bits 0, 1 and 3; only a result of exactly 2 can skip. For example, 6 &
    // 11 = 2 may skip, but 3 or 10 does not.
    int intValue = ((Number) obj2).intValue();
    // Skip recomposition when the inputs are unchanged.
    if ((intValue & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Design elements are created before the wrapped content runs, with fixed flags 8 and 6.
      tagState.createDesignElements(composer, 8);
      content.invoke(composer, 6);
    }
    return Unit.INSTANCE;
  }
}
