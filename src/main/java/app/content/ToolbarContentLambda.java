/*
 * Composable body that first lets the stored Measurer create its design elements and then runs the
 * wrapped content, both with the same composer. When the change flags allow it and the composer
 * can skip, the whole group is skipped instead.
 */
package app.content;

public final class ToolbarContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final androidx.constraintlayout.compose.Measurer state;
    public final kotlin.jvm.functions.Function2 content;

    public ToolbarContentLambda(androidx.constraintlayout.compose.Measurer state, androidx.compose.runtime.internal.ComposableLambda content) {
        super(2);
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skipping happens only when changedArg & 0xb equals 2 and the composer reports skipping;
        // flags 2 give 2 ^ 2 = 0 and skip, while flags 3 give 3 ^ 2 = 1 and run the body.
        if ((((Number) changedArg).intValue() & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Design elements are created before the content runs.
            this.state.createDesignElements(composer, 8);
            this.content.invoke(composer, 6);
        }

        return kotlin.Unit.INSTANCE;
    }
}
