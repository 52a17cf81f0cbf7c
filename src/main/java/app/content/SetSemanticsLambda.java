/*
 * Semantics block that attaches the stored ConstraintLayout Measurer to a node as its design info
 * provider through ToolingUtilsKt.setDesignInfoProvider. The measurer is fixed at construction, so
 * each instance always publishes the same one.
 */
package app.content;

public final class SetSemanticsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final androidx.constraintlayout.compose.Measurer state;

    public SetSemanticsLambda(androidx.constraintlayout.compose.Measurer state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        androidx.constraintlayout.compose.Measurer value = this.state;
        // Throws if the stored measurer is null, before anything is set on the semantics receiver.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider(semantics, value);
        return kotlin.Unit.INSTANCE;
    }
}
