package app.explore2

import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel

class ClearKeywordsContinuation(private val viewModel: KeywordSharedViewModel) {
    suspend fun run() {
        // Wipes the entire keyword store through the shared view model.
        viewModel.keywordPrefStore.clearKeywords()
    }
}
