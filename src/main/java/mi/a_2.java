package mi;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

/**
 * Picks PlatformThreadLocalRandom when the SDK level is unknown or at least 24, and FallbackThreadLocalRandom below that.
 */
public class a_2 extends kotlin.internal.jdk7.JDK7PlatformImplementations {
    @Override
    public final Random defaultPlatformRandom() {
        Integer sdkInt = a_3.a;
        // A null level means the reflective read failed and takes the same branch as level 24 and
        // up.
        return sdkInt == null || sdkInt.intValue() >= 24
                ? new kotlin.random.jdk8.PlatformThreadLocalRandom()
                : new FallbackThreadLocalRandom();
    }

    /**
     * Holds the SDK level read by reflection; null when it can't be read or isn't positive.
     */
    public static final class a_3 {
        public static final Integer a;

        static {
            Integer version = null;

            // Any Throwable, including a missing class off Android, leaves version null instead of
            // failing class initialization.
            try {
                Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
                Object value = buildVersionClass.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                }
            } catch (Throwable ignore) {
            }

            // Zero or negative readings count as unknown.
            a = version != null && version.intValue() > 0 ? version : null;
        }
    }
}
