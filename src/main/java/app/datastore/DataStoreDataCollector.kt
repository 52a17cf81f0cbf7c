/*
 * Streams the store's values to a collector, first queuing an update with the store's actor when
 * no data is held, then forwarding states through MappedFlowCollector.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

internal class DataStoreDataCollector(
  private val store: SingleProcessDataStore<Any?>
) {
  suspend fun collect(mappedFlowCollector: FlowCollector<Any?>) {
    val currentValue = store.stateFlow.value
    if (currentValue !is DataState.Data) {
      store.actor.offer(SingleProcessDataStore.Message.Update(currentValue))
    }

    val currentValueFilter =
      CurrentValueFilter(
          currentValue
      )

    // Skips the leading states that are still the one read above, then unwraps every state.
    store.stateFlow.dropWhile(currentValueFilter::accept)
      .collect(MappedFlowCollector(mappedFlowCollector))
  }
  private class CurrentValueFilter(
    private val value: DataState<Any?>
  ) {
    /**
     * The read snapshot is dropped only while it is still the same Unset or ReadError instance, so
     * any new state object ends the skipping.
     */
    fun accept(currentState: DataState<Any?>) = value !is DataState.Data
      && value !is DataState.WriteError
      && currentState === value
  }
}
