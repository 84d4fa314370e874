package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of InterstitialAdManager.scheduleShow: once [activity] is resumed, [cond] is
 * checked, which shows the loaded interstitial when it may be shown.
 */
fun InterstitialScheduleShow(activity: FragmentActivity, cond: BooleanCheck): suspend CoroutineScope.() -> Unit = {
    activity.withResumed {
        cond.check()
    }
}
