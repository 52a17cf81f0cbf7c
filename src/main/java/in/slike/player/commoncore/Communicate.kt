/*
 * Holds one player session's journey keys in process-wide mutable fields and sends journey codes
 * with them. setUpKeys with three arguments sets the service address, time stamp and API key; the
 * two-argument form then names the media. setSS sets the session value included with every later
 * code. Each send* method funnels into send, which sends nothing until sending is allowed and an
 * address exists.
 */
package `in`.slike.player.commoncore

/**
 * The player's journey reporting. It keeps the keys of the current session (service address, load
 * time stamp, API key, media id, session id) and sends each ad ("aj") or media ("vj") journey code
 * to the journey service through [JourneyApi]. Nothing is sent while sending is not allowed or
 * before a service address is set.
 */
object Communicate {
    /**
     * Query parameter name used for ad journey codes.
     */
    private const val AD_PARAM = "aj"
    /**
     * Query parameter name used for media journey codes.
     */
    private const val MEDIA_PARAM = "vj"

    private val api = JourneyApi()
    /**
     * An empty address blocks every send, so codes sent before the first setUpKeys are dropped.
     */
    private var baseUrl = ""
    private var lts = ""
    private var apiKey = ""
    private var mediaId = ""
    private var ss = ""
    /**
     * False until a setUpKeys call passes true; either overload can turn sending off again.
     */
    private var canSend = false

    fun setUpKeys(baseUrl: String, lts: String, apiKey: String, conCurr: Boolean) {
        this.baseUrl = baseUrl
        this.lts = lts
        this.apiKey = apiKey
        // mediaId and ss are left as they were, so they carry over into the new session's codes
        // until reset.
        this.canSend = conCurr
    }

    /** Starts the journey of one media item under the keys set before. */
    fun setUpKeys(lts: String, mediaId: String, conCurr: Boolean) {
        // baseUrl and apiKey are kept from the earlier three-argument call.
        this.lts = lts
        this.mediaId = mediaId
        this.canSend = conCurr
    }

    fun setSS(ss: String) {
        // Included with every code sent afterwards, until replaced.
        this.ss = ss
    }

    suspend fun sendMediaStatus(jCode: Int, staticData: String = "") =
        send(MEDIA_PARAM, jCode, "", "", staticData)

    suspend fun sendMediaStatus(jCode: Int, key: String, value: String) =
        send(MEDIA_PARAM, jCode, key, value, "")

    /**
     * The error's name is lowercased and sent under the key "err", so ERROR.MEDIA goes as "media".
     */
    suspend fun sendMediaError(jCode: Int, error: ERROR) =
        send(MEDIA_PARAM, jCode, "err", error.name.lowercase(), "")

    suspend fun sendAdStatus(jCode: Int) = send(AD_PARAM, jCode, "", "", "")

    suspend fun sendAdStatus(jCode: Int, key: String, value: String) =
        send(AD_PARAM, jCode, key, value, "")

    /**
     * Sends the ad journey code with no key, value or extra data.
     */
    suspend fun sendAdError(jCode: Int) = send(AD_PARAM, jCode, "", "", "")

    /** Returns the service's answer, or "" when nothing was sent. */
    private suspend fun send(paramName: String, jCode: Int, key: String, value: String, staticData: String): String {
        // Returns "" at once, without a call, when sending is off or no address is set.
        if (!canSend || baseUrl.isEmpty()) return ""
        // The first field of JourneyData is always sent as "".
        val data = JourneyData("", lts, ss, apiKey, mediaId, jCode, key, value)
        // Extra data is appended after an '&', so "a=1" becomes "&a=1"; empty data adds nothing.
        val suffix = if (staticData.isEmpty()) "" else "&$staticData"
        return api.sendJourneyCode(data, paramName, suffix, baseUrl)
    }
}
