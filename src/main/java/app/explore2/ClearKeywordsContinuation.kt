package app.explore2

import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ClearKeywordsContinuation(private val viewModel: KeywordSharedViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /** Started by its screen as a coroutine body (the completion it is given is the launch's own). */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
    suspend fun run() {
        // Wipes the entire keyword store through the shared view model.
        viewModel.keywordPrefStore.clearKeywords()
    }
}
