/*
 * Supplies DataManager instances for dependency injection. Seven collaborators come from the
 * constructor, while the two cache providers are fixed to the singleton instances of CacheFactory
 * and FallbackCacheFactory. Each get() call pulls one value from all nine providers and builds a
 * new DataManager from them, so no instance is cached here.
 */
package app.factory;

import android.content.Context;

import java.util.concurrent.Executor;

import app.cache.Cache;
import app.cache.CacheFactory;
import app.cache.FallbackCacheFactory;
import app.config.AppConfig;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.module.ListenerModule;
import app.store.DataSource;
import app.store.Repository;
import app.sync.Manager;

public final class ProviderFactory implements Factory {
    public final Provider<Cache> cacheProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Cache> dbCacheProvider;
    public final Provider<DataSource> dbProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<AppConfig> envProvider;
    public final Provider<Manager> eventProvider;
    public final Provider<ItemEventListener> listenerProvider;
    public final Provider<Repository> repositoryProvider;

    public ProviderFactory(Provider<Context> provider, Provider<AppConfig> provider2, Provider<Repository> provider3, ListenerModule listenerModule, Provider<Executor> provider4, Provider<Manager> provider5, Provider<DataSource> provider6) {
        // The cache factories are not constructor parameters, so every ProviderFactory uses the
        // same two singletons however it is built.
        CacheFactory cacheFactory = CacheFactory.Companion.INSTANCE;
        FallbackCacheFactory fallbackCacheFactory = FallbackCacheFactory.Companion.INSTANCE;
        this.contextProvider = provider;
        this.envProvider = provider2;
        this.repositoryProvider = provider3;
        // The module is stored as the listener provider, so each get() obtains the
        // ItemEventListener through it.
        this.listenerProvider = listenerModule;
        this.executorProvider = provider4;
        this.eventProvider = provider5;
        this.cacheProvider = cacheFactory;
        this.dbCacheProvider = fallbackCacheFactory;
        this.dbProvider = provider6;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        AppConfig appConfig = this.envProvider.get();
        Repository repository = this.repositoryProvider.get();
        ItemEventListener itemEventListener = this.listenerProvider.get();
        Executor executor = this.executorProvider.get();
        Manager manager = this.eventProvider.get();
        // The order matters here: DataManager takes cache as its seventh argument and dbCache as
        // its eighth, and both are typed Cache, so a swap would still compile.
        Cache cache = this.cacheProvider.get();
        Cache dbCache = this.dbCacheProvider.get();
        DataSource dataSource = this.dbProvider.get();
        return new DataManager(context, appConfig, repository, itemEventListener, executor, manager, cache, dbCache, dataSource);
    }
}
