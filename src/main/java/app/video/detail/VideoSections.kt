/*
 * Each suspend wrapper hands its current continuation to a static VideoViewModel method and
 * returns that method's result, which suspends the caller when it is COROUTINE_SUSPENDED. In
 * getDetailRequestBlock the fallback is evaluated on each run, so a null data gives a new empty
 * ContentDetail every time.
 */
package app.video.detail

import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.viewModel.video.VideoViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import section.SectionType

/**
 * The video page's section steps in the suspend form its loaders call: the request block that
 * falls back to [data], VideoViewModel.processSection (populateSection) and
 * VideoViewModel.updateSection (fetchSection).
 */
fun getDetailRequestBlock(data: ContentDetail?, function: suspend () -> Response<*>): suspend () -> ContentDetail =
    { DetailRequestBlock(function, data ?: ContentDetail()).run() }

suspend fun VideoViewModel.populateSection(container: ArrayList<*>, sectionType: SectionType, response: ContentDetail?) {
    suspendCoroutineUninterceptedOrReturn<Unit> { VideoViewModel.processSection(this, container, response, sectionType, it) }
}

suspend fun VideoViewModel.fetchSection(type: SectionType, container: List<*>) {
    // updateSection takes the section type first, while processSection takes the view model first;
    // the two argument orders differ and must be kept as they are.
    suspendCoroutineUninterceptedOrReturn<Unit> { VideoViewModel.updateSection(type, this, container, it) }
}
