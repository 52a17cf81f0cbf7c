package network

import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.network.BaseContentPojo
import retrofit2.Response

/** Runs a Retrofit call and returns its body, its error body or, when it fails, the given pojo. */
suspend fun <T : BaseContentPojo> safeApiCall(pojo: T, block: suspend () -> Response<*>): T = DetailRequestBlock(block, pojo).run()
