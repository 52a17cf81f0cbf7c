package app.content;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Attaches the tag state to the node's semantics.
 */
public final class SemanticsTagLambda extends Lambda implements Function1 {

  public final m2.v_2 tagState;

  public SemanticsTagLambda(final m2.v_2 tagState) {
    super(1);
    this.tagState = tagState;
  }

  @Override
  public final Object invoke(Object obj) {
    SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
    // Writes the tag state into the first registered semantics property.
    m2.y_2.b.a(semantics, m2.y_2.a[0], tagState);
    return Unit.INSTANCE;
  }
}
