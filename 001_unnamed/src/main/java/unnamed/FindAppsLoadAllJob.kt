/*
 * Fills the caller's result list with launchable apps that have size history, sorted by display
 * name. run loads the history packages and, unless groupId is -1, keeps only those whose ids
 * belong to the group. It then looks each remaining package up in the view model's repository and
 * sorts the matches with a locale-aware comparison of lowercased names.
 */
package unnamed

import androidx.collection.ArraySet
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsViewModel
import java.util.Locale

class FindAppsLoadAllJob(
	private val db: MyAppsDb,
	private val groupId: Long,
	private val appInfoSource: FindAppsViewModel,
	private val resultList: ArrayList<AppInfo>
) {
	/**
	 * Each display name is lowercased in the given locale before comparing, and a null display
	 * name throws.
	 */
	class LocaleNameComparator(private val locale: Locale) : Comparator<AppInfo> {
		override fun compare(left: AppInfo, right: AppInfo): Int {
			val s0 = left.displayName!!.lowercase(locale)
			val s1 = right.displayName!!.lowercase(locale)
			return compareValues(s0, s1)
		}
	}

	suspend fun run() {
		val historyPkgList = db.sizeHistoryDao.awaitLoad()
		var historyPkgList2: MutableList<AppPackageInfo?> = ArrayList<AppPackageInfo?>(
			historyPkgList
		)

		if (groupId != -1L) {
			// A set of the group's package ids makes each membership check cheap while filtering
			// the history list.
			val pkgList: MutableSet<Long> = ArraySet<Long>(0)
			val group2pkgList = db.pkgDao.getByGroup(groupId)
			for (groupPkg in group2pkgList) {
				pkgList.add(groupPkg!!.pkgId)
			}
			// keep only the packages that belong to the group
			val filteredList = ArrayList<AppPackageInfo?>()
			for (pkgInfo in historyPkgList2) {
				if (pkgList.contains(pkgInfo!!.id)) {
					filteredList.add(pkgInfo)
				}
			}
			historyPkgList2 = filteredList
		}

		// Matches are appended to whatever the caller's list already holds; the list is not
		// cleared first.
		val loadedList = resultList
		for (pkgInfo in historyPkgList2) {
			val appInfo = appInfoSource.appRepository.get(pkgInfo!!.packageName)
			if (appInfo != null && appInfo.launchable) {
				loadedList.add(appInfo)
			}
		}

		val locCurrent = LocaleHelper.getAppLocale()
		if (loadedList.size > 1) {
			loadedList.sortWith(LocaleNameComparator(locCurrent))
		}
	}
}
