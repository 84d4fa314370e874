/*
 * Runs reloadItems on the fragment and returns its result; the measured time is discarded.
 */
package unnamed

import com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg
import kotlin.system.measureTimeMillis

suspend fun BaseGroupAppsListFrg.reloadItemsAsync(): Boolean {
    var reloaded = false
    measureTimeMillis {
        reloaded = this@reloadItemsAsync.reloadItems()
    }
    return reloaded
}
