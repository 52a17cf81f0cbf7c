/*
 * Requests one user's category followers through the view model's API client.
 */
package login

class CategoryFollowerIdsCoroutine(
    private val viewModel: BaseAuthViewModel,
    private val userId: String,
) {
    suspend operator fun invoke() = viewModel.apiClient.api.getCategoryFollowers(userId)
}
