package sso;

import java.util.Objects;

/**
 * Handler writes the throwable and its stack trace to standard error.
 */
public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        System.err.println("Uncaught exception in " + thread + ": " + Objects.toString(th));
        if (th != null) {
            th.printStackTrace();
        }
    }
}
