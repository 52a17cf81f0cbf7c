package app.content;

/**
 * Constraint block anchoring one edge with a margin of 56 and centering horizontally in the
 * parent.
 */
public final class ConstrainStartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstrainStartLambda INSTANCE = new ConstrainStartLambda();

    public ConstrainStartLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        m2.d_2 scope = (m2.d_2) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrain");
        x7.FragmentNavigation.linkTo(scope.e, (m2.g.b_2) scope.c.f, 56, 4);
        aa.ConstraintHelper.linkTo(scope.d, (m2.g.c_2) scope.c.b, 0.0F, 6);
        aa.ConstraintHelper.linkTo(scope.f, (m2.g.c_2) scope.c.d, 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
