/*
 * Turns the static CategoryViewModel.buildRecordList, which takes an explicit continuation, into a
 * suspend call on the view model.
 */
package app.category.coroutines

import adapter.ListItem
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.category.CategoryViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * CategoryViewModel.buildRecordList in the form its Kotlin callers use: adds a story row to [list]
 * for each record of [detail], and on a failure shows the category's error state.
 */
suspend fun CategoryViewModel.buildRecordList(list: ArrayList<ListItem>, detail: ContentDetail) {
    // The static call receives the current continuation: it either returns directly or returns
    // COROUTINE_SUSPENDED and resumes the continuation later.
    suspendCoroutineUninterceptedOrReturn<Unit> { CategoryViewModel.buildRecordList(this, list, detail, it) }
}
