/*
 * Prepares and refreshes the app database in two suspend steps. prepareDatabase builds a database
 * from a build-time value, wipes its tables and refills them with the migration helper's result,
 * returning null if the build yields nothing. refreshTimestamps maps one timestamp to each app
 * name, clears the misc-package table, then runs a helper inside a single Room transaction.
 */
package unnamed

import androidx.room.withTransaction
import com.lorsaza.gphone.acc.group.MyAppsDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DatabaseSync : BaseRepository() {
	suspend fun prepareDatabase(): MyAppsDb? {
		LangUtils.clearLog()
		val mydb = withContext(Dispatchers.Unconfined) {
			val mybakup = PackagesSectionUtil.decodeAesB64(BuildConfig.DATA2, "-PKGS-2-")
			DatabaseKt.updateGroup(mybakup)
		}
		// With no database there is nothing to reset, so callers get null.
		if (null == mydb) return null
		return withContext(Dispatchers.Unconfined) {
			mydb.clearAllTables()
			val pschange = AppsDb.MIGR_4_5.migrate(mydb)
			if (pschange.isNotEmpty()) {
				mydb.getAppDao().insertAllApps(pschange)
			}
			mydb
		}
	}

	suspend fun refreshTimestamps(newAppList: ArrayList<AppEntry>): Boolean {
		LangUtils.clearLog()
		val mydb = withContext(Dispatchers.IO) { AppUtils.requireDb() }
		// stored value of each app, inserted first when missing, mapped to the app's name
		val newAppListTimes = LongStringMap(null)
		for (entry in newAppList) {
			val name = entry.name as String
			val localTime = mydb.getAppDao().getApp(name)?.timestamp ?: mydb.getAppDao()
				.insert(AppListItem(appName = name, timestamp = 0))
			newAppListTimes.put(localTime, name)
		}
		mydb.getPkgsMiscDao().clearAll()
		var pschange: Any? = null
		mydb.withTransaction {
			pschange = SettingsSubMenuKt.id(newAppList, newAppListTimes, mydb)
		}
		return true
	}
}
