package unnamed

import com.lorsaza.gphone.acc.R
import android.view.View

/**
 * The storage page's refresh (WidgetSettingsFrg, launched when it is resumed and on each status
 * broadcast): loads the volumes' circles, then writes the main volume's figures into the
 * available (cache) and free texts against its total.
 */
suspend fun WidgetSettingsFrg.refreshStorageInfo(
    root: View,
) {
    // Stats are loaded before any view is filled, so every row below reads the fresh values.
    run {
        val ctx = requireContext()
        loadStorage(ctx, root)
    }

    suspend fun updateMainUi() {
        // Read once so the cache figure agrees with whether a calculation is running.
        val calculating = CacheSizeTask.isCalculating()
        run {
            // The sizes are set against the total of the main volume. Its config names the free
            // bytes usedSpace and the cache availableSpace.
            val storageStats = mainConfig!!
            val sum = storageStats.totalSpace
            WidgetSettingsFrg.formatUsage(usedText, storageStats.usedSpace, sum)
            val tv = availableText
            if (calculating) {
                tv.setText(R.string.ctn_calculating)
            } else {
                WidgetSettingsFrg.formatUsage(tv, storageStats.availableSpace, sum)
            }
        }
        /* The page has no rows of texts for the removable and emulated volumes (loadStorage shows
           their circles) and no total-cache text; these rows stay as comments.
        run {
            val vApp = requireView(root, R.id.cache_ext_app_txt) as TextView
            val vData = requireView(root, R.id.cache_ext_data_txt) as TextView
            val vCache = requireView(root, R.id.cache_ext_cache) as TextView
            // Copied to a local so the null check holds for the reads below; without these stats
            // the whole row is hidden.
            val st = externalStats
            if (st != null) {
                val sum = st.total
                setSizeText(vApp, st.app, sum)
                setSizeText(vData, st.data, sum)
                if (calculating) {
                    vCache.setText(R.string.ctn_calculating)
                } else {
                    setSizeText(vCache, st.cache, sum)
                }
                vApp.visibility = View.VISIBLE
                vData.visibility = View.VISIBLE
                vCache.visibility = View.VISIBLE
            } else {
                vApp.visibility = View.GONE
                vData.visibility = View.GONE
                vCache.visibility = View.GONE
            }
        }
        run {
            val vApp = requireView(root, R.id.cache_emu_app_txt) as TextView
            val vData = requireView(root, R.id.cache_emu_data_txt) as TextView
            val vCache = requireView(root, R.id.cache_emu_cache) as TextView
            // Same rule as the external row.
            val st = emulatedStats
            if (st != null) {
                val sum = st.total
                setSizeText(vApp, st.app, sum)
                setSizeText(vData, st.data, sum)
                if (calculating) {
                    vCache.setText(R.string.ctn_calculating)
                } else {
                    setSizeText(vCache, st.cache, sum)
                }
                vApp.visibility = View.VISIBLE
                vData.visibility = View.VISIBLE
                vCache.visibility = View.VISIBLE
            } else {
                vApp.visibility = View.GONE
                vData.visibility = View.GONE
                vCache.visibility = View.GONE
            }
        }
        run {
            val totalCacheSize = CacheSizeSum.sum(
                LargeCacheScanner.loadLargeCaches(false)
            )
            val tvTotal = totalText
            // A negative sum shows the prompt text instead of a size.
            val sizeStr = if (totalCacheSize < 0) {
                tvTotal.context.getString(R.string.ctn_snap_cache_pkg_prompt)
            } else {
                "%s".format(AppUtils4.formatByteSize(1, totalCacheSize, false))
            }
            tvTotal.text = sizeStr
        }
        */
        // Runs after every text and visibility change above.
        updateVisibility()
    }

    updateMainUi()
}
