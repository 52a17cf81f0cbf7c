/*
 * Abstract base that joins six Hilt and app entry-point interfaces into one type, so a single
 * generated component can expose all of them; it declares no members itself.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint;
import mapper.ContentRecordMapper;

public abstract class BaseComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationInjector, ServiceComponentBuilderEntryPoint, ContentRecordMapper.EntryPoint {
}
