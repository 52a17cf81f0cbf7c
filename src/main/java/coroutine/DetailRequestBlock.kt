/*
 * Runs a suspending Retrofit call and returns a pojo of the caller's type: the response body, a
 * body parsed from a non-2xx error body, or the supplied fallback pojo. A thrown error is logged
 * and also yields the fallback, which is marked as not networked when the error is a
 * NoNetworkException.
 */
package coroutine

import logging.Logger2
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import indiatimes.android.model.pojo.network.BaseContentPojo
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import network.NoNetworkException
import retrofit2.Response

class DetailRequestBlock<T : BaseContentPojo>(private val block: suspend () -> Response<*>, private val pojo: T) : suspend (CoroutineScope) -> T {
    constructor(pojo: T, block: suspend () -> Response<*>) : this(block, pojo)

    /** Lets the block be handed to withContext as it is. */
    override suspend fun invoke(scope: CoroutineScope): T = run()

    suspend fun run(): T {
        return try {
            val response = block()
            // A null body leaves responseObj null, so a 2xx response with no body returns pojo.
            var responseObj: T? = response.body() as T?
            val statusCode = response.code()
            if (statusCode < 200 || statusCode > 299) {
                try {
                    val gson = GsonBuilder().create()
                    // The error body is parsed into the pojo's runtime class. Any parse failure
                    // only prints its stack trace and keeps the earlier body, or pojo when that
                    // was null.
                    responseObj = gson.fromJson(response.errorBody()?.string(), pojo::class.java)
                } catch (exception: IOException) {
                    exception.printStackTrace()
                } catch (exception: JsonParseException) {
                    exception.printStackTrace()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
            responseObj ?: pojo
        } catch (throwable: Throwable) {
            Logger2.loge("CoorutineRetrofitCaller", throwable.message)
            if (throwable is NoNetworkException) pojo.markNotNetwork()
            pojo
        }
    }

    companion object {
        suspend fun <T : BaseContentPojo> execute(pojo: T, block: suspend () -> Response<*>): T = DetailRequestBlock(block, pojo).run()
    }
}
