package app.content;

/**
 * Semantics block that stores the state in the first semantics property.
 */
public final class SetSemanticsLambda extends pi.l_2 implements oi.l_2 {
    public final m2.v_2 state;

    public SetSemanticsLambda(m2.v_2 state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object receiver) {
        u1.y_2 semantics = (u1.y_2) receiver;
        pi.j_2.f(semantics, "$this$semantics");
        m2.v_2 value = this.state;
        vi.i_2<Object>[] properties = m2.y_2.a;
        pi.j_2.f(value, "<set-?>");
        m2.y_2.b.a(semantics, m2.y_2.a[0], value);
        return di.n_2.a;
    }
}
