package com.lorsaza.gphone.acc.SizeHistory

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd
import unnamed.AdBaseFragment
import unnamed.AdListener2
import unnamed.Analytics2
import unnamed.EventBus2
import unnamed.FragmentHelper
import unnamed.IconLoader
import unnamed.LicenseState
import unnamed.LifecycleOwnerLaunchKt
import unnamed.ReflectionUtils
import unnamed.RewardedAdFragment
import unnamed.RewardedVideoManager
import unnamed.SizeHistoryViewModel
import unnamed.StatusBarUtils
import unnamed.ThemeUtils

/**
 * Shows app size history.
 * AppSizeHistoryWnd.kt
 */
class AppSizeHistoryWnd : AdBaseFragment(), AdListener2, RewardedVideoManager.Listener {

    val viewModel: SizeHistoryViewModel by viewModels()
    /**
     * The root view is looked up on first use, not at construction.
     */
    private val rootViewLazy = lazy(LazyThreadSafetyMode.NONE) { requireView<View>(R.id.ll_height) }
    private var adHelper: RewardedAdFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.size_history_wnd)
        if (ShowTransparentNavigationBar(requireView<View>(R.id.ll_height), null)) {
            blBaseGgFrgWnd.EdgeToEdgeFragmentHelper.setStatusBarOverlap(this,
                blBaseGgFrgWnd.EdgeToEdgeFragmentHelper.wrapView(requireView<View>(R.id.abl_size_history)))
        }
        SetSupportActionBar(R.id.toolbar)
        supportActionBar?.apply {
            ダ(true)
            خ(this@AppSizeHistoryWnd.title)
            趯(viewModel.pkgName)
        }
        // Without a positive package id there is no history to show, so the window closes.
        if (viewModel.pkgId > 0L) {
            supportFragmentManager.run {
                val frgName = SizeHistoryFragment.class_name
                val frg: SizeHistoryFragment? =
                    findFragmentByTag(frgName) as? SizeHistoryFragment
                // Reuse a fragment already added under this tag, for example after recreation, so
                // a second copy is never added.
                if (frg == null) {
                    val frgNew = SizeHistoryFragment()
                    FragmentHelper.commitSafely(this@AppSizeHistoryWnd,
                        beginTransaction().add(R.id.container, frgNew, frgName))
                }
            }
            // The rewarded-ad helper is created only when the license state is set; without it,
            // rewards are ignored.
            if (LicenseState.licensed.get()) {
                adHelper = ReflectionUtils.ensureFragment(this, RewardedAdFragment::class.java, true) as RewardedAdFragment
            }
            LifecycleOwnerLaunchKt.launchWhen(this, Lifecycle.State.CREATED) { loadAppColors() }
            LifecycleOwnerLaunchKt.launchWhen(this, Lifecycle.State.RESUMED) {
                requestAd("/Ad/AppSizeHistory")
                EventBus2.onFirstResume(this@AppSizeHistoryWnd)
                Analytics2.trackScreen(this@AppSizeHistoryWnd, "/AppSizeHistory")
            }
        } else finish()
    }

    /**
     * Unregister from the event bus, which onAdReady registers when asked to show.
     */
    override fun onDestroy() {
        EventBus2.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onAdLoading() {
        viewModel.isLoading.setValue(false, true)
    }

    override fun onAdFailed() {
        // NOP
    }

    override fun onAdLoaded() {
        viewModel.isLoading.setValue(true, true)
    }

    override fun onLoadFailed() {
        // NOP
    }

    override fun onAdShown() {
        // NOP
    }

    override fun onAdDismissed() {
        // NOP
    }

    override fun onDismissedAfterReward() {
        // NOP
    }

    override fun onAdReady(bShow: Boolean) {
        if (bShow) EventBus2.getInstance().register(this)
    }

    override fun onUserEarnedReward(amount: Int, token: String) {
        // Only a reward with the "size_history" token and an amount of at least 1 triggers a
        // refresh.
        if (adHelper != null && "size_history" == token) {
            if (amount >= 1) viewModel.isRefreshing.setValue(true, true)
        }
    }

    private suspend fun loadAppColors() {
        val pkgName = viewModel.appName
        IconLoader.doColorMap2(this, pkgName, null)
        val statusBarColors =
            if (ThemeUtils.isNightMode(this)) IconLoader.statusBarColorsNight else IconLoader.statusBarColors
        // A package missing from the color map falls back to 0.
        val color = if (statusBarColors.鬤(pkgName)) statusBarColors.鐻(0, pkgName) else 0
        StatusBarUtils.setStatusBarColor(this, color)
        val bgColors =
            if (ThemeUtils.isNightMode(this)) IconLoader.bgColorsNight else IconLoader.bgColors
        val lastColor = if (bgColors.鬤(pkgName)) bgColors.鐻(0, pkgName) else 0
        (rootViewLazy.value as ViewGroup).background = ColorDrawable(lastColor)
    }
}
