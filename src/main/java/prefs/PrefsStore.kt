package prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.ralterix.android.repository.network.api.model.UserInfo
import network.GsonProvider

// One DataStore per process and file, as DataStore requires; it lives in the app's files, so what
// it holds survives a restart.
private val Context.userPrefs: DataStore<Preferences> by preferencesDataStore(name = "user_prefs")

/**
 * The app's DataStore preferences. It keeps the signed-in user (as JSON under [USER_INFO]);
 * PrefsFlowMapper reads it back.
 */
class PrefsStore(context: Context) {
    @JvmField
    val dataStore: DataStore<Preferences> = context.applicationContext.userPrefs

    /** Keeps [user] as the signed-in user; null forgets it. */
    suspend fun saveUser(user: UserInfo?) {
        dataStore.edit { prefs ->
            if (user == null) {
                prefs.remove(USER_INFO)
            } else {
                prefs[USER_INFO] = GsonProvider.gson.toJson(user)
            }
        }
    }

    companion object {
        val USER_INFO = stringPreferencesKey("user_info")
    }
}
