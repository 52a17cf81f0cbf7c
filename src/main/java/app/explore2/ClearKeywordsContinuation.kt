package app.explore2

class ClearKeywordsContinuation(private val viewModel: KeywordSharedViewModel) {
    suspend fun run() {
        // Wipes the entire keyword store through the shared view model.
        viewModel.keywordPrefStore.clearKeywords()
    }
}
