/*
 * A stateless Function1 that receives a ConstraintSetScope and registers five references by id:
 * the splash image, the logo image, the text, the button and the progress bar. Each reference gets
 * its own constraint block. The button's block is built from the text reference, so the button is
 * placed relative to the text. The ids are plain strings, so the composables laid out with this
 * set must use the same ids to be matched.
 */
package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Builds the constraint set of the splash screen layout.
public final class SplashLayoutConstraints extends Lambda implements Function1 {

    /**
     * One shared instance suffices because invoke keeps no state between calls.
     */
    public static final SplashLayoutConstraints INSTANCE = new SplashLayoutConstraints();

    public SplashLayoutConstraints() {
      super(1);
    }

  @Override public final Object invoke(Object obj) {
    androidx.constraintlayout.compose.ConstraintSetScope constrainAs = (androidx.constraintlayout.compose.ConstraintSetScope) obj;
    Intrinsics.checkNotNullParameter(constrainAs, "$this$ConstraintSet");
    // Created up front because ConstrainRefsLambda captures it for the button's block, while its
    // own constraints are added later.
    final androidx.constraintlayout.compose.ConstrainedLayoutReference textRef = new androidx.constraintlayout.compose.ConstrainedLayoutReference("text");
    final androidx.constraintlayout.compose.ConstrainedLayoutReference splashImageRef = new androidx.constraintlayout.compose.ConstrainedLayoutReference("imageSplas");
    // Each block constrains its reference inside the set; a reference left unconstrained is placed
    // at the top-left corner.
    constrainAs.constrain(splashImageRef, ConstrainCenterLambda.INSTANCE);
    final androidx.constraintlayout.compose.ConstrainedLayoutReference imageRef = new androidx.constraintlayout.compose.ConstrainedLayoutReference("imageSplasLogo");
    constrainAs.constrain(imageRef, ConstrainStartLambda.INSTANCE);
    constrainAs.constrain(textRef, ConstrainEndLambda.INSTANCE);
    // Holds textRef, so the button's constraints refer to the text reference.
    final Function1<androidx.constraintlayout.compose.ConstrainScope, Unit> buttonBlock = new ConstrainRefsLambda(textRef);
    final androidx.constraintlayout.compose.ConstrainedLayoutReference buttonRef = new androidx.constraintlayout.compose.ConstrainedLayoutReference("button");
    constrainAs.constrain(buttonRef, buttonBlock);
    final androidx.constraintlayout.compose.ConstrainedLayoutReference progressRef = new androidx.constraintlayout.compose.ConstrainedLayoutReference("progressbar");
    constrainAs.constrain(progressRef, ConstrainBottomLambda.INSTANCE);
    return Unit.INSTANCE;
  }
}
