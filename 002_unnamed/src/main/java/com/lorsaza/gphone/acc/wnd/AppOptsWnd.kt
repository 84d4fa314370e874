/*
 * Shows an options screen for one app package, whose name arrives as an intent extra and is kept
 * in a saved-state view model; an empty name closes the screen at once. On creation it may
 * postpone the enter transition, runs the interstitial ad check and observes a LiveData that loads
 * app info into model. The suspend functions loadThemeColors and revealWhenReady are meant to run
 * in that order: the first sets themeColor, targetColor and backgroundColor, and the second waits
 * for layout and then animates the root background from themeColor to targetColor with a circular
 * reveal. The running AnimatorSet is kept in revealAnimator, so a second reveal is skipped and
 * onDestroy can cancel it.
 */
package com.lorsaza.gphone.acc.wnd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.misc.AdInterstitialManager

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.hypot

import unnamed.AdCleanup
import unnamed.AdLogger
import unnamed.AppOptsAdCheck
import unnamed.DarkThemeCheck
import unnamed.HostActivity
import unnamed.ImageLoader
import unnamed.SavedStateProperty
import unnamed.StateListener
import unnamed.StatusBars
import unnamed.ThemeAttrs
import unnamed.ViewBounds
import unnamed.ViewLayouts

class AppOptsWnd : HostActivity(), StateListener {
    val viewModelLazy = viewModels<SettingsModel>()
    /**
     * Non-null only while a reveal runs; the animator listeners and onDestroy set it back to null.
     */
    var revealAnimator: AnimatorSet? = null
    /**
     * True only when the launch intent sets EXTRA_SET_KEY and the activity is not recreated; it
     * postpones the enter transition and picks the short animation time.
     */
    var enterPostponed = false
    var notRecreated = false
    val rootLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(R.id.root_layout) }
    val contentLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewGroup>(R.id.content_parent) }
    val imageViewLazy = lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.background_image) }
    var themeColor = 0
    var targetColor = 0
    var backgroundColor = 0
    var model: AppStorageWnd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag defaults to false when the extra is absent.
        val isPop = intent.getBooleanExtra(EXTRA_SET_KEY, false)
        super.onCreate(savedInstanceState)
        setContentView(2131492940)
        // SettingsModel stores an empty string when the package extra is missing, so a launch
        // without it ends here before any views are set up.
        if (viewModelLazy.value.m_strPkgName.isEmpty()) {
            finishAfterTransition()
            return
        }
        ShowTransparentNavigationBar(rootLayout, contentLayout)
        SetSupportActionBar(R.id.toolbar)
        title = null
        // On a fresh launch with the flag set, both fields are true; after recreation, such as a
        // rotation, both are false.
        enterPostponed = isPop && !IsReCreated()
        notRecreated = !IsReCreated()
        if (enterPostponed) {
            postponeEnterTransition()
        }
        val adMgr = AdInterstitialManager.GetInstance()
        AdLogger.checkAndShow(this, adMgr, AppOptsAdCheck(this), true, true)

        // The observer is tied to this activity's lifecycle, and model stays null until the loader
        // emits.
        viewModelLazy.value.stateFlow.observe(this) { info ->
            model = info
        }
    }

    override fun onDestroy() {
        AdCleanup.onHostDestroyed(this)
        super.onDestroy()
        // Cancelling runs the onAnimationCancel listener, which already clears the field; the null
        // assignment after it also covers a set that has finished.
        val anim = revealAnimator
        if (anim != null && anim.isRunning) {
            anim.cancel()
        }
        revealAnimator = null
    }

    suspend fun loadThemeColors(imageView: ImageView) {
        val packageName = viewModelLazy.value.m_strPkgName
        ImageLoader.loadImage(this, packageName, imageView)
        // Night mode reads one pair of caches and day mode the other; a package missing from the
        // chosen cache gives color 0, which is fully transparent.
        backgroundColor = (if (DarkThemeCheck.isNightMode(this))
            ImageLoader.bitmapCache else ImageLoader.pendingCache).let {
            if (it.contains(packageName)) it.get(0, packageName) else 0
        }
        themeColor = ThemeAttrs.getColor(this, 2130968733, 0)
        targetColor = (if (DarkThemeCheck.isNightMode(this))
            ImageLoader.thumbnailCache else ImageLoader.failedCache).let {
            if (it.contains(packageName)) it.get(0, packageName) else 0
        }
        // Only on a first creation are the status bar and root painted with themeColor, so the
        // reveal starts from the same color it animates away from.
        if (enterPostponed || notRecreated) { // tricky: make a theme before reveal background
            StatusBars.setColor(this, themeColor)
            rootLayout.background = ColorDrawable(themeColor)
        }
    }

    suspend fun revealWhenReady() {
        // The reveal center comes from the image's bounds, which are only valid once the view is
        // laid out and attached.
        if (!imageView.isLaidOut || !imageView.isAttachedToWindow) {
            ViewLayouts.awaitLayout(imageView)
        }
        if (IsWndInvalid()) {
            return
        }
        try {
            startCircularReveal(rootLayout, imageView)
        } catch (e: Exception) {
            StatusBars.setColor(this, targetColor)
            rootLayout.background = ColorDrawable(backgroundColor)
        }
    }

    fun startCircularReveal(parent: ViewGroup, src: ImageView) {
        if (null != revealAnimator) {
            return
        }
        val backgroundColorAnimation = ValueAnimator.ofArgb(themeColor, targetColor)
        backgroundColorAnimation.addUpdateListener { animator ->
            rootLayout.setBackgroundColor(animator.animatedValue as Int)
        }
        val tmpRect = Rect()
        // Fills tmpRect with the image's bounds in the parent's coordinates.
        ViewBounds.getDescendantRect(parent, src, tmpRect)
        val x = tmpRect.centerX()
        val y = tmpRect.centerY()
        // The start radius is a third of the image's shorter side, and the end radius is the
        // distance from the center to the parent's top-left corner. For example, a 90x120 rect
        // centered at (300, 400) gives 30 and 500.
        val revealAnimation = ViewAnimationUtils.createCircularReveal(
            parent,
            x,
            y,
            kotlin.math.min(tmpRect.width(), tmpRect.height()) / 3f,
            hypot(x.toFloat().toDouble(), y.toFloat().toDouble()).toFloat()
        )

        val animatorSet = AnimatorSet()
        val animTime = resources.getInteger(
            if (enterPostponed)
                android.R.integer.config_shortAnimTime else android.R.integer.config_longAnimTime
        ).toLong()
        revealAnimation.duration = animTime
        backgroundColorAnimation.duration = animTime

        // Both paths drop the listeners and clear revealAnimator, so the guard at the top lets a
        // later reveal start.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                animatorSet.removeAllListeners()
                revealAnimator = null
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorSet.removeAllListeners()
                revealAnimator = null
            }
        })

        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.playTogether(revealAnimation, backgroundColorAnimation)
        animatorSet.start()
        revealAnimator = animatorSet
    }

    val imageView get() = imageViewLazy.value

    override fun setEnabled(enabled: Boolean) {
    }

    class SettingsModel(handle: SavedStateHandle) : ViewModel() {
        /**
         * The property is backed by the SavedStateHandle under EXTRA_PKG_KEY. An empty string is
         * seeded first, so the delegate always finds a value and the property survives process
         * recreation.
         */
        var m_strPkgName: String by run {
            val key = AppOptsWnd.EXTRA_PKG_KEY
            if (!handle.contains(key)) {
                handle[key] = ""
            }
            SavedStateProperty<String>(handle, key, false)
        }

        /**
         * The builder runs the loader when the LiveData first gets an active observer and emits
         * its single result.
         */
        val stateFlow: LiveData<AppStorageWnd> = liveData(EmptyCoroutineContext) {
            emit(AppInfoLoader(this@SettingsModel).load())
        }
    }

    companion object {
        /**
         * The class name is the prefix for both extra keys, which keeps them apart from other
         * extras.
         */
        @JvmField
        val EXTRA_PKG_KEY: String = AppOptsWnd::class.java.name + ".p"

        @JvmField
        val EXTRA_SET_KEY: String = AppOptsWnd::class.java.name + ".set"
    }
}
