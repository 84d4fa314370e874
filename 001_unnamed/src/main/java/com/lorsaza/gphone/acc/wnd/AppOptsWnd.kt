/*
 * Opens an options screen for one package and gives it an animated entry. launch puts the package
 * name in the intent and, with an icon view on Nougat or later while a resource flag is false,
 * asks for a shared-element transition on that icon. onCreate finishes when the saved name is
 * empty; otherwise each app-info emission from the view model builds the content, loads the
 * per-package colors, then picks the shared-element transition, a circular reveal from the icon,
 * or applying the final colors at once. revealAnimator holds the reveal so it starts once and
 * onDestroy can cancel it.
 */
package com.lorsaza.gphone.acc.wnd

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData

import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.main.CoreApp
import com.google.android.material.color.MaterialColors

import kotlin.math.hypot
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import unnamed.AdBaseFragment
import unnamed.AppInfo
import unnamed.AppOptsContent
import unnamed.AppOptsTransitionListener
import unnamed.BooleanCheck
import unnamed.DeviceChecks
import unnamed.ColorUpdateListener
import unnamed.ThemeUtil
import unnamed.AppInterstitialManager
import unnamed.InterstitialAdManager
import unnamed.IconLoader
import unnamed.LayoutListenerRemover
import unnamed.LayoutResumer
import unnamed.StatusBarUtils
import unnamed.PostponedEnterListener
import unnamed.RevealListener
import unnamed.SavedStateProperty
import unnamed.ViewUtils

class AppOptsWnd: AdBaseFragment(), InterstitialAdManager.AdListener2 {

	companion object Launcher {
		@JvmField
		val EXTRA_PACKAGE_NAME = "${AppOptsWnd::class.java.name}.p"
		@JvmField
		val EXTRA_USE_TRANSITION = "${AppOptsWnd::class.java.name}.set"

		fun launch(activity: Activity, pkgName: String, targetImage: View?) {
			val intent = Intent(activity, AppOptsWnd::class.java)
			intent.putExtra(EXTRA_PACKAGE_NAME, pkgName)
			// Only this branch asks for a scene transition; without an icon view the plain start
			// below is used.
			if (null != targetImage
				&& DeviceChecks.isAtLeastNougat()
				&& !activity.resources.getBoolean(2131034115)
			) {
				intent.putExtra(EXTRA_USE_TRANSITION, true)
				val transitionName =
					activity.getString(2131886910)
				activity.startActivity(
					intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
						activity,
						Pair(targetImage, transitionName)
					).toBundle()
				)
				// Returning here keeps the activity from being started a second time.
				return
			}
			activity.startActivity(intent)
		}

		/**
		 * Loads the icon, then reads originalColor and targetColor from the caches that match the
		 * current theme, using 0 for a package with no entry; themeColor comes from a theme
		 * attribute, also 0 if unset. It must run before revealCircle, which animates from
		 * themeColor to targetColor.
		 */
		suspend fun applyThemeColors(wnd: AppOptsWnd, targetImage: ImageView) {
			val pkgName = wnd.viewModel.m_strPkgName
			IconLoader.loadIcon(wnd, pkgName, targetImage)
			// Per-package colors, looked up in the cache that matches the current theme
			wnd.originalColor = (if (ThemeUtil.isDarkTheme(wnd)) {
				IconLoader.iconCache
			} else {
				IconLoader.sizeCache
			}).let { cache ->
				if (cache.containsKey(pkgName)) {
					cache.getOrDefault(pkgName, 0)
				} else 0
			}
			wnd.themeColor = MaterialColors.getColor(
				wnd,
				2130968735,
				0
			)
			wnd.targetColor = (if (ThemeUtil.isDarkTheme(wnd)) {
					IconLoader.darkIconCache
			} else {
				IconLoader.darkSizeCache
			}).let { cache ->
				if (cache.containsKey(pkgName)) {
					cache.getOrDefault(pkgName, 0)
				} else 0
			}

			// When an animated entry will follow, the screen starts in the theme color so the
			// animation begins from the same color it shows.
			if (wnd.shouldRevealOnEnter || wnd.useFallbackTransition) {
				val targetColor = wnd.themeColor
				StatusBarUtils.setStatusBarColor(wnd, targetColor)
				(wnd.rootView.value as ViewGroup).background = ColorDrawable(targetColor)
			}
		}

