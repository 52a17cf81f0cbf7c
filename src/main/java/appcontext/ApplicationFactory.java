/*
 * Gives the module's Application by passing its stored context to Hilt's Contexts.getApplication;
 * the class itself cannot be instantiated.
 */
package appcontext;

import android.app.Application;

import dagger.hilt.android.internal.Contexts;
import jf.AppModule;

/** Provides the Application that the module's context belongs to. */
public final class ApplicationFactory {
    private ApplicationFactory() {
    }

    public static Application provideApplication(AppModule module) {
        return Contexts.getApplication(module.context);
    }
}
