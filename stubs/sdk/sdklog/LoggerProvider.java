// Stand-in for the crash-reporting kit's logger accessor (not served by any registry): a logger
// that writes to the Android log.
package sdklog;

import android.util.Log;

public final class LoggerProvider {

    private static final Logger LOGGER = new Logger();

    private LoggerProvider() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /** Writes kit messages to the Android log. */
    public static final class Logger {
        public void e(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }
    }
}
