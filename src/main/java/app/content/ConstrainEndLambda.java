/*
 * Constraint block that links the child's bottom to the parent's bottom with 40, and its start and
 * end to the parent's start and end with 30.0F each, leaving the top unlinked. The stateless
 * INSTANCE is shared by all callers.
 */
package app.content;

public final class ConstrainEndLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstrainEndLambda INSTANCE = new ConstrainEndLambda();

    public ConstrainEndLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.constraintlayout.compose.ConstrainScope scope = (androidx.constraintlayout.compose.ConstrainScope) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrain");
        x7.FragmentNavigation.linkTo(scope.getBottom(), scope.getParent().getBottom(), 40, 4);
        aa.ConstraintHelper.linkTo(scope.getStart(), scope.getParent().getStart(), 30.0F, 4);
        aa.ConstraintHelper.linkTo(scope.getEnd(), scope.getParent().getEnd(), 30.0F, 4);
        return kotlin.Unit.INSTANCE;
    }
}
