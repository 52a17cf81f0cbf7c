/*
 * Builds a GET URL from a JourneyData record, paramName, suffix and baseUrl, then sends it with a
 * Ktor client. It returns the response's string form, or the exception message if any exception
 * occurs, so callers never see a throw.
 */
package `in`.slike.player.commoncore

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

class JourneyApi {
    private val httpClient = HttpClient {}
    suspend fun sendJourneyCode(
        data: JourneyData,
        paramName: String,
        suffix: String,
        baseUrl: String
    ): String {
        try {
            // The key=value pair is added only when both are non-empty; adt and suffix are
            // appended with no separator, so they must carry their own.
            val url = if (data.key != "" && data.value != "") {
                "$baseUrl?lts=${data.lts}&$paramName=${data.jCode}&apikey=${data.apiKey}&k=${data.mediaId}&ss=${data.ss}&${data.key}=${data.value}${data.adt}$suffix"
            } else {
                "$baseUrl?lts=${data.lts}&$paramName=${data.jCode}&apikey=${data.apiKey}&k=${data.mediaId}&ss=${data.ss}${data.adt}$suffix"
            }
            if (paramName == "aj") {
                println("$url${"MultiModule A: "}")
            } else {
                println("$url${"MultiModule V: "}")
            }

            val response: HttpResponse = httpClient.get(url)
            // Ktor's toString gives a status summary, not the body.
            val r = response.toString()
            println("$r${"MultiModule R: "}")
            return r
        } catch (e: Exception) {
            println(e.message.toString() + "MultiModule E: ")
            return e.message.toString()

        }
    }
}
