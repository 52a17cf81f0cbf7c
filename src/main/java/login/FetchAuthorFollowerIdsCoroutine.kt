/*
 * Fetches author-follower ids for one user through the view model's API client.
 */
package login

class FetchAuthorFollowerIdsCoroutine(val viewModel: BaseAuthViewModel, private val userId: String) {
    suspend operator fun invoke() = viewModel.apiClient.api.getAutherFollowers(userId)
}
