/*
 * Inside the holder's runExclusive block, waits a mode-dependent delay, then checks whether the
 * watched view is visible within its bounds while the holder is resumed. When that result differs
 * from the stored one, it is stored. If the view has just become visible and the fragment's bottom
 * card is not shown, an ad is loaded into the card and the holder's onDetached is called.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.wnd.AppCacheFrg
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.delay

suspend fun ObserveViewVisibilityApply(holder: ScrollLayoutWatcher, visibilityMode: Int) {
    holder.pendingRequest.runExclusive {
        // Mode 1 waits 350 ms and mode 2 waits 200 ms; any other mode checks at once.
        if (visibilityMode == 1 || visibilityMode == 2) {
            if (visibilityMode == 1) {
                delay(350)
            } else {
                delay(200)
            }
        }
        // A cancel during the delay ends the run without touching state.
        if (!holder.cancelled) {
            val visible = holder.isResumed() && ViewUtils.getVisibleRect(
                holder.bounds,
                holder.view
            )
            // pending holds the last result, so the second of two visible checks in a row does
            // nothing.
            if (holder.pending != visible) {
                val frg = holder.callback.owner as AppCacheFrg
                val activity: FragmentActivity? = frg.activity
                val view: View? = frg.bottomCard
                if (visible && activity is AdBaseFragment && view != null
                    && view.getVisibility() != View.VISIBLE
                ) {
                    val adManager: AdManager? = activity.GetAdManager()
                    if (adManager is ActivityAdManager) {
                        adManager.loadAdInto(activity as blBaseGgFrgWnd, view, true, true, "/Ad/AppOpts")
                    }
                    holder.onDetached()
                }
                holder.pending = visible
            }
        }
    }
}
