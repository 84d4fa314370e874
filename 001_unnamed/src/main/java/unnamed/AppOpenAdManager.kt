/*
 * Holds the load and show state of one cached app-open ad and decides when that ad may load or
 * appear. loadAd runs a chain of guards and hands real requests to AdManager as an
 * AppOpenAdRequest, and loadAdAwait wraps that callback in a coroutine. tryShow needs a fresh ad,
 * an elapsed interval since the last show saved in the "admob_open_ads" store, and an interactive,
 * unlocked screen. On success it drops the ad and records the show time. Subclasses supply the
 * interval, the ad unit ID and the eligibility check.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.PowerManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AppOpenAdManager {

    interface Callback {
        fun onResult(result: Boolean)
    }

    /**
     * Any nonzero value makes loadAd report false without starting a request.
     */
    @JvmField var requestTime: Long = 0L
    @JvmField var isLoading = false
    var isShowingAd = false
    @JvmField var shownTime: Long = 0L
    @JvmField var loadTime: Long = 0L
    @JvmField var ad: AppOpenAd? = null
    val adType = AdType.APP_OPEN

    @JvmField var enabled = true
    /**
     * isShowing treats an unset or null value as not showing, and tryShow sets it to null just
     * before showing.
     */
    @JvmField val showingState = MutableLiveData<Boolean>()

    fun isShowing(): Boolean {
        return showingState.value ?: false
    }

    val isIntervalElapsed: Boolean
        get() {
            val diff = System.currentTimeMillis() - CacheRegistry.Holder.INSTANCE.getStore("admob_open_ads").getLong("lst")
            // The interval counts as elapsed when the time since "lst" lies outside [0, interval).
            // With an interval of 60000, a diff of 30000 blocks the ad, while a negative diff from
            // a clock set back allows it.
            return diff !in 0L until getIntervalMs()
        }

    fun canShowAd(activity: Activity): Boolean {
        if (!isAdAvailable || !isEligible(activity))
            return false
        return isIntervalElapsed
    }

    /**
     * loadTime is reset to 0 after a show, which keeps this false until a new load sets it again.
     */
    val isAdAvailable: Boolean
        get() {
            // loaded within the last four hours
            return ad != null && (loadTime > (System.currentTimeMillis() - 14_400_000L))
        }

    open fun onActivityResumed(activity: Activity) {
    }

    /**
     * Shows the loaded ad on the given activity when all conditions allow it.
     */
    fun tryShow(activity: Activity): Boolean {
        // If any of these guards fails, nothing happens and the method returns false.
        if (BaseApplication.instance!!.isMainProcess && !isShowing() &&
            !BaseFragmentWnd.IsWndInvalid(activity) && canShowAd(activity)
        ) {
            try {
                val currentAd = ad
                if (currentAd != null) {
                    // A resumedCount of zero means there is no foreground window, so the ad is not
                    // shown and an error is reported instead.
                    if (BaseApplication.instance!!.resumedCount > 0) {
                        // it's important disable show the ad when screen off
                        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
                        val isInteractive = if (powerManager != null) {
                            // A missing power service, or an exception while reading
                            // isInteractive, counts as screen off, so the ad is not shown.
                            try {
                                powerManager.isInteractive
                            } catch (e: Throwable) {
                                false
                            }
                        } else {
                            false
                        }
                        val isScreenOff = !isInteractive
                        val isDeviceLocked = CoroutineDeviceKt.isDeviceLocked(activity)
                        if (isInteractive && !isDeviceLocked) {
                            // The callback is attached before show so that the ad's full-screen
                            // events reach this manager.
                            currentAd.fullScreenContentCallback = AppOpenAdCallback(this, currentAd)
                            showingState.value = null
                            currentAd.show(activity)
                            // The ad is single use; clearing ad and loadTime makes isAdAvailable
                            // false until another load.
                            ad = null
                            loadTime = 0L
                            val prefs = CacheRegistry.Holder.INSTANCE.getStore("admob_open_ads")
                            val editor = prefs.Editor()
                            // This saved show time is what isIntervalElapsed measures from.
                            editor.putLong(System.currentTimeMillis(), "lst")
                            editor.apply(true)
                            return true
                        }
                        val strLog = "check why show the app open ad when the screen is off ($isScreenOff) or keyguard showing ($isDeviceLocked)"
                        BaseApplication.AppHolder.reportError(strLog, Exception(strLog))
                        return false
                    }
                    val strLog = if (activity is LifecycleOwner) {
                        "check why show the app open ad when no foreground window number, ${
                            activity::class.java.simpleName
                        } lifecycle state is ${activity.lifecycle.currentState}"
                    } else {
                        "check why show the app open ad when no foreground window number"
                    }
                    BaseApplication.AppHolder.reportError(strLog, Exception(strLog))
                }
            } catch (e: Throwable) {
            }
        }
        return false
    }

    /**
     * Each early exit calls the callback once with false, except a fresh cached ad, which reports
     * true without a new request.
     */
    fun loadAd(callback: Callback) {
        val context = BaseApplication.instance!!

        // Do not load ad if there is an unused ad or one is already loading.
        if (!isEligible(context)) {
            callback.onResult(false)
            return
        }
        if (!ConsentUtils.canRequestAds()) {
            callback.onResult(false)
            return
        }
        if (isLoading) {
            callback.onResult(false)
            return
        }
        if (requestTime != 0L) {
            callback.onResult(false)
            return
        }
        if (isShowing()) {
            callback.onResult(false)
            return
        }

        // This check comes after the busy guards, so a cached fresh ad answers true at once.
        if (isAdAvailable) {
            callback.onResult(true)
            return
        }

        // From here on, AppOpenAdRequest holds the callback, and this method does not call it
        // again.
        AdManager.initAds(AppOpenAdRequest(context, callback, this))
    }

    /**
     * Suspends until the callback fires and drops results that arrive after cancellation.
     * Cancellation is rethrown, and any other exception becomes false.
     */
    suspend fun loadAdAwait(): Boolean {
        return try {
            suspendCancellableCoroutine<Boolean> { continuation ->
                val listener = object : Callback {
                    override fun onResult(result: Boolean) {
                        if (continuation.isActive) {
                            continuation.resume(result)
                        }
                    }
                }
                // Outside the main process no load is tried, and the call resumes with false at
                // once.
                if (!BaseApplication.instance!!.isMainProcess) {
                    listener.onResult(false)
                } else {
                    loadAd(listener)
                }
            }
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            false
        }
    }

    /**
     * The minimum time between shows, used by isIntervalElapsed.
     */
    abstract fun getIntervalMs(): Long
    abstract fun getAdUnitId(): String
    /**
     * loadAd calls this with the application and canShowAd calls it with the activity.
     */
    abstract fun isEligible(context: ContextWrapper): Boolean
}
