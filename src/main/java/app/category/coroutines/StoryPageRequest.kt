/*
 * Builds the query for one page of category stories and requests it through the view model's API.
 */
package app.category.coroutines

import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.category.CategoryViewModel
import retrofit2.Response

class StoryPageRequest(private val viewModel: CategoryViewModel) {
    suspend operator fun invoke(): Response<ContentDetail> {
        val params = hashMapOf<String, Any>()
        params["limit"] = 16
        // Without a pending id only limit is sent; page goes only with category_id.
        viewModel.pendingId?.let { id ->
            params["category_id"] = id.toInt()
            params["page"] = viewModel.page
        }
        return viewModel.apiHolder.api.getCategoryAllStories(params)
    }

}
