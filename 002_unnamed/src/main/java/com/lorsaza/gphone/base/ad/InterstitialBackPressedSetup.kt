/*
 * Lets the back press be intercepted only while an interstitial ad can be shown. run adds a back
 * callback through OnBackPressedHelper and a shared-registry callback that turns it on or off from
 * InterstitialHelper's availability and canShow checks. The registry entry is removed when the
 * activity is destroyed. run then suspends, rechecking each time the activity reaches STARTED.
 */
package com.lorsaza.gphone.base.ad

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import unnamed.InterstitialHelper
import unnamed.OnBackPressedAction
import unnamed.OnBackPressedHelper

internal class InterstitialBackPressedSetup(
    private val activity: FragmentActivity,
    private val lifecycleOwner: OnBackPressedAction,
    private val allowDismiss: Boolean,
    private val showForced: Boolean,
    private val helper: InterstitialHelper
) {
    suspend fun run() {
        val backCallback = OnBackPressedHelper.addCallback(activity, true, lifecycleOwner)

        val registryCallback = object : BackPressedCallbackRegistry.BackPressedCallback(activity) {
            override fun handleOnBackPressed() {
                // Both checks must pass, and canShow is skipped when no ad is available.
                val canShow = InterstitialHelper.isAvailable(activity) && helper.canShow(activity, allowDismiss, showForced)
                backCallback.isEnabled = canShow
            }
        }

        BackPressedCallbackRegistry.callbacks.add(registryCallback)

        // Without this removal, the shared registry would keep holding this activity's callback
        // after destruction.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                BackPressedCallbackRegistry.callbacks.remove(registryCallback)
            }
        })

        // Suspends until the activity is destroyed. Each return to STARTED re-runs the check, so
        // the enabled state follows current ad availability.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            registryCallback.handleOnBackPressed()
        }
    }
}
