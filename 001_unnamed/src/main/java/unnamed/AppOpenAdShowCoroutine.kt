package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * When nothing is shown, onAppOpenAdDismissed() runs at once. Once the ad is shown, it runs when
 * showingState turns false.
 */
fun CoroutineScope.showAdWhenResumed(activity: Activity, callback: CleanerAdPolicy.AdMarker) {
    if (!isActive) {
        callback.onAppOpenAdDismissed()
        return
    }
    val lo = activity as LifecycleOwner

    if (lo.lifecycle.currentState != Lifecycle.State.RESUMED) {
        callback.onAppOpenAdDismissed()
        return
    }
    val policy = CleanerAdPolicy.INSTANCE

    if (!policy.tryShow(activity)) {
        callback.onAppOpenAdDismissed()
        return
    }

    // The observer is bound to the activity's lifecycle and is removed when it is destroyed.
    policy.showingState.observe(lo) { showing ->
        if (showing == false) callback.onAppOpenAdDismissed()
    }
}
