/*
 * Loads the apps database and reads every package-to-group name pair from it; loadSuspend returns
 * null when loadDbSuspend yields no database, and otherwise runs the query block built by
 * LoadGroupsCoroutine.
 */
package unnamed

import androidx.room.util.performSuspending
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.group.loadDbSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyAppsDbLoader {
    suspend fun loadSuspend(): List<Pair<String, String>>? {
        LogHelper.clearLog()
        // Unconfined resumes on whichever thread finished the suspending work.
        val db = withContext(Dispatchers.Unconfined) { loadDbSuspend() } ?: return null
        return withContext(Dispatchers.Unconfined, LoadGroupsCoroutine(db))
    }
}

/** Reads every package-to-group row of the apps db as (pkg_name, group_name). */
internal fun LoadGroupsCoroutine(db: MyAppsDb): suspend CoroutineScope.() -> List<Pair<String, String>> = {
    performSuspending(db, true, false) { connection ->
        val st = connection.prepare("SELECT P.pkg_name, G.group_name FROM _pkg_group AS PG JOIN _pkg AS P ON PG.pid = P.pid JOIN _group AS G ON PG.gid = G.gid")
        try {
            val rows = ArrayList<Pair<String, String>>()
            while (st.step()) {
                rows.add(Pair(st.getText(0), st.getText(1)))
            }
            rows
        } finally {
            // Closed in finally, so a throwing step or read still releases the statement.
            st.close()
        }
    }
}
