/*
 * Abstract base that joins Hilt's activity component, view-model factory entry point and fragment
 * builder entry point with the app's activity injector interfaces, so ActivityComponentImpl can
 * serve all of them; it declares no members.
 */
package app.di;

import app.content.ActivityInjector;
import app.content.HomeComponent;
import app.content.SplashScreenComponent;
import app.content.VideoActivityBinder;
import app.content.WebComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent, ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        ActivityInjector, VideoActivityBinder, HomeComponent, SplashScreenComponent, WebComponent {
}
