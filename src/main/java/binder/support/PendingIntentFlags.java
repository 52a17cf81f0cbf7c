package binder.support;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Before Android 12 the flag is 0, so OR-ing it into other flags changes nothing there.
 */
public final class PendingIntentFlags {
    // On Android 12 and newer, including its single-letter preview codenames
    public static final int MUTABLE_FLAG = ((Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z')) ? PendingIntent.FLAG_MUTABLE : 0);
}
