/*
 * Forwards ad and media status and error codes from the player to the shared Communicate object,
 * and passes setup values straight through to it. Each send method launches a coroutine on one
 * shared main-thread scope, so it returns at once and the call to Communicate runs later on the
 * main dispatcher. Setup methods call Communicate directly on the caller's thread, so a setup call
 * made right after a send can reach Communicate before that send's queued report does.
 */
package `in`.slike.player.v3core

import `in`.slike.player.commoncore.Communicate
import `in`.slike.player.commoncore.ERROR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class KMMCommunication {

    companion object {
        /**
         * The SupervisorJob keeps one failed report from cancelling the scope, so later launches
         * still run; nothing here ever cancels this scope.
         */
        private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main);

        @JvmStatic
        fun sendAdError(jCode: Int) {
            mainScope.launch {
                // Any Throwable from Communicate is caught and only printed as "Fail" to standard
                // output, so the caller never learns whether the report succeeded.
                try {
                    Communicate.sendAdError(jCode)
                    print("Success")
                } catch (e: Throwable) {
                    print("Fail")
                }
            }
        }

        @JvmStatic
        fun sendAdStatus(jCode: Int) {
            mainScope.launch {
                try {
                    Communicate.sendAdStatus(jCode)
                    print("Success")
                } catch (e: Throwable) {
                    print("Fail")
                }
            }
        }

        @JvmStatic
        fun sendAdStatus(jCode: Int, key: String, value: String) {
            mainScope.launch {
                try {
                    Communicate.sendAdStatus(jCode, key, value)
                    print("Success")
                } catch (e: Throwable) {
                    print("Fail")
                }
            }
        }

        @JvmStatic
        fun sendMediaError(jCode: Int, error: ERROR) {
            mainScope.launch {
                try {
                    Communicate.sendMediaError(jCode, error)
                    print("Success")
                } catch (e: Throwable) {
                    print("Fail")
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun sendMediaStatus(jCode: Int, staticData: String = ""){
            mainScope.launch {
                try {
                    Communicate.sendMediaStatus(jCode, staticData)
                    print("Success")
                } catch (e: Throwable) {
                    print("Fail")
                }
            }
        }

        @JvmStatic
        fun sendMediaStatus(jCode: Int, key: String, value: String) {
            mainScope.launch {
                try {
                    Communicate.sendMediaStatus(jCode, key, value)
                    print("Success")
                } catch (e: Throwable) {
                    print("Fail")
                }
            }
        }

        /**
         * Unlike the send methods, this is not launched on mainScope and not wrapped in try/catch,
         * so any exception reaches the caller.
         */
        @JvmStatic
        fun setSS(ss: String) {
            Communicate.setSS(ss)
        }

        @JvmStatic
        fun setUpKeys(baseUrl: String, lts: String, apiKey: String, conCurr: Boolean) {
            Communicate.setUpKeys(baseUrl, lts, apiKey, conCurr)
        }

        @JvmStatic
        fun setUpKeys(lts: String, mediaId: String, conCurr: Boolean) {
            Communicate.setUpKeys(lts, mediaId, conCurr)
        }
    }

}
