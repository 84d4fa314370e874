/*
 * A dialog fragment that dismisses itself through its host window once that window can take the
 * dismissal. requestDismiss records the animation choice and starts a coroutine. The coroutine
 * waits for the host's enter animation or resumed state, then calls dismissOrRetry. dismissOrRetry
 * asks the host to dismiss, and retries after waiting again when the host returns 2. isRequested
 * blocks duplicate requests until the attempt resolves.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class WaitDialogFragment : ResultCallback5Fragment() {
    @JvmField
    var animated = false

    @JvmField
    var transitionCode: Int = 0

    @JvmField
    var presenter: TransitionHandler? = null

    @JvmField
    var isRequested: Boolean = false

    init {
        initFragment()
    }

    override fun onStart() {
        super.onStart()

        val wnd = getHostWnd()
        if (wnd != null) {
            // A new observer is added to the host's lifecycle each time the fragment starts.
            wnd.lifecycle.addObserver(WaitLifecycleObserver(this))
        }

        if (arguments?.getBoolean(ARG_REQUEST_ON_START, false) == true) {
            // Set through the arguments to start a non-animated dismiss as soon as the fragment
            // starts. showIn sets this to false.
            requestDismiss(false)
        }
    }

    suspend fun waitForEnterAnim(activity: FragmentActivity) {
        // A re-created window skips the wait entirely.
        if (activity is blBaseGgFrgWnd && activity.IsReCreated()) {
            return
        }
        // Polls every 50 ms until the enter animation has completed, or until the other window
        // type reaches RESUMED. Any other activity type does not wait at all.
        while (if (activity is blBaseGgFrgWnd)
                !activity.IsOnEnterAnimationCompleteCalled()
            else if (activity is hid)
                !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            else
                false
        ) {
            delay(50L)
        }
    }

    fun dismissOrRetry() {
        // Result 1 means no dismissal was possible: the window is invalid, not resumed, or not a
        // DismissHost.
        val result = if (WndUtils.IsWndInvalid(getHostWnd())) {
            1
        } else {
            val owner = getHostWnd()
            if (owner != null &&
                owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                owner is DismissHost
            ) {
                owner.dismissFragment(this, transitionCode, !animated)
            } else {
                1
            }
        }

        if (result != 1) {
            // Result 2 waits again and retries. Any other result ends the attempt and leaves
            // isRequested set, so later requests are ignored.
            if (result == 2) {
                lifecycleScope.launch(l6.顴) {
                    waitForEnterAnim(requireActivity())
                    dismissOrRetry()
                }
            }
        } else {
            // After a failed attempt, the flags are reset so that a later requestDismiss can try
            // again.
            if (animated)
                animated = false
            isRequested = false
        }
    }

    fun requestDismiss(animation: Boolean) {
        if (isRequested) return

        val args = arguments
        // The by-timer argument counts only for non-animated requests. When it is set, the
        // enter-animation wait is skipped.
        val byTimer = if (!animation && args != null) {
            args.getBoolean(ARG_BY_TIMER, false)
        } else {
            false
        }
        transitionCode = 0
        animated = animation
        isRequested = true

        FrgScope.launchOn(this) {
            if (!byTimer)
                waitForEnterAnim(requireActivity())
            dismissOrRetry()
        }
    }

    companion object {
        @JvmField
        val ARG_BY_TIMER: String = WaitDialogFragment::class.java.name + ".ht"

        @JvmField
        val ARG_REQUEST_ON_START: String = WaitDialogFragment::class.java.name + ".ra"

        @JvmField
        val TAG: String = WaitDialogFragment::class.java.name

        @JvmStatic
        fun showIn(wnd: blBaseGgFrgWnd): WaitDialogFragment {
            val fm = wnd.supportFragmentManager
            val tag = TAG
            val found = fm.findFragmentByTag(tag)
            // An existing fragment under the tag is returned as it is. Otherwise a new one is
            // added with both arguments set to false.
            if (found !is WaitDialogFragment) {
                val fragment = WaitDialogFragment::class.java.getDeclaredConstructor().newInstance()
                fragment.arguments = bundleOf(ARG_REQUEST_ON_START to false, ARG_BY_TIMER to false)

                val ft = fm.beginTransaction()
                ft.add(fragment, tag)
                FrgUtil.commit(wnd, ft)
                return fragment
            }
            return found
        }
    }
}
