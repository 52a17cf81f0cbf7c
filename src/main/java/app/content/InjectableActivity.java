/*
 * Base activity that lazily creates one ActivityComponentManager and injects itself once a Context
 * is available. The constructor registers InjectableActivityListener, which calls inject, and
 * inject casts the generated component to ActivityInjector. Its default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package app.content;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so the unlocked first check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity()
    {
        addOnContextAvailableListener(new InjectableActivityListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    public final Object generatedComponent()
    {
        if (this.componentManager == null)
        {
            synchronized (this.componentLock)
            {
                // Rechecked inside the lock so two threads that both saw null build only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set first so later calls return early; the instance must be a BaseActivity.
        this.injected = true;
        ((ActivityInjector)generatedComponent()).inject((BaseActivity)this);
    }
}
