package app.content;

/**
 * Constraint block placing the item after the given reference with a margin of 12, centered
 * horizontally.
 */
public final class ConstrainRefsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final m2.e_2 refs;

    public ConstrainRefsLambda(m2.e_2 refs) {
        super(1);
        this.refs = refs;
    }

    @Override
    public final Object invoke(Object receiver) {
        m2.d_2 scope = (m2.d_2) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrain");
        x7.FragmentNavigation.linkTo(scope.g, (m2.g.b_2) this.refs.f, 12, 4);
        aa.ConstraintHelper.linkTo(scope.d, (m2.g.c_2) this.refs.b, 0.0F, 6);
        aa.ConstraintHelper.linkTo(scope.f, (m2.g.c_2) this.refs.d, 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
