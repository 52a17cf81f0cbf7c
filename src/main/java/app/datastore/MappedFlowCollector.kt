package app.datastore

import kotlinx.coroutines.flow.FlowCollector

/**
 * Values collected from [SingleProcessDataStore.stateFlow] are [DataState]s. [MappedFlowCollector]
 * emits the value under [DataState.Data] to [delegate] or throws Throwable under [DataState.ReadError]
 * or [DataState.WriteError] to the caller.
 */
internal class MappedFlowCollector(private val delegate: FlowCollector<Any?>) : FlowCollector<DataState<Any?>> {

  override suspend fun emit(value: DataState<Any?>) {
    // Both error kinds are rethrown, which ends the caller's collection.
    when (value) {
      is DataState.Data -> delegate.emit(value.value)
      is DataState.ReadError -> throw value.exception
      is DataState.WriteError -> throw value.exception
      is DataState.Unset -> throw IllegalStateException(
          "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
  }
}
