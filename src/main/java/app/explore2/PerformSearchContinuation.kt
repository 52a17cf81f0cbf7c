package app.explore2

import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel

class PerformSearchContinuation(
    private val viewModel: KeywordSharedViewModel,
    private val keyword: String
) {
    suspend fun run() {
        // Records the searched keyword at the front of the stored history.
        viewModel.keywordPrefStore.setKeyword(keyword)
    }
}
