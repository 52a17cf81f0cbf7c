/*
 * Thin static front for Logger2: both log overloads and setTag forward directly to it.
 */
package logging

/**
 * The app's logger under its other name (Logger.Companion, Logger.logger, Logger.INSTANCE): the
 * lines go out through [Logger2], and setTag sets the tag of the next one.
 */
class Logger private constructor() {

    companion object {
        @JvmField val logger = this
        @JvmField val INSTANCE = this

        fun setTag(tag: String?) {
            // The StringBuilder that Logger2.tag returns is discarded; only the pending tag is
            // kept.
            Logger2.tag(tag)
        }

        fun log(message: String?) = Logger2.log(message)
        fun log(tag: String?, message: String?) = Logger2.log(tag, message)
    }
}
