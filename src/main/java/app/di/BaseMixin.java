package app.di;

import builders.ComponentBuilder;
import components.ComponentMarker;

/**
 * Combines the builder entry point with the component marker.
 */
public abstract class BaseMixin implements ComponentBuilder.EntryPoint, ComponentMarker {
}
