package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 开屏广告流程。
 *
 * 流程：
 * 1. 若正在加载 → 等待加载完成
 * 2. 检查广告是否就绪
 * 3. 若就绪 → 在 Activity 的 lifecycleScope 中展示广告
 * 4. 若未就绪 → 直接继续
 */
suspend fun loadAndShowAd(
    activity: Activity,
    callback: CleanerAdPolicy.AdMarker,
) {
    val policy = CleanerAdPolicy.INSTANCE

    // 1. 等待初始加载（若正在加载中）
    if (policy.loadAdAwait() || policy.isLoading) {
        // Up to two seconds, polled every 100 ms, for a load still in progress to finish.
        withTimeoutOrNull(2000L) {
            while (policy.isLoading) {
                delay(100L)
            }
        }
    }

    // 2. 检查广告状态
    val adAvailable = policy.isAdAvailable
    // Every exit that shows no ad calls onAppOpenAdDismissed(), so the caller's flow continues.
    // Waiting happens only while a load is in progress.
    if (!adAvailable || !policy.canShowAd(activity)) {
        callback.onAppOpenAdDismissed()
        return
    }

    // 3. 展示广告（正常路径）
    (activity as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main.immediate) {
        showAdWhenResumed(activity, callback)
    }
}

/**
 * Coroutine body of the start's app-open ad step: [loadAndShowAd] on [activity].
 */
fun AppOpenAdLoadCoroutine(
    activity: Activity,
    callback: CleanerAdPolicy.AdMarker,
): suspend CoroutineScope.() -> Unit = {
    loadAndShowAd(activity, callback)
}

/**
 * Coroutine body that loads an app-open ad into [manager] ahead of its use.
 */
fun AppOpenAdLoadCoroutine(manager: AppOpenAdManager): suspend CoroutineScope.() -> Unit = {
    manager.loadAdAwait()
}
