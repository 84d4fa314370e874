/*
 * Ties an activity's back-press ad check to its lifecycle. A toggle handler joins the shared
 * handler set and, when triggered, resolves a callback made from the ad config. The block calling
 * its timer's onTriggered runs each time the activity reaches STARTED.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import unnamed.BackPressedHelper.ToggleHandler

private suspend fun BackPressedAdCoroutine(
    activity: FragmentActivity,
    adConfig: BooleanCheck,
    prefKey: InterstitialAdManager
) {
    val callback = ArrayUtils2.createCallback(activity, true, adConfig)
    val handler = object : ToggleHandler(activity) {
        override fun onTriggered() {
            // Both checks must pass; the show check is skipped when the fragment stack is not
            // empty.
            val z: Boolean =
                InterstitialAdManager.isFragmentStackEmpty(activity) && prefKey.isShowAllowed(activity, true, true)
            callback.resolve(z)
        }
    }
    BackPressedHelper.handlers.add(handler)
    activity.lifecycle.addObserver(object : DefaultLifecycleObserver{

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        // The handler stays in the shared set for the activity's life; it holds the activity, so
        // it leaves the set when the activity is destroyed.
        override fun onDestroy(owner: LifecycleOwner) {
            BackPressedHelper.handlers.remove(handler)
        }
    })
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so this coroutine does not
    // return before onDestroy has run.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        handler.timer.onTriggered()
    }
}
