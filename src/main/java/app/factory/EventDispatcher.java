/*
 * Holds the executor, repository, item listener and sync manager it is given as final public
 * fields, with no behavior of its own.
 */
package app.factory;

import java.util.concurrent.Executor;

import app.store.Repository;
import app.sync.Manager;

public final class EventDispatcher {
    public final Executor executor;
    public final ItemEventListener listener;
    public final Manager manager;
    public final Repository repository;

    public EventDispatcher(Executor executor, Repository repository, ItemEventListener itemEventListener, Manager manager) {
        this.executor = executor;
        this.repository = repository;
        this.listener = itemEventListener;
        this.manager = manager;
    }
}
