/*
 * Fetches bookmark ids for one user through the view model's API client.
 */
package login

class FetchBookmarkIdsCoroutine(val viewModel: BaseAuthViewModel, private val userId: String) {
    suspend operator fun invoke() = viewModel.apiClient.api.getBookmarkIds(userId)
}
