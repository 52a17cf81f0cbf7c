package app.content;

/**
 * Semantics block that stores the state in the first semantics property.
 */
public final class SetSemanticsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final m2.v_2 state;

    public SetSemanticsLambda(m2.v_2 state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        m2.v_2 value = this.state;
        kotlin.reflect.KProperty<Object>[] properties = m2.y_2.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        m2.y_2.b.a(semantics, m2.y_2.a[0], value);
        return kotlin.Unit.INSTANCE;
    }
}
