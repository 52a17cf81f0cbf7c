/*
 * Static helper that lets Java code obtain the Box measure policy, remembered in the composition
 * the given composer belongs to.
 */
package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Facade for the Box measure policy as the login popup asks for it (layout.Boxes). */
public final class Boxes {
    private Boxes() {
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // The arguments pass straight through, and the trailing int argument is always 0.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }
}
