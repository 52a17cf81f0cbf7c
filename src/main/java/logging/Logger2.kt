/*
 * Single logging object over android.util.Log. Every public method funnels into the private write,
 * which picks the priority and tag and prints one line.
 */
package logging

import android.util.Log

/**
 * The app's logger. Every name the code reaches it by (the Logger2 companion itself, and
 * instance, logger, appLogger, shared and INSTANCE) is this one object. A tag set with tag (or
 * start) applies to the next line written on the same thread; a line without one goes out under
 * the app's tag.
 */
class Logger2 private constructor() {

    companion object AppLogger {
        private const val APP_TAG = "NewsApp"
        /**
         * Holds one pending tag per thread, so a tag set on one thread never labels another
         * thread's line.
         */
        private val nextTag = ThreadLocal<String?>()

        @JvmField val instance: AppLogger = this
        @JvmField val logger: AppLogger = this
        @JvmField val appLogger: AppLogger = this
        @JvmField val shared: AppLogger = this
        @JvmField val INSTANCE: AppLogger = this

        /** Sets the tag of the next line and returns an empty builder for that line's text. */
        fun tag(tag: String?): StringBuilder {
            nextTag.set(tag)
            return StringBuilder()
        }

        fun start(tag: String?) {
            tag(tag)
        }

        fun log(message: String?) = write(Log.DEBUG, null, message)
        fun log(tag: String?, message: String?) = write(Log.DEBUG, tag, message)
        /** Writes the text the block builds, usually starting with tag(...). */
        fun log(message: AppLogger.() -> CharSequence) = write(Log.DEBUG, null, message().toString())
        fun write(message: String?) = write(Log.DEBUG, null, message)
        fun write(tag: String?, message: String?) = write(Log.DEBUG, tag, message)
        fun debug(message: String?) = write(Log.DEBUG, null, message)
        fun debug(tag: String?, message: String?) = write(Log.DEBUG, tag, message)
        fun d(message: String?) = write(Log.DEBUG, null, message)
        fun i(message: String?) = write(Log.INFO, null, message)
        fun loge(tag: String?, message: String?) = write(Log.ERROR, tag, message)

        /**
         * For the block overload, message() runs as an argument before write reads the pending
         * tag. A tag(...) call inside the block therefore labels that same line.
         */
        private fun write(priority: Int, tag: String?, message: String?) {
            // The pending tag is removed even when an explicit tag wins. Example: tag("A")
            // followed by log("B", "x") prints x under B, and A is gone.
            val pending = nextTag.get()
            nextTag.remove()
            // A null message prints the text null instead of failing.
            Log.println(priority, tag ?: pending ?: APP_TAG, message ?: "null")
        }
    }
}
