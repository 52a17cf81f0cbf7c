/*
 * A one-argument semantics block that attaches the captured Measurer as the design-info provider
 * of the receiving SemanticsPropertyReceiver, then returns Unit.
 */
package app.content;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SemanticsTagLambda extends Lambda implements Function1 {

  public final androidx.constraintlayout.compose.Measurer tagState;

  public SemanticsTagLambda(final androidx.constraintlayout.compose.Measurer tagState) {
    super(1);
    this.tagState = tagState;
  }

  @Override
  public final Object invoke(Object obj) {
    SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
    // Throws if the receiver is null, naming the parameter $this$semantics.
    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
    // Each run sets the provider again on whichever receiver it gets.
    androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider(semantics, tagState);
    return Unit.INSTANCE;
  }
}
