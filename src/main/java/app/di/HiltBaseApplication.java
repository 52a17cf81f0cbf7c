/*
 * Application base that has Hilt's ApplicationComponentManager create the app-wide AppComponent,
 * whose AppModule wraps this application, and injects the application before the platform onCreate
 * runs. onCreate guards with the injected flag so a second call skips injection but still calls
 * super. The cast to IndiaTimesApplication throws ClassCastException unless the running
 * application is that subclass.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;
import indiatimes.android.application.IndiaTimesApplication;
import jf.AppModule;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new AppModule(HiltBaseApplication.this));
        }
    });

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ApplicationInjector injector = (ApplicationInjector) generatedComponent();
            IndiaTimesApplication application = (IndiaTimesApplication) this;
            injector.inject();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
