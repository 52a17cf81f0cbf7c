package sso;

import java.util.Objects;

/**
 * Handler only converts the throwable to a string; the result is discarded.
 */
public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        Objects.toString(th);
    }
}
