/*
 * Holds two suspend helpers: one emits the first non-empty ChannelElement of an array, and the
 * other asks RuntimePermissionsWnd for overlay permissions when a flag is set.
 */
package unnamed

import android.app.Activity
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd

class PermissionRequester {
    // Emits the first element that differs from the empty element, or the empty element itself
    private suspend fun emitFirstMissing(collector: Emitter, perms: Array<ChannelElement>) {
        // Falls back to EmptyElement when the array is empty or every entry equals it.
        val missing = perms.firstOrNull { elem -> !CommonUtils.equalsNullSafe(elem, EmptyElement) } ?: EmptyElement
        collector.emit(missing)
    }

    private suspend fun requestIfGranted(activity: Activity, granted: ActivityLauncher, hasRequser: Boolean) {
        if (hasRequser) {
            RuntimePermissionsWnd.requestIfNeededWithCallback(activity, granted, RuntimePermissionsWnd.getOverlayPermissions())
        }
    }
}
