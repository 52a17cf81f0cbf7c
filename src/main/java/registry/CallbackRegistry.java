/*
 * A process-wide static map of pending callbacks keyed by request name. Both methods synchronize
 * on the class, so a lookup and a removal on different threads do not interleave. get returns null
 * for a name with nothing stored.
 */
package registry;

import java.util.HashMap;

/**
 * The callbacks of the sign-in SDK's pending requests, by request name ("AppleLoginCb",
 * "UpdateUserCb" ...): a reply's handler looks its callback up and removes it once it has
 * answered.
 */
public final class CallbackRegistry {
    private static final HashMap<String, Object> callbacks = new HashMap<>();

    private CallbackRegistry() {
    }

    public static synchronized Object get(String key) {
        return callbacks.get(key);
    }

    public static synchronized void remove(String key) {
        callbacks.remove(key);
    }
}
