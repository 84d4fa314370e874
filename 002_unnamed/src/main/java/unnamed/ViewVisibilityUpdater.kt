/*
 * A coroutine body that can wait for a stage-dependent delay, then checks whether the holder's
 * target view is current in a resumed fragment and records that visibility. On a change to
 * visible, it may show an ad through the window's top view and then stop observing the fragment
 * lifecycle.
 */
package unnamed

import android.view.View

import androidx.fragment.app.hzk
import androidx.fragment.app.iau

import com.lorsaza.gphone.acc.wnd.StorageInfoWnd

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ViewVisibilityUpdater(
  @JvmField val stage: Int,
  @JvmField val host: AdLoaderHolder,
  completion: Continuation<Any?>?
) : CoroutineLambda(1, completion), Invokable1 {
  @JvmField
  var label: Boolean = false

  /**
   * Builds a fresh instance bound to the given continuation, so each call starts with its own
   * label state.
   */
  override fun invoke(p1: Any?): Any? {
    val completion = p1 as Continuation<Any?>
    return ViewVisibilityUpdater(stage, host, completion).invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val resumed = label
    var updatedVisibility = false
    // A true label means this is the resume after the delay, so the delay is skipped.
    if (resumed) {
      if (!resumed) {
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      Results.throwOnFailure(result)
    } else {
      Results.throwOnFailure(result)
      val currentStage = stage
      if (currentStage == 1 || currentStage == 2) {
        // Stage 1 waits 350 ms, stage 2 waits 200 ms, and any other stage skips the delay.
        val waitMillis = when (currentStage) {
          1 -> 350
          2 -> 200
          3 -> 0
          else -> throw NullPointerException()
        }
        // The label is set before suspending, so the resumed call goes straight to the visibility
        // check.
        label = true
        val outcome = Delays.delay(waitMillis.toLong(), this)
        if (outcome === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
    }

    val holder = host
    val fragment: iau = holder.fragment
    if (!holder.released) {
      if (fragment.鰣.currentState.isAtLeast(LifecycleState.RESUMED)) {
        val view = holder.view
        if (holder.targetView == view) {
          updatedVisibility = true
        }
      }
      // The window work runs only when the state differs from the last recorded one, so visible
      // followed by visible does nothing more.
      if (holder.isVisible != updatedVisibility) {
        val wnd = holder.owner.wnd as StorageInfoWnd
        val topView: hzk? = wnd.蠼()
        val adContainer: View? = wnd.legacyView
        if (updatedVisibility && topView is AdHost && adContainer != null && adContainer.visibility != 0) {
          val adManager = topView.GetAdManager()
          if (adManager is ViewAdManager) {
            adManager.showAd(topView, adContainer, true, true, "/Ad/AppOpts")
          }
          fragment.鰣.removeObserver(holder)
          holder.detach()
        }
        holder.isVisible = updatedVisibility
      }
    }

    return Unit
  }
}
