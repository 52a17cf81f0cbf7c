package v0;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Facade for Modifier.composed as the onboarding card calls it (v0.g.a). */
public final class g {
    private g() {
    }

    /** modifier.composed(inspectorInfo, factory): factory builds the element's modifier in composition. */
    public static Modifier a(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return ComposedModifierKt.composed(modifier, inspectorInfo, factory);
    }
}
