package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Keeps the app and singleton components that view model creation for the factory draws on.
 */
public final class ViewModelComponent implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponent(AppComponent appComponent, SingletonComponentImpl singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }
}