		/**
		 * Suspends until the icon's next layout change when it is not yet laid out or attached; on
		 * cancellation the layout listener is removed again.
		 */
		suspend fun revealWhenLaidOut(wnd: AppOptsWnd) {
			val targetImage = wnd.getTargetImage()
			// The reveal needs the icon's bounds, so wait until it has been laid out.
			if (!targetImage.isLaidOut || !targetImage.isAttachedToWindow) {
				suspendCancellableCoroutine<Unit> { cont ->
					val listener = LayoutResumer(cont)
					cont.invokeOnCancellation(LayoutListenerRemover(targetImage, listener))
					targetImage.addOnLayoutChangeListener(listener)
				}
			}

			val rootView = wnd.rootView
			// The window may have become invalid while this was suspended, so the reveal is
			// skipped.
			if (wnd.IsWndInvalid()) return
			try {
				wnd.revealCircle(rootView.value as ViewGroup, wnd.getTargetImage())
			} catch (ignore: Exception) {
				// Without the animation, apply the final colors directly.
				val revealFrom = wnd.originalColor
				val from = wnd.targetColor
				StatusBarUtils.setStatusBarColor(wnd, from)
				(wnd.rootView.value as ViewGroup).background = ColorDrawable(revealFrom)
			}
		}
	}

	/**
	 * The init block makes sure the key exists, so m_strPkgName always has a value; an empty one
	 * makes onCreate finish the screen.
	 */
	class AppViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
		init {
			if (!savedStateHandle.contains(EXTRA_PACKAGE_NAME)) {
				savedStateHandle[EXTRA_PACKAGE_NAME] = ""
			}
		}

		val m_strPkgName: String by SavedStateProperty(savedStateHandle, EXTRA_PACKAGE_NAME)
		/**
		 * The block runs once the data is observed; when appScope is null the emitted info is
		 * null.
		 */
		val pkgLiveData = liveData<AppInfo?> {
			val appInfo = CoreApp.instance.appScope?.get(m_strPkgName)
			emit(appInfo)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		val useTransition = intent.getBooleanExtra(EXTRA_USE_TRANSITION, false)
		super.onCreate(savedInstanceState)
		setContentView(2131492939)

		if (viewModel.m_strPkgName.isEmpty()) {
			finishAfterTransition()
			return
		}

		val rootView = rootView.value as ViewGroup
		val container = contentView.value as ViewGroup
		ShowTransparentNavigationBar(rootView, container)
		SetSupportActionBar(R.id.toolbar)
		title = null

		// On recreation both flags are false, so the observer sets the final colors directly with
		// no animation.
		shouldRevealOnEnter = useTransition && !IsReCreated()
		useFallbackTransition = DeviceChecks.isAtLeastNougat() && !IsReCreated()
		if (shouldRevealOnEnter) {
			postponeEnterTransition()
		}

		// The check short-circuits: showAdIfPossible runs only once content exists and no
		// fragments are stacked.
		AppInterstitialManager.getInstance().scheduleShow(this, object : BooleanCheck() {
			override fun check(): Boolean {
				val appInfo = launchState
				return appInfo != null
					&& InterstitialAdManager.isFragmentStackEmpty(this@AppOptsWnd)
					&& AppInterstitialManager.getInstance().showAdIfPossible(this@AppOptsWnd)
			}
		})

		// Each emission replaces launchState and starts the color and entry work again.
		viewModel.pkgLiveData.observe(this) { appInfo ->
			launchState = AppOptsContent(this, appInfo)
			lifecycleScope.launch {
				val wnd = this@AppOptsWnd
				applyThemeColors(wnd, wnd.getTargetImage())
				if (wnd.shouldRevealOnEnter) {
					wnd.window.sharedElementEnterTransition?.addListener(AppOptsTransitionListener(wnd))
					val targetImage: View = wnd.getTargetImage()
					// If layout has settled, the postponed transition starts now; otherwise a
					// layout listener starts it later.
					if (targetImage.isLaidOut && !targetImage.isLayoutRequested) {
						wnd.startPostponedEnterTransition()
					} else {
						targetImage.addOnLayoutChangeListener(PostponedEnterListener(wnd))
					}
				} else if (!wnd.useFallbackTransition) {
					val revealFrom = wnd.originalColor
					val from = wnd.targetColor
					StatusBarUtils.setStatusBarColor(wnd, from)
					(wnd.rootView.value as ViewGroup).background = ColorDrawable(revealFrom)
				} else {
					revealWhenLaidOut(wnd)
				}
			}
			lifecycleScope.launch {
				withContext(Dispatchers.Main.immediate) {
					AppInterstitialManager.onFirstResume(this@AppOptsWnd)
				}
			}
		}
	}

	/**
	 * The ad manager is unregistered before the base teardown; a running reveal is cancelled and
	 * dropped so it cannot update a destroyed window.
	 */
	override fun onDestroy() {
		AppInterstitialManager.getInstance().unregister(this)
		super.onDestroy()
		revealAnimator?.apply {
			if (isRunning) {
				cancel()
			}
		}
		revealAnimator = null
	}

	override fun onAdReady(ready: Boolean) {
	}

	val viewModel: AppViewModel by viewModels()

	var launchState: AppOptsContent? = null
	/**
	 * NONE mode adds no locking, so these lazies must be read from a single thread.
	 */
	val rootView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { requireView(R.id.coordinator) }
	val contentView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { requireView(R.id.content) }
	val iconView: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { requireView(R.id.img) }
    fun getTargetImage(): ImageView = iconView.value as ImageView

    var shouldRevealOnEnter = false
    var useFallbackTransition = false

	var originalColor: Int = 0
	var themeColor: Int = 0
	var targetColor: Int = 0
	var revealAnimator: AnimatorSet? = null


	/**
	 * Runs once per screen: after the first call revealAnimator is set and later calls return.
	 */
	fun revealCircle(rootView: ViewGroup, targetImage: ImageView) {
		if (null != revealAnimator) {
			return
		}

		// Color change
		val rgbAnimator = ValueAnimator.ofArgb(themeColor, targetColor)
		rgbAnimator.addUpdateListener(ColorUpdateListener(this))

		// Reveal
		val bound = Rect()
		ViewUtils.getRelativeBounds(rootView, targetImage, bound)
		val cx: Int = bound.centerX()
		val cy: Int = bound.centerY()
		// The circle starts at a third of the icon's shorter side and grows to the distance from
		// the root's top-left corner to the icon centre; an icon 96 by 72 centred at (300, 400)
		// starts at radius 24 and ends at 500.
		val circleAnimator: Animator = ViewAnimationUtils.createCircularReveal(rootView,
			cx, cy, min(bound.width(), bound.height()) / 3f,
			hypot(cx.toDouble(), cy.toDouble()).toFloat())
		// Short duration after the shared-element transition, long otherwise; the color and circle
		// animators share it so they finish together.
		var duration = (if(shouldRevealOnEnter) android.R.integer.config_shortAnimTime
			else android.R.integer.config_longAnimTime).let{ resources.getInteger(it).toLong() }
		circleAnimator.duration = duration
		rgbAnimator.duration = duration

		val revealSet = AnimatorSet().apply {
			addListener(RevealListener(this@AppOptsWnd, this))
			interpolator = AccelerateInterpolator()
			playTogether(circleAnimator, rgbAnimator)
			start()
		}

		// Stored so later calls return early and onDestroy can cancel it.
		revealAnimator = revealSet
	}
}
