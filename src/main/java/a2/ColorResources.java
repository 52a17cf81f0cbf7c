package a2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Facade for colorResource as the onboarding intro calls it (a2.ColorResources.colorResource(id, composer)). */
public final class ColorResources {
    private ColorResources() {
    }

    /** colorResource(id): the resource's color as a Compose Color value (long). */
    public static long colorResource(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
