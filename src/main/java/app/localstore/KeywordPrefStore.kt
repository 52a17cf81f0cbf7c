/*
 * Keeps a most-recent-first list of search keywords as one Gson-encoded JSON string in a
 * preferences DataStore. getKeywords decodes the stored string into a list. setKeyword reads the
 * current list once from that flow, reorders or trims it and writes it back as JSON. clearKeywords
 * empties the whole store.
 */
package app.localstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class KeywordPrefStore(private val context: Context, private val gson: Gson) {

    companion object {
        private val KEYWORD_KEY = stringPreferencesKey("KEY_PREF_KEYWORD")
    }

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "keyword_prefs")

    fun getKeywords(): Flow<ArrayList<String>> {
        // A failing read is treated as an empty store
        val upStream = context.dataStore.data.catch {
            emit(emptyPreferences())
        }
        return upStream.map { value ->
            try {
                // A missing key passes null to Gson, which returns null, so the result is an empty
                // list; malformed JSON is caught below and also gives an empty list.
                gson.fromJson<ArrayList<String>>(
                        value[KEYWORD_KEY],
                        object : TypeToken<ArrayList<String>>() {}.type
                ) ?: arrayListOf()
            } catch (err: Throwable) {
                arrayListOf()
            }
        }
    }

    suspend fun setKeyword(keyword: String) {
        var mutableKeywordsList = getKeywords().first()
        // With ten or more stored, only the first eight are kept before the new keyword goes in
        // front, so 10 stored keywords become 9 after the call.
        if (mutableKeywordsList.size >= 10) {
            mutableKeywordsList = ArrayList(mutableKeywordsList.subList(0, 8))
        }

        val posInList = mutableKeywordsList.indexOfFirst { it == keyword }

        // Move an already stored keyword to the front instead of duplicating it
        if (posInList > -1)
            mutableKeywordsList.removeAt(posInList)

        mutableKeywordsList.add(0, keyword)
        val json = gson.toJson(mutableKeywordsList)
        context.dataStore.edit {
            it[KEYWORD_KEY] = json
        }
    }

    suspend fun clearKeywords() {
        // Removes every key in this store, not only the keyword list.
        context.dataStore.edit {
            it.clear()
        }
    }
}
