/*
 * Fills each row of the fragment's cache list with an app's label, formatted cache size and icon.
 * Rows are matched by index to appNames, and each entry is looked up in the fragment's AppCache.
 * When disabled, rows are only switched off, and their content and visibility are left unchanged.
 * Icons are fetched from the package manager on another dispatcher, one row at a time, so the
 * function suspends once per row that has an icon source.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.withContext

class IconBinder(
    private val fragment: CacheCleanerFragment,
    private val disabled: Boolean
) {
    suspend operator fun invoke() {
        val fragment = fragment
        val appNames = fragment.appNames
        val context = fragment.灦()
        val hoursDate = AppPrefs.hoursDate()
        val notUse = AppPrefs.notUse()

        for ((index, it) in fragment.itemViews.withIndex()) {
            val view = it as ViewGroup
            if (disabled) {
                view.isEnabled = false
                continue
            }
            view.isEnabled = true
            // Each row starts hidden. It becomes visible only if it has a name at this index and a
            // cache entry for that name.
            view.visibility = View.GONE

            if (index >= appNames.size)
                continue
            // A name with no cache entry leaves its row hidden, and the loop moves on to the next
            // row.
            val item = (fragment.lock.value as AppCache).entries.lookup(appNames[index] as String)
                ?: continue
            view.visibility = View.VISIBLE

            (fragment.itemTitleViews[index] as TextView).text = item.label
            (fragment.itemDividerViews[index] as TextView).text =
                "c:" + SizeFormat.format(2, item.getSize(hoursDate, notUse), false)

            val iconSource = item.iconSource
            val drawable = if (iconSource == null) {
                null
            } else {
                // A row with no icon source has its image cleared to null instead.
                withContext(l6.闥) {
                    context.packageManager.getApplicationIcon(iconSource)
                }
            }

            (fragment.itemIconViews[index] as ImageView).setImageDrawable(drawable)
        }
    }
}
