/*
 * Rechecks whether an ad container is on screen after a short delay. The first time it becomes
 * visible, it shows the banner ad once and stops tracking. The tracker's isVisible holds the last
 * result, so work happens only on a change.
 */
package unnamed

import android.view.View
import com.lorsaza.gphone.acc.wnd.AppOptsFragment

class AdVisibilityUpdater(
    private val delayType: Int,
    private val fragmentHolder: AdVisibilityTracker
) {
    suspend fun run() {
        var visible = false
        // Type 1 waits 350 ms and type 2 waits 200 ms. Other types check at once.
        if (delayType == 1 || delayType == 2) {
            val delayMs: Int
            if (delayType != 1) {
                if (delayType != 2) {
                    if (delayType != 3) {
                        throw NullPointerException()
                    }
                    delayMs = 0
                } else {
                    delayMs = 200
                }
            } else {
                delayMs = 350
            }
            Delays.sleep(delayMs.toLong())
        }
        val tracker = fragmentHolder
        val fragment = tracker.fragment
        if (!tracker.isDisposed) {
            // Counts as visible only when the fragment is at least RESUMED and the view is shown
            // within the tracker's bounds.
            if (fragment.鐩.state.isAtLeast(LifecycleState.RESUMED)) {
                val view = tracker.view
                if (ViewVisibility.isShown(tracker.bounds, view)) {
                    visible = true
                }
            }
            if (tracker.isVisible != visible) {
                val host = tracker.owner.target as AppOptsFragment
                val activity = host.穱()
                val child = host.鱺
                // The ad is shown once, the first time its container becomes visible
                if (visible && activity is AdManagerOwner && child != null && child.visibility != View.VISIBLE) {
                    val manager = (activity as AdManagerOwner).GetAdManager()
                    if (manager is BannerAdManager) {
                        manager.showAd(activity, child, true, true, "/Ad/AppOpts")
                    }
                    // Removing the observer and stopping the tracker keeps the ad from being shown
                    // again.
                    fragment.鐩.removeObserver(tracker)
                    tracker.stop()
                }
                tracker.isVisible = visible
            }
        }
    }
}
