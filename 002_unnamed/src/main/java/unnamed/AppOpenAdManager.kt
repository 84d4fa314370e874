/*
 * Decides when an app open ad may be loaded and shown, and shows it. Loading goes through a lazily
 * created OpenAdLoader and is bridged into a suspend call. Showing requires several checks to
 * pass: ads allowed, no load in progress, a valid window, a loaded ad, enabled settings, and a
 * cool-down since the last show. The last-show time is kept in preferences. loadState is shared
 * between loading and showing, and showIfReady writes to it when a show starts or fails.
 */
package unnamed

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import dramerex.nl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

/** Loads and shows app open ads. */
abstract class AppOpenAdManager {
    @JvmField
    var isShowing: Boolean = false

    @JvmField
    var loadedAt: Long = 0

    @JvmField
    val scope = GlobalScope

    @JvmField
    val loadState = ddj<Boolean>()

    @JvmField
    val created: Boolean = true

    /**
     * The loader is created on first use of getAdLoader. destroyAd checks isInitialized so that it
     * does not create a loader only to destroy it.
     */
    @JvmField
    val adProvider: Lazy<OpenAdLoader> = lazy { OpenAdLoader(this) }

    init {
        AdSdkInitializer.init()
    }

    open fun getAdUnitId(): String {
        return "ca-app-pub-0000000000000000/0000000000"
    }

    fun canShowOn(activity: Activity): Boolean {
        if (isAdAvailable() && isEnabled()) {
            return canShowOnPlatform(activity)
        }
        return false
    }

    open fun getExpireMills(): Long {
        return 300 * 1000L
    }

    fun isAdAvailable(): Boolean {
        return getAdLoader().isAdLoaded()
    }

    fun isLoading(): Boolean {
        return loadState.顴() ?: false
    }

    /**
     * Suspends until the callback reports a result. Any exception, including cancellation, turns
     * into false.
     */
    suspend fun loadAd(): Boolean {
        return try {
            suspendCancellableCoroutine<Boolean> { cont ->
                val callback = LoadResultCallback(cont)
                // Registered before load starts, so that cancelling the waiting coroutine also
                // cancels the pending load on the loader.
                cont.invokeOnCancellation { getAdLoader().cancel(callback) }
                if (!AppStatus.get().adsAllowed) {
                    callback.onResult(false)
                } else {
                    getAdLoader().load(callback)
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    /** The ad may be shown again only after the expire time has passed since the last show. */
    fun canShowOnPlatform(activity: Activity): Boolean {
        val elapsed = System.currentTimeMillis() -
                PrefStore.open(ACTIVITY_OPEN_ADS_PREF).getLong(PREF_KEY_LAST_SHOW)
        val expireTimeInMilliseconds: Long = getExpireMills()
        // The ad is blocked only while 0 <= elapsed < expire. With the default 300000 ms, a show
        // 100000 ms ago blocks the ad. A show 400000 ms ago allows it. A negative elapsed value,
        // from a last-show time in the future, also allows it.
        return !(0 <= elapsed && elapsed < expireTimeInMilliseconds)
    }

    fun destroyAd() {
        if (AppStatus.get().adsAllowed && adProvider.isInitialized()) {
            // On the main thread the loader is destroyed at once. From any other thread the
            // destroy is posted to a coroutine instead.
            if (ThreadUtil.isMainThread()) {
                getAdLoader().destroy()
                return
            }
            scope.launch(l6.顴) {
                getAdLoader().destroy()
            }
        }
    }

    open fun isEnabled(): Boolean {
        if (AdConfig.openAdsEnabled) {
            if (!AppStatus.get().isAdFree() && !FullScreenAdState.showing.get()) {
                // Besides the global switch, the ad needs no ad-free status and no other
                // full-screen ad showing. The usage count must be at least 10, so a count of 9
                // still returns false.
                if (AppPrefs.getUsageCount() >= 10)
                    return true
            }
        }
        return false
    }

    open fun getAdType(): Int {
        return -1
    }

    open fun onActivity(activity: Activity) {}

    fun getAdLoader(): OpenAdLoader = adProvider.value

    companion object {
        const val PREF_KEY_LAST_SHOW = "lst"
        private const val ACTIVITY_OPEN_ADS_PREF = "admob_open_ads"

        /** Shows the loaded app open ad on [activity]; returns whether it was shown. */
        @JvmStatic
        fun showIfReady(p: AppOpenAdManager, activity: Activity): Boolean {
            val loadState = p.loadState
            if (AppStatus.get().adsAllowed && !p.isLoading() && !WndUtils.IsWndInvalid(activity) && p.canShowOn(activity)) {
                val runningActivityCount = AppStatus.get().foregroundWndCount

                // With no foreground window counted, the show is refused and reported. The extra
                // lifecycle detail is added only for the activity type that exposes it.
                if (runningActivityCount <= 0) {
                    val text = if (activity is hid) {
                        "check why show the app open ad when no foreground window number, " +
                                "${activity.javaClass.simpleName} lifecycle state is ${activity.lifecycle.currentState}"
                    } else {
                        "check why show the app open ad when no foreground window number"
                    }
                    AppStatus.report(text, Exception(text))
                    return false
                }

                val powermgr = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
                val screenOn = powermgr?.runCatching { isInteractive }?.getOrDefault(false) ?: false
                val screenOff = !screenOn
                val kgm = activity.getSystemService(Context.KEYGUARD_SERVICE)
                val keyguardShowing = if (kgm is KeyguardManager) {
                    // Uses isKeyguardLocked when the API level supports it, otherwise the older
                    // restricted-input check.
                    if (ApiLevel.hasKeyguardLocked())
                        kgm.isKeyguardLocked
                    else
                        kgm.inKeyguardRestrictedInputMode()
                } else {
                    false
                }
                if (screenOff || keyguardShowing) {
                    val text =
                        "check why show the app open ad when the screen is off ($screenOff) or keyguard showing ($keyguardShowing)"
                    AppStatus.report(text, Exception(text))
                    return false
                }

                // Held in a Ref so the callback holder and the catch block can both reach the same
                // ad.
                val adRef = Ref.ObjectRef<nl?>()
                try {
                    val u = p.getAdLoader().peekAd()
                    adRef.element = u
                    if (u != null) {
                        // The callback is attached and loadState is cleared before the ad is
                        // shown. The last-show time is written only after the show call returns
                        // without throwing.
                        val cb = AdLoadLambdaHolder(p, adRef)
                        u.c.setValue(cb)
                        loadState.鷛(null)
                        (adRef.element as nl).b.a(activity)
                        val editor = PrefEditor(PrefStore.open(ACTIVITY_OPEN_ADS_PREF))
                        editor.putLong(System.currentTimeMillis(), PREF_KEY_LAST_SHOW)
                        editor.save(true)
                        return true
                    }
                } catch (e: Throwable) {
                    // On any failure the callback is detached if an ad was taken, and loadState is
                    // set to false. A null peeked ad falls through to the final false without
                    // changing state.
                    adRef.element?.c?.setValue(null)
                    loadState.鷛(false)
                    return false
                }
            }
            return false
        }
    }
}
