package prefs

import androidx.datastore.preferences.core.Preferences
import com.ralterix.android.repository.network.api.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.GsonProvider

/**
 * A value read out of each preferences snapshot of [source]; [type] says which. Type 1 is the
 * signed-in user kept by PrefsStore, or null when nobody is.
 */
class PrefsFlowMapper(private val source: Flow<Preferences>, private val type: Int) : Flow<UserInfo?> {

    override suspend fun collect(collector: FlowCollector<UserInfo?>) {
        source.collect { prefs -> collector.emit(map(prefs)) }
    }

    private fun map(prefs: Preferences): UserInfo? = when (type) {
        1 -> prefs[PrefsStore.USER_INFO]?.let { GsonProvider.gson.fromJson(it, UserInfo::class.java) }
        else -> throw IllegalArgumentException("no preference value of type $type")
    }
}
