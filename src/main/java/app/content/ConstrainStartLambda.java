/*
 * Constraint block that links the child's top to the parent's top with 56 and its start and end to
 * the parent's start and end with 0, leaving the bottom unlinked. The single stateless INSTANCE is
 * shared.
 */
package app.content;

public final class ConstrainStartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstrainStartLambda INSTANCE = new ConstrainStartLambda();

    public ConstrainStartLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.constraintlayout.compose.ConstrainScope scope = (androidx.constraintlayout.compose.ConstrainScope) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrain");
        x7.FragmentNavigation.linkTo(scope.getTop(), scope.getParent().getTop(), 56, 4);
        aa.ConstraintHelper.linkTo(scope.getStart(), scope.getParent().getStart(), 0.0F, 6);
        aa.ConstraintHelper.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
