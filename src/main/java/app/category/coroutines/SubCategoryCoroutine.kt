/*
 * Loads a category's sub-categories off the main thread and splices them into the view model's
 * item list in place of its progress row. The outer suspend lambda moves to the Default
 * dispatcher. The load step calls the API through safeApiCall. Both the error display and the list
 * update then switch to Main.
 */
package app.category.coroutines

import indiatimes.android.model.pojo.network.CategoryListingRecords
import indiatimes.android.model.pojo.network.ContentDetailCategoryListing
import indiatimes.android.viewModel.category.CategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import adapter.ItemRangeChange
import adapter.ListItem
import network.safeApiCall
import section.SectionType
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
    Load the sub categories
 */
class SubCategoryCoroutine (
    private val viewModel: CategoryViewModel, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /** Started by its screen as a coroutine body (the completion it is given is the launch's own). */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }
    suspend fun run() = withContext(Dispatchers.Default) {
        SubCategoryLoadCoroutine(viewModel).run()
    }

    class SubCategoryLoadCoroutine (
        private val viewModel: CategoryViewModel
    ) {
        suspend fun run() {
            // Fetch sub category
            val data = safeApiCall(ContentDetailCategoryListing(0)) {
                SubCategoryFetchCoroutine(viewModel).run()
            }
            val results = mutableListOf<ListItem>()
            val sectionType = SectionType.SUB_CATEGORY
            val subCategoryItems = mutableListOf<CategoryListingRecords>()
            // Null data or null records leave the list empty, so no sub-category row is added and
            // the progress row is only removed.
            data.getData()?.getRecords()?.let {
                subCategoryItems.addAll(it)
            }

            if (subCategoryItems.isNotEmpty()) {
                // All records go into one ListItem rather than one row each, so results holds at
                // most one item.
                results.add(ListItem(sectionType, subCategoryItems))
            }

            // A failed call is recorded under SUB_CATEGORY in the shared errorHandler map, and the
            // error is shown on Main only when isNotNetwork() holds.
            if (!data.isSuccess()) {
                viewModel.errorHandler[sectionType] = true
                if (data.isNotNetwork() && viewModel.errorHandler.values.any { it }) {
                    withContext(Dispatchers.Main) {
                        viewModel.showError(data, false)
                    }
                }
            }

            // The list update runs even after a failure, so a failed load still clears the
            // progress row.
            withContext(Dispatchers.Main) {
                ResultUpdateCoroutine(viewModel, results).run()
            }
        }
    }

    class SubCategoryFetchCoroutine(
        private val viewModel: CategoryViewModel
    ) {
        suspend fun run(): Response<ContentDetailCategoryListing> {
            return viewModel.apiHolder.api.getSubCategory(viewModel.pendingId)
        }
    }

    class ResultUpdateCoroutine(
        private val viewModel: CategoryViewModel,
        private val results: List<ListItem>
    ) {
        suspend fun run() {
            // Example: items [A, progress, B] with one result R become [A, R, B], and an
            // ItemRangeChange starting at index 1 with size 1 is posted. If no progress row exists
            // (index -1), nothing changes and nothing is published.
            val index = viewModel.items.indexOfFirst(ProgressViewFilter)
            if (index > -1) {
                if (results.isNotEmpty()) {
                    viewModel.items.removeAt(index)
                    viewModel.items.addAll(index, results)
                    ItemRangeChange(index, index, results.size, 1, 16, 0).run {
                        viewModel.state.value = this
                    }
                } else {
                    // With nothing to show, the progress row is dropped and publishCount receives
                    // its old index.
                    viewModel.items.removeAt(index)
                    viewModel.publishCount(index)
                }
            }
        }

        /**
         * Matches the progress placeholder row by its section type; indexOfFirst uses it to find
         * the first such row.
         */
        object ProgressViewFilter : (ListItem) -> Boolean {
            override fun invoke(p1: ListItem): Boolean {
                return p1.type == SectionType.PROGRESS_VIEW
            }
        }
    }
}
