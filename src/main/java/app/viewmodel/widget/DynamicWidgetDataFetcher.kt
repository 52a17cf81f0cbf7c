/*
 * Wraps the API's dynamic widget data request as a callable suspend function.
 */
package app.viewmodel.widget

import indiatimes.android.viewModel.MainViewModel

class DynamicWidgetDataFetcher(private val viewModel: MainViewModel) {

    suspend operator fun invoke() =
        viewModel.apiHolder.api.getDynamicWidgetData()


}
