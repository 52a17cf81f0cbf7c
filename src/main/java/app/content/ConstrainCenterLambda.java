package app.content;

/**
 * Constraint block pinning the item to both sides of the parent and one vertical anchor without
 * margins.
 */
public final class ConstrainCenterLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstrainCenterLambda INSTANCE = new ConstrainCenterLambda();

    public ConstrainCenterLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        m2.d_2 scope = (m2.d_2) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrain");
        x7.FragmentNavigation.linkTo(scope.g, (m2.g.b_2) scope.c.g, 0.0F, 6);
        aa.ConstraintHelper.linkTo(scope.d, (m2.g.c_2) scope.c.b, 0.0F, 6);
        aa.ConstraintHelper.linkTo(scope.f, (m2.g.c_2) scope.c.d, 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
