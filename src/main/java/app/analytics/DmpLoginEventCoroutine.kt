/*
 * Reads the stored content user data on the IO dispatcher. When a login source type is present, it
 * pushes a login event to TrackerHub. If includeProfileEvents is set, date-of-birth and gender
 * events follow. A SessionEndErrorReporter is pushed last. Callers invoke the class as a suspend
 * function.
 */
package app.analytics

import app.init.SessionEndErrorReporter
import app.util.ConversionHelper
import app.util.DobEventPayload
import app.util.LoginEventPayload
import indiatimes.android.model.pojo.network.ContentUserData
import java.text.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import app.localstore.KeywordPrefStore2
import app.localstore.PrefKey
import app.init.TrackerHub
import util.DateUtils

class DmpLoginEventCoroutine(private val userDataStore: KeywordPrefStore2,
                             private val includeProfileEvents: Boolean) {

    /*
    * login: <loginType>
    * dob: dd/MM/yyyy
    * gender: Male/Female
    * */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val userData = KeywordPrefStore2.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData::class.java) as ContentUserData?
            if (userData?.loginSourceType != null) {
                Logger2.d("sending login event ${userData.loginSourceType}")
                TrackerHub.getInstance().push(LoginEventPayload(), "Login", userData.loginSourceType)
                if (includeProfileEvents) {
                    // dob stays null when the stored value is blank or fails to parse, and then no
                    // DOB event is sent.
                    var dob: String? = null
                    if (!userData.dob.isNullOrBlank()) {
                        try {
                            // Stored value is an ISO timestamp; keep only the date part
                            val d = userData.dob.split("T")
                            // split always returns at least one element, so d[0] exists; for
                            // example "1990-05-14T00:00:00" gives "1990-05-14", which becomes
                            // "14/05/1990".
                            if (d.isNotEmpty()) {
                                dob = DateUtils.convertFormat(d[0], "yyyy-MM-dd", "dd/MM/yyyy")
                            }
                        } catch (e: ParseException) {
                            // On a parse failure the raw value is logged and dob stays null.
                            Logger2.d("profile: ${userData.dob}")
                            e.printStackTrace()
                        }
                    }
                    if (!dob.isNullOrBlank()) {
                        Logger2.d("sending dob event $dob")
                        TrackerHub.getInstance().push(DobEventPayload(), "DOB", dob)
                    }
                    if (!userData.gender.isNullOrBlank()) {
                        Logger2.d("sending gender event ${userData.loginSourceType}")
                        // The match against "m" ignores case, so "M" maps to "Male" while any
                        // other non-blank value, such as "f", maps to "Female".
                        TrackerHub.getInstance().push(ConversionHelper(), "gender",
                                if (userData.gender.equals("m", true)) "Male" else "Female")
                    }
                }
                // This runs only after a login event was sent, following any profile events.
                TrackerHub.getInstance().push(SessionEndErrorReporter())
            }
        }
    }

}
