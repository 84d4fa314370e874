/*
 * Attaches the shared ad manager to process lifecycle and app callbacks when its isShowingAd flag
 * is clear, then calls loadAdAwait.
 */
package unnamed

import androidx.lifecycle.ProcessLifecycleOwner
import com.lorsaza.gphone.acc.misc.InterstitialAdManager

suspend fun startAppOpenAds() {
    InterstitialAdManager.INSTANCE.let { adManager ->
        if (!adManager.isShowingAd) {
            // Set first, so later calls skip registering twice.
            adManager.isShowingAd = true
            val app = BaseApplication.AppHolder.getInstance()!!
            ProcessLifecycleOwner.get()
                .lifecycle.addObserver(AppLifecycleObserver(app, adManager))
            app.addCallback(AppOpenAdTrimListener(adManager))
        }
    }
    InterstitialAdManager.INSTANCE.loadAdAwait()
}
