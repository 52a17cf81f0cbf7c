package b0;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** Facade for the ColumnScope weight the onboarding surface gives its welcome column and image (b0.l_2.i). */
public final class l_2 {
    private l_2() {
    }

    /** ColumnScope weight(1f, fill = true): the child takes the column's remaining height. */
    public static Modifier i(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
    }
}
