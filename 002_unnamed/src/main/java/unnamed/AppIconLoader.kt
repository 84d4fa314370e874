/*
 * Fills the holder's row views from its package list, one row per item view. In loading mode each
 * row is only disabled. Otherwise each row is enabled and hidden, and it is shown only when its
 * index has a package whose info is found in the model's app info cache. A shown row gets the app
 * label, a "c:"-prefixed cache size and an icon loaded through AppUtils2.runCoroutineOrSuspend.
 * Item, label, size and icon views are all read by the same index, so the lists must line up.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lorsaza.gphone.acc.pref.PrefsWnd

class AppIconLoader(
    private val holder: CacheCleanFragment,
    private val addLoadingState: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope4) {
        val packageNames = holder.packageNames
        val context = holder.context()
        val s = PrefsWnd.componentExtraKey
        // Both flags are read once before the loop and passed as the two arguments of getCacheSize
        // for every row.
        val isCompactFormat = SettingsHelper.isCountExternalSize()
        val isSizeUnitBinary = SettingsHelper.isIgnoreTinyCache2()
        val iterator = holder.itemViews.iterator()
        var index = 0
        // 逐项填充应用名称、缓存大小和图标
        while (iterator.hasNext()) {
            val nextIndex = index + 1
            val view: View = iterator.next() as ViewGroup
            if (addLoadingState) {
                view.isEnabled = false
            } else {
                view.isEnabled = true
                // The row is hidden first so that it stays hidden when it has no package or no
                // cached info; with 5 rows and 3 packages, rows 3 and 4 stay GONE.
                view.visibility = View.GONE
                // Guards against the row list being longer than packageNames.
                if (index < packageNames.size) {
                    val model = holder.appListModel.value as AppListModel
                    val packageName = packageNames[index] as String
                    val info = model.appInfoCache.find(packageName)
                    if (info != null) {
                        view.visibility = View.VISIBLE
                        (holder.labelViews[index] as TextView).text = info.label
                        (holder.sizeViews[index] as TextView).text =
                            "c:" + SizeFormatter.formatSize(2, info.getCacheSize(isCompactFormat, isSizeUnitBinary), false)
                        val dispatchers = CoroutineDispatchers.instance
                        val iconPackage = info.packageName
                        // A null package name passes null to setImageDrawable, which clears any
                        // earlier icon in a reused row.
                        val drawable: Drawable? = if (iconPackage == null) {
                            null
                        } else {
                            AppUtils2.runCoroutineOrSuspend(
                                DispatcherHolder.defaultContext,
                                AppIconAsyncLoader(iconPackage, context, null, 1.toByte()),
                            )
                        }
                        (holder.iconViews[index] as ImageView).setImageDrawable(drawable)
                    }
                }
            }
            index = nextIndex
        }
    }
}
