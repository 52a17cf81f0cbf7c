package app.di;

import generated.GeneratedComponent;
import retained.ActivityRetainedComponent;

/**
 * Joins the singleton-level component interfaces into one base type.
 */
public abstract class SingletonComponentBase implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
