package app.explore2

import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PerformSearchContinuation(
    private val viewModel: KeywordSharedViewModel,
    private val keyword: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /** Started by its screen as a coroutine body (the completion it is given is the launch's own). */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
    suspend fun run() {
        // Records the searched keyword at the front of the stored history.
        viewModel.keywordPrefStore.setKeyword(keyword)
    }
}
