/*
 * Builds an EventDispatcher for dependency injection. The constructor keeps four providers. Each
 * get() call asks every provider for a value in a fixed order (executor, repository, listener,
 * manager) and passes them to a new dispatcher. Nothing is cached here, so each call yields a
 * separate object.
 */
package app.factory;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.module.ListenerModule;
import app.store.Repository;
import app.sync.Manager;

public final class DispatcherFactory implements Factory {
    public final Provider<Executor> executorProvider;
    public final Provider<ItemEventListener> listenerProvider;
    public final Provider<Manager> managerProvider;
    public final Provider<Repository> repositoryProvider;

    /**
     * Parameters arrive as executor, repository, module, manager, which differs from the
     * dispatcher's constructor order, so callers must match this signature exactly.
     */
    public DispatcherFactory(Provider<Executor> provider, Provider<Repository> provider2, ListenerModule listenerModule, Provider<Manager> provider3) {
        this.executorProvider = provider;
        this.repositoryProvider = provider2;
        this.listenerProvider = listenerModule;
        this.managerProvider = provider3;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        Repository repository = this.repositoryProvider.get();
        ItemEventListener itemEventListener = this.listenerProvider.get();
        Manager manager = this.managerProvider.get();
        return new EventDispatcher(executor, repository, itemEventListener, manager);
    }
}
