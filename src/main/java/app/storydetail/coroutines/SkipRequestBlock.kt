/*
 * Holds no state, so one instance can serve every loader; because invoke is an operator, callers
 * use the instance like a function, and each call builds a fresh DetailRequestBlock.
 */
package app.storydetail.coroutines

import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.network.BaseContentPojo
import retrofit2.Response

/**
 * The request runner the story page's widget loaders hold: runs [action] as DetailRequestBlock
 * does and returns its body, its error body, or [detailRequestBlock] when the call fails.
 */
class SkipRequestBlock {
    suspend operator fun <T : BaseContentPojo> invoke(action: suspend () -> Response<*>, detailRequestBlock: T): T =
        DetailRequestBlock(action, detailRequestBlock).run()
}
