/*
 * Gives Gson the type ArrayList<String>, with its element type kept intact.
 */
package app.localstore;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class StringListToken extends TypeToken<ArrayList<String>> {
}
