package app.di;

import checks.ContextChecks;
import components.ComponentMarker;
import entrypoints.ServiceEntryPoint;
import records.ContentRecordMapper;

/**
 * Aggregates the entry-point interfaces so a single component can serve all of them.
 */
public abstract class BaseComponent implements ContextChecks.EntryPoint, dagger.hilt.android.internal.managers.c_2.a_2, ComponentMarker, ApplicationInjector, ServiceEntryPoint, ContentRecordMapper.EntryPoint {
}
