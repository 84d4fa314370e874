/*
 * Refreshes the fragment's cache summary: it loads the ignored package set, rebuilds the selected
 * entries and the first three app caches from stats, and then sets the summary text, a secondary
 * view's visibility, the enabled state of fragment.孍() and a progress bar. The noData flag decides
 * the path. When it is true, the collections are left untouched, the summary shows a fixed string
 * and the action is disabled. The progress bar stays visible while noData or alive holds.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

suspend fun CacheStatsRefreshCoroutine(fragment: fru) {
    val aliveState = fragment.墻
    val summaryLoadingView = fragment.鷲
    val stats = fragment.酆
    val summaryView = fragment.ヂ
    i6.for__2(100L)
    @Suppress("UNCHECKED_CAST")
    val manuallyIgnored = ivg.艬(l6.闥, aze(fragment, null)) as Set<String>
    val noData: Boolean = fwn.顴((stats.value as iow).臠.顴() as Boolean?)
    if (!noData) {
        val selected = fragment.糶().顴
        val sizes = (stats.value as iow).矘
        selected.グ()
        // copy the entries whose package is in the loaded set
        val keys = sizes.闥
        val values = sizes.驂
        val metadata = sizes.グ
        // Groups 0 through metadata.size - 2 are scanned, so with fewer than two longs the loop
        // never runs.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slot = metadata[group]
                // Skips groups whose eight packed bytes all read as unused. A byte below 128 marks
                // a filled slot.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // With lastIndex 5, group 3 gives inv(-2) = 1 and a shift result of 0, so all
                    // 8 slots are read. Group 5 gives inv(0) = -1 and a shift result of 1, so only
                    // 7 slots are read.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (pos in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            // Keys and values share this index: group 2, pos 5 reads index 21.
                            val index = (group shl 3) + pos
                            val pkg = keys[index] as String
                            val size = values[index]
                            if (manuallyIgnored.contains(pkg)) {
                                selected.躠(size, pkg)
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        val appCaches = ivg.艬(l6.闥, aja(fragment, null)) as List<*>

        @Suppress("UNCHECKED_CAST")
        val topApps = fragment.鷾 as ArrayList<Any?>
        topApps.clear()
        // Copies at most the first three caches, or fewer when the list is shorter.
        for (idx in 0 until 3) {
            if (idx >= appCaches.size) {
                break
            }
            topApps.add(appCaches[idx])
        }
    }
    if (noData) {
        (summaryView.グ(fragment, fru.纍[0]) as TextView).text = fragment.飌(2131886313)
        fragment.孍().isEnabled = false
    } else {
        val selected = fragment.糶().顴
        // A count of zero is treated as no selection.
        val clstr = if (selected.ص == 0) null else selected
        if (clstr != null) {
            val totalSize = aik.闥(clstr)
            val cacheSizeS = er1.矘(2, totalSize, false)
            (summaryView.グ(fragment, fru.纍[0]) as TextView).text =
                String.format(h8.闥(), "%s (%s)", cacheSizeS,
                    gkg.顴(fragment.灦(), clstr.ص))
            (summaryLoadingView.グ(fragment, fru.纍[2]) as View).visibility = View.VISIBLE
            // The action stays disabled when the selected entries total zero bytes.
            fragment.孍().isEnabled = totalSize > 0L
        } else {
            (summaryView.グ(fragment, fru.纍[0]) as TextView).text =
                er1.矘(2, 0L, false)
            (summaryLoadingView.グ(fragment, fru.纍[2]) as View).visibility = View.GONE
            fragment.孍().isEnabled = false
        }
    }
    val alive = fwn.顴((aliveState.value as ftd).顴.顴() as Boolean?)
    if ((aliveState.value as ftd).矘.驂) {
        sl0.ص(fragment, eje(fragment, alive, null, 1))
    }

    (fragment.蠫.グ(fragment, fru.纍[1]) as ProgressBar).visibility = if (noData || alive) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
