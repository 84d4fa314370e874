package unnamed

import com.lorsaza.gphone.acc.misc.InterstitialAdManager

suspend fun startAppOpenAds() {
    InterstitialAdManager.INSTANCE.let { adManager ->
        if (!adManager.isShowingAd) {
            adManager.isShowingAd = true
            val app = BaseApplication.AppHolder.getInstance()!!
            BaseApplication.lazyScope
                .lifecycle.addObserver(AppLifecycleObserver(app, adManager))
            app.addActivityCallback(ActivityCallback(adManager))
        }
    }
    InterstitialAdManager.INSTANCE.loadAdAwait()
}
