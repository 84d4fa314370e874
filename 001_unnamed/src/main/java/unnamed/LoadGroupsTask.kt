/*
 * Reads every group from the app database and adds an entry with id -1, named with an asterisk
 * before the installed label. It sorts the list by name, ignoring case, and posts it to the view
 * model's groups. load always returns true.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.main.CoreApp

class LoadGroupsTask(private val viewModel: GroupViewModel) {
    suspend fun load(): Boolean {
        val data = MyAppsDb.getInstanceAsync().appDao.getAll()
        // make a copy and add the "Installed apps" entry
        val list = ArrayList(data)
        list.add(CacheGroup(-1L, "* ${CoreApp.getInstance().getString(R.string.installed)}", false))
        // sort by name
        list.sortWith(NameComparator())
        viewModel.groups.postValue(list)
        return true
    }

    // sort by name
    private class NameComparator : Comparator<CacheGroup> {
        override fun compare(o1: CacheGroup, o2: CacheGroup): Int {
            // Case is ignored, so names such as "apps" and "Apps" compare equal and keep their
            // prior order under the stable sort.
            return String.CASE_INSENSITIVE_ORDER.compare(o1.name, o2.name)
        }
    }
}
