/*
 * A no-argument callback that sets the captured Compose MutableState to true each time it runs, so
 * repeated calls leave it true, then returns Unit.
 */
package app.content;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanStateLambda extends Lambda implements Function0 {

  public final MutableState<Boolean> state;

  public BooleanStateLambda(final MutableState<Boolean> state) {
    super(0);
    this.state = state;
  }

  @Override public final Object invoke() {
    state.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
