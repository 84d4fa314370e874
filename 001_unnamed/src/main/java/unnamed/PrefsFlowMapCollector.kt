/*
 * Maps each Preferences value into a FindAppsPrefs.PrefsSnapshot and emits it downstream, one
 * snapshot per value.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsPrefs
import kotlinx.coroutines.flow.FlowCollector

class PrefsFlowMapCollector<T>(
    private val downstream: FlowCollector<FindAppsPrefs.PrefsSnapshot>
) : FlowCollector<Preferences> {
    override suspend fun emit(it: Preferences) {
        // Absent keys fall back to group id -1, an empty filter and type 0.
        val snapshot = FindAppsPrefs.PrefsSnapshot(
            /* appGroupId = */ it[FindAppsPrefs.APP_GROUP_ID_KEY] ?: -1L,
            /* filter = */ it[FindAppsPrefs.FILTER_KEY] ?: "",
            /* type = */ it[FindAppsPrefs.TYPE_KEY] ?: 0
        )
        downstream.emit(snapshot)
    }
}
