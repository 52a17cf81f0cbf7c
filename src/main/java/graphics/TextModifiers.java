/*
 * Calls RowScope's weight through RowScopeInstance, which only has an effect on a child of a Row.
 * With fill true the title takes the whole leftover width even when its text is shorter.
 */
package graphics;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Facade for the modifier the login popup gives its title in the header row (graphics.TextModifiers). */
public final class TextModifiers {
    private TextModifiers() {
    }

    /** RowScope weight(1f, fill = true): the title takes the row's width left beside the close icon. */
    public static Modifier titleModifier(Modifier modifier) {
        return RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
    }
}
