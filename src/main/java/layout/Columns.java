/*
 * Static helper that lets Java code build a Column's measure policy from a vertical arrangement
 * and a horizontal alignment inside the current composition.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Facade for the Column measure policy as the login popup asks for it (layout.Columns). */
public final class Columns {
    private Columns() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer) {
        // Delegates to ColumnKt.columnMeasurePolicy with the caller's composer; the trailing int
        // argument is always 0.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0);
    }
}
