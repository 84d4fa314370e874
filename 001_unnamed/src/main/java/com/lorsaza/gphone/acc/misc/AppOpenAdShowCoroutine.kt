/*
 * Waits 800 ms and then tries to show an app-open ad on a resumed activity, reporting back through
 * the callback. onAdDismissed fires at once if the scope was cancelled, the activity is not
 * resumed, or tryShow declines; otherwise it fires when the manager's showingState turns false.
 * AppOpenAdShowCoroutine wraps this as a block that passes its receiver scope.
 */
package com.lorsaza.gphone.acc.misc

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.AppOpenAdManager

suspend fun showAdIfAvailable(
    scope: CoroutineScope,
    activity: Activity,
    callback: InterstitialAdManager.AdCallback
) {
    delay(800)
    if (scope.isActive == false) {
        callback.onAdDismissed()
        return
    }

    // The cast throws ClassCastException if the activity is not a LifecycleOwner.
    val lifecycleOwner = activity as LifecycleOwner
    if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
        callback.onAdDismissed()
        return
    }

    val appOpenAdManager: AppOpenAdManager = InterstitialAdManager.INSTANCE
    if (!appOpenAdManager.tryShow(activity)) {
        callback.onAdDismissed()
        return
    }

    // The observer is tied to the activity's lifecycle and calls onAdDismissed every time
    // showingState emits false; null values are ignored.
    appOpenAdManager.showingState.observe(lifecycleOwner) { showing: Boolean? ->
        if (showing == false) {
            callback.onAdDismissed()
        }
    }
}

/**
 * Coroutine body of the splash window's ad: [showAdIfAvailable] on [activity].
 */
fun AppOpenAdShowCoroutine(
    activity: Activity,
    callback: InterstitialAdManager.AdCallback,
): suspend CoroutineScope.() -> Unit = {
    showAdIfAvailable(this, activity, callback)
}
