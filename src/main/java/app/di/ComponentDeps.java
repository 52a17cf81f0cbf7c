package app.di;

/**
 * Pairs the app component with the singleton component so both can be handed on together.
 */
public final class ComponentDeps {
    public final AppComponent appComponent;
    public final SingletonComponentImpl singletonComponent;

    public ComponentDeps(AppComponent appComponent, SingletonComponentImpl singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }
}
