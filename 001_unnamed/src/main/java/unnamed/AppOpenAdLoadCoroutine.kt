package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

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
    callback: AdMarker,
) {
    val policy = AdDecorator.Main

    // 1. 等待初始加载（若正在加载中）
    if (policy.loadAdAwait()) {
        pollUntil(AdLoadWaiter())
    }

    // 2. 检查广告状态
    val adAvailable = policy.isAdAvailable()
    // Every exit that shows no ad calls advanceStep(), so the caller's flow continues. Waiting
    // happens only while a load is in progress.
    if (!adAvailable || !policy.canShowAd(activity)) {
        callback.advanceStep()
        return
    }

    // 3. 展示广告（正常路径）
    CoroutineUtils2.launchAsyncDefaults(
        scope = (activity as LifecycleOwner).lifecycleScope,
        context = CoroutineDispatchers.mainImmediateDispatcher,
        block = { showAdWhenResumed(activity, callback) }
    )
}
