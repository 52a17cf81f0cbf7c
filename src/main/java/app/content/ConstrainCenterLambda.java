/*
 * Constraint block that links the child's bottom, start and end to the same edges of its parent
 * with a 0 value and leaves the top unlinked, unlike ConstrainBottomLambda. One stateless INSTANCE
 * serves every caller.
 */
package app.content;

public final class ConstrainCenterLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ConstrainCenterLambda INSTANCE = new ConstrainCenterLambda();

    public ConstrainCenterLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.constraintlayout.compose.ConstrainScope scope = (androidx.constraintlayout.compose.ConstrainScope) receiver;
        // Throws if the receiver scope is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrain");
        x7.FragmentNavigation.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0F, 6);
        aa.ConstraintHelper.linkTo(scope.getStart(), scope.getParent().getStart(), 0.0F, 6);
        aa.ConstraintHelper.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
