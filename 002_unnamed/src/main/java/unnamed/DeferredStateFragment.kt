/*
 * Fragment that runs a deferred state request against its host activity. requestState sets the
 * flags and launches a task once the fragment is resumed. dispatchState then asks the host, when
 * it is a resumed StateHost, for a result code, where 1 ends the request and 2 launches a retry.
 * loadPending keeps a second request from starting while one is open. getOrCreate reuses the
 * instance registered under TAG or adds one with both argument flags false.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class DeferredStateFragment : ActivityResultFragment() {
    @JvmField
    var forced = false
    @JvmField
    var attempts = 0
    @JvmField
    var loadPending = false
    @JvmField
    var callback: DeferredStateCallback? = null

    init {
        initialize()
    }

    /**
     * Returns at once for a recreated window. Otherwise it re-checks every 50 ms while a
     * blBaseGgFrgWnd's enter animation is incomplete, or while a LifecycleActivity is below
     * RESUMED. Any other activity does not wait.
     */
    suspend fun waitUntilReady(host: FragmentActivity) {
        val activity = host
        if (activity is blBaseGgFrgWnd && activity.IsReCreated()) {
            return
        }
        // Poll until the window finished its enter animation or reached RESUMED
        while (when (activity) {
                is blBaseGgFrgWnd -> !activity.IsOnEnterAnimationCompleteCalled()
                is LifecycleActivity -> !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                else -> false
            }
        ) {
            delay(50)
        }
    }

    fun dispatchState() {
        val host = activity
        // A missing, invalid or non-resumed host, or one that is not a StateHost, yields 1, the
        // same as handled, so the pending flag is cleared and no retry runs.
        val result = if (!WndUtils.IsWndInvalid(activity) && host != null &&
            host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && host is StateHost
        ) {
            // The last argument is true only when the request was not forced.
            host.onDeferredState(this, attempts, !forced)
        } else {
            1
        }
        // 1: handled, 2: retry later
        if (result != 1) {
            // Any code other than 1 or 2 leaves loadPending true, so later requestState calls
            // return early.
            if (result == 2) {
                lifecycleScope.launch(CoroutineDispatchers.mainDispatcher, block = DeferredStateRetry(this, null, 4))
            }
        } else {
            if (forced) {
                forced = false
            }
            loadPending = false
        }
    }

    fun requestState(force: Boolean) {
        if (loadPending) return
        val args = arguments
        // A forced request ignores the stored flag and always passes false.
        val restored = if (!force && args != null) args.getBoolean(KEY_HT, false) else false
        attempts = 0
        forced = force
        loadPending = true
        LifecycleUtils.launchWhenResumed(this, DeferredStateTask(this, restored, null))
    }

    override fun 鸇() {
        super.鸇()
        activity?.lifecycle?.addObserver(DeferredStateObserver(this))
        val args = arguments
        // When KEY_RA is true, a non-forced request starts as soon as this method runs.
        if (args != null && args.getBoolean(KEY_RA, false)) {
            requestState(false)
        }
    }

    companion object {
        @JvmField
        val KEY_HT = DeferredStateFragment::class.java.name + ".ht"
        @JvmField
        val KEY_RA = DeferredStateFragment::class.java.name + ".ra"
        @JvmField
        val TAG = DeferredStateFragment::class.java.name

        @JvmStatic
        fun getOrCreate(wnd: blBaseGgFrgWnd): DeferredStateFragment {
            val fragmentManager = wnd.supportFragmentManager
            val existing = fragmentManager.findFragmentByTag(TAG)
            if (existing is DeferredStateFragment) {
                return existing
            }
            // Both argument flags are false, so this new instance does not start a request on its
            // own.
            val fragment = DeferredStateFragment::class.java.getDeclaredConstructor().newInstance()
            fragment.arguments = bundleOf(
                KEY_RA to false,
                KEY_HT to false
            )
            val txn = fragmentManager.beginTransaction()
            // Adding it under TAG lets a later getOrCreate call find this instance instead of
            // adding a second one.
            txn.add(fragment, TAG)
            FragmentUtils.commitTransaction(wnd, txn)
            return fragment
        }
    }
}
