/*
 * Constraint block that places a child against another layout reference instead of the parent. The
 * child's bottom is linked to the reference's top with 12, and its start and end to the
 * reference's start and end with 0. Unlike the other constraint blocks it keeps state, so each
 * instance is bound to the reference given to its constructor.
 */
package app.content;

public final class ConstrainRefsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final androidx.constraintlayout.compose.ConstrainedLayoutReference refs;

    public ConstrainRefsLambda(androidx.constraintlayout.compose.ConstrainedLayoutReference refs) {
        super(1);
        this.refs = refs;
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.constraintlayout.compose.ConstrainScope scope = (androidx.constraintlayout.compose.ConstrainScope) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$constrain");
        x7.FragmentNavigation.linkTo(scope.getBottom(), this.refs.getTop(), 12, 4);
        aa.ConstraintHelper.linkTo(scope.getStart(), this.refs.getStart(), 0.0F, 6);
        aa.ConstraintHelper.linkTo(scope.getEnd(), this.refs.getEnd(), 0.0F, 6);
        return kotlin.Unit.INSTANCE;
    }
}
