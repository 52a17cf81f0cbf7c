package a1;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Facade for the RowScope weight the onboarding card's rows give their children (a1.s_2.d). */
public final class s_2 {
    private s_2() {
    }

    /** RowScope weight(1f, fill = true): the child takes an equal share of the row's remaining width. */
    public static Modifier d(Modifier modifier) {
        return RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
    }
}
