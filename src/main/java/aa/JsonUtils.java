/*
 * Gives Java callers the int value of a Gson JsonObject member, looked up by key.
 */
package aa;

import com.google.gson.JsonObject;

/** Reads members of a Gson tree. */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static int getInt(JsonObject json, String key) {
        return json.get(key).getAsInt();
    }
}
