package app.content;

/**
 * Composable body lambda that applies the state and then draws the content.
 */
public final class ToolbarContentLambda extends pi.l_2 implements oi.p_2 {
    public final m2.v_2 state;
    public final oi.p_2 content;

    public ToolbarContentLambda(m2.v_2 state, q0.a_2 content) {
        super(2);
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j0.h_2 composer = (j0.h_2) composerArg;
        // Skips the body when the changed flags report no change and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 0xb ^ 2) == 0 && composer.g()) {
            composer.z();
        } else {
            this.state.c(composer, 8);
            this.content.invoke(composer, 6);
        }

        return di.n_2.a;
    }
}
