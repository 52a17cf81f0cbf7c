package app.content;

/**
 * Constraint block with a margin of 40 on one edge and 30 on both horizontal sides.
 */
public final class ConstrainEndLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstrainEndLambda INSTANCE = new ConstrainEndLambda();

    public ConstrainEndLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        m2.d_2 scope = (m2.d_2) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrain");
        x7.FragmentNavigation.linkTo(scope.g, (m2.g.b_2) scope.c.g, 40, 4);
        aa.ConstraintHelper.linkTo(scope.d, (m2.g.c_2) scope.c.b, 30.0F, 4);
        aa.ConstraintHelper.linkTo(scope.f, (m2.g.c_2) scope.c.d, 30.0F, 4);
        return kotlin.Unit.INSTANCE;
    }
}
