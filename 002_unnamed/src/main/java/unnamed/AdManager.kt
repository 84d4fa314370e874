/*
 * Decides whether a full-screen ad may be shown and shows it. A lazily built AdLoader is shared by
 * loadAd, canLoad, reload and the companion's tryShowAd. tryShowAd shows an ad only if every check
 * passes: a loaded ad, isAllowedToShow, enough time since the last show, a foreground window, an
 * interactive screen and no keyguard. It then hands the ad an AdCallback and saves the show time
 * under key "lst", which isStale reads back against getTimeoutMillis. adState holds the shared
 * show state that isShowing reads.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.os.PowerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration.Companion.minutes

abstract class AdManager {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so
     * StartupHelper.init() runs before any field below is set.
     */
    init {
        StartupHelper.init()
    }

    /**
     * The loader is built on first access of adManager, and reload checks isInitialized so it
     * never builds a loader just to destroy it.
     */
    private val adManagerLazy = lazy {
        AdLoader({ false })
    }

    open fun getAdUnitId(): String {
        // we just use a dummy ad unit id
        return "ca-app-pub-0000000000000000/0000000000"
    }

    open fun getPriority(): Int {
        return -1
    }

    fun canLoad(): Boolean = adManager.isReady()

    open fun onActivityStarted(activity: Activity) {}

    /**
     * Resolves to false when ads are disabled, when the coroutine is cancelled or when anything
     * throws; otherwise the result is whatever the loader passes to the wrapper.
     */
    suspend fun loadAd(): Boolean {
        return try {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val cont = ContinuationWrapper(continuation)
                // This is registered before branching, so a cancellation while the loader is still
                // working also resumes the wrapper with false.
                continuation.invokeOnCancellation { cont.resume(false) }
                if (!BaseApplication.instance.adsEnabled) {
                    cont.resume(false)
                } else {
                    adManager.loadWith(cont)
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    private fun getLastShownTime(): Long {
        val store = StorageRegistry.getStore("admob_open_ads")
        return store.getLong("lst")
    }

    private fun setLastShownTime(t: Long) {
        val editor = StoreEditor(StorageRegistry.getStore("admob_open_ads"))
        editor.putLong(t, "lst")
        editor.commit(true)
    }

    // true when the last shown time is not within the timeout
    fun isStale(c: Activity): Boolean {
        val current = System.currentTimeMillis()
        val ts = getLastShownTime()
        val interval = current - ts
        // With the default 300000 ms timeout, a show 120000 ms ago gives an interval inside the
        // window, so the result is false. A show 400000 ms ago gives true. A saved time in the
        // future gives a negative interval, which also counts as stale.
        return !(interval >= 0 && interval < getTimeoutMillis())
    }

    open fun isAllowedToShow(): Boolean {
        // only from the 10th app use on
        return UnitValue.enabled2
                && !BaseApplication.instance.hasInApp()
                && !AdSuppression.instance.active.get()
                && SettingsHelper.getAppUseCount() >= 10
    }

    /**
     * The checks short-circuit in order, so the stored show time is read only when an ad can load
     * and showing is allowed.
     */
    fun isEligible(activity: Activity): Boolean {
        return canLoad()
                && isAllowedToShow()
                && isStale(activity)
    }

    /**
     * A null or non-Boolean state reads as not showing.
     */
    val isShowing: Boolean
        get() = adState.current() as Boolean? ?: false

    val adState = AppStatsFlow()

    open fun getTimeoutMillis(): Long {
        return 5.minutes.inWholeMilliseconds
    }

    val adScope = AppScope.GLOBAL

    val enabled = true

    var loadTime = 0L

    var isLoading = false

    /**
     * Destroys the current loader on the main thread. When called from another thread it posts the
     * call to Dispatchers.Main through adScope instead of running it directly.
     */
    fun reload() {
        if (!BaseApplication.instance.adsEnabled
            || !adManagerLazy.isInitialized()) {
            return
        }
        if (isMainThread()) {
            adManager.destroy()
        } else {
            adScope.launch(Dispatchers.Main) {
                adManager.destroy()
            }
        }
    }

    companion object {
        /**
         * Returns true only when the loader yields an ad and its show call returns without
         * throwing; every other path returns false.
         */
        fun tryShowAd(c: AdManager, activity: Activity): Boolean {
            val adState = c.adState
            c.apply {
                if (!BaseApplication.instance.adsEnabled
                    || isShowing
                    || IsWndInvalid(activity)
                    || !c.isEligible(activity)) {
                    return false
                }
                // A foreground window count of zero or less is logged as an error, with the
                // lifecycle state when available, and the ad is refused.
                if (BaseApplication.instance.foregroundWindowCount <= 0) {
                    var msg = "check why show the app open ad when no foreground window number"
                    if (activity is LifecycleActivity) {
                        msg += ", ${activity.javaClass.simpleName} lifecycle state is ${activity.lifecycle.currentState}"
                    }
                    BaseApplication.logError(msg, Exception(msg))
                    return false
                }
                // A missing PowerManager or a throwing isInteractive counts as screen off, which
                // refuses the ad below.
                val powerMgr = activity.getSystemService("power") as PowerManager?
                val interactive = if (powerMgr != null) {
                    try {
                        powerMgr.isInteractive
                    } catch (t: Throwable) {
                        false
                    }
                } else {
                    false
                }
                val powerOff = !interactive
                val keyguardMgr = activity.getSystemService("keyguard")
                val keyguard = if (keyguardMgr is KeyguardManager) {
                    if (SdkCompat.supportsKeyguardLocked()) {
                        keyguardMgr.isKeyguardLocked
                    } else {
                        keyguardMgr.inKeyguardRestrictedInputMode()
                    }
                } else {
                    false
                }
                if (powerOff || keyguard) {
                    val msg = "check why show the app open ad when the screen is off ($powerOff) or keyguard showing ($keyguard)"
                    BaseApplication.logError(msg, Exception(msg))
                    return false
                }
                // The holder keeps the ad reference outside the try, so the catch block can detach
                // the callback from whatever was fetched.
                val navigator = AdHolder()
                try {
                    val ad = adManager.getAdObject()
                    navigator.ref = ad
                    if (ad != null) {
                        val wrapper = AdCallback(this, navigator)
                        // The callback is attached before the show call so it is in place when the
                        // ad reports events.
                        ad.c.setValue(wrapper)
                        adState.set(null)
                        (navigator.ref as dramerex.nl).b.a(activity)
                        // The time is saved only after the show call returns, so isStale stays
                        // false for the next timeout period.
                        setLastShownTime(System.currentTimeMillis())
                        return true
                    }
                } catch (t: Throwable) {
                    val ad = navigator.ref as dramerex.nl?
                    if (ad != null) {
                        ad.c.setValue(null)
                    }
                    // After any failure while showing, the state is set to false so isShowing
                    // reads as not showing.
                    adState.set(false)
                    return false
                }
            }
            // Reached when getAdObject returns null.
            return false
        }
    }

    val adManager: AdLoader
        get() = adManagerLazy.value
}
