/*
 * A static helper that cannot be instantiated and returns the context an AppModule was built with.
 */
package jf;

import android.content.Context;

/** Provides the module's context. */
public final class ModuleHelper {
    private ModuleHelper() {
    }

    public static Context provideContext(AppModule module) {
        return module.context;
    }
}
