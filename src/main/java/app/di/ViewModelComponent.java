/*
 * Builder for per-view-model components: a caller passes a SavedStateHandle through
 * savedStateHandle, then calls build, which creates a ViewModelComponentImpl sharing the app and
 * retained components. If build runs without a prior savedStateHandle call, a null handle is
 * passed on.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponent implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final SingletonComponentImpl singletonComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponent(AppComponent appComponent, SingletonComponentImpl singletonComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ViewModelComponent savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelComponentImpl(this.appComponent, this.singletonComponent, this.savedStateHandle);
    }
}
