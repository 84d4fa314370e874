package unnamed

import com.lorsaza.gphone.acc.group.LoadDbSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyAppsDbLoader : BaseComponent() {
    suspend fun loadSuspend(): Boolean? {
        LogHelper.clearLog()
        // A null database ends the load with null before groups are loaded.
        val db = withContext(Dispatchers.Unconfined, LoadDbSuspend()) ?: return null
        return withContext(Dispatchers.Unconfined, LoadGroupsCoroutine(db))
    }
}
