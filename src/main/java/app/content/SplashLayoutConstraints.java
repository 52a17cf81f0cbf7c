package app.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Builds the constraint set of the splash screen layout.
public final class SplashLayoutConstraints extends Lambda implements Function1 {

    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final SplashLayoutConstraints INSTANCE = new SplashLayoutConstraints();

    public SplashLayoutConstraints() {
      super(1);
    }

  @Override public final Object invoke(Object obj) {
    m2.k_2 constrainAs = (m2.k_2) obj;
    Intrinsics.checkNotNullParameter(constrainAs, "$this$ConstraintSet");
    // The string ids must match the ids the composables use, or the constraints attach to nothing.
    final m2.e_2 textRef = new m2.e_2("text");
    final m2.d_2 splashImageRef = new m2.d_2("imageSplas");
    // Each block fills the reference's constraint list, which is then copied into the set;
    // skipping the addAll would drop those constraints.
    ConstrainCenterLambda.INSTANCE.invoke(splashImageRef);
    constrainAs.a.addAll(splashImageRef.b);
    final m2.d_2 imageRef = new m2.d_2("imageSplasLogo");
    ConstrainStartLambda.INSTANCE.invoke(imageRef);
    constrainAs.a.addAll(imageRef.b);
    constrainAs.a(textRef, ConstrainEndLambda.INSTANCE);
    // The button block captures the text reference so the button can be placed relative to the
    // text.
    final Function1<m2.d_2, Unit> buttonBlock = new ConstrainRefsLambda(textRef);
    final m2.d_2 buttonRef = new m2.d_2("button");
    buttonBlock.invoke(buttonRef);
    constrainAs.a.addAll(buttonRef.b);
    final m2.d_2 progressRef = new m2.d_2("progressbar");
    ConstrainBottomLambda.INSTANCE.invoke(progressRef);
    constrainAs.a.addAll(progressRef.b);
    return Unit.INSTANCE;
  }
}
