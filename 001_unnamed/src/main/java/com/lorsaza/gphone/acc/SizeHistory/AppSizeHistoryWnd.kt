/*
 * Screen that shows one package's size history. onCreate sets up the layout, insets and toolbar.
 * For a positive package id it adds the history fragment once, may create a rewarded-ad helper,
 * and schedules colour loading and ad or analytics work by lifecycle state; for any other id it
 * finishes. The rewarded-ad callbacks update m_isRefreshing in the shared view model. The
 * interstitial registration made in onAdReady is removed in onDestroy.
 */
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
import unnamed.ScreenAnalytics
import unnamed.AppInterstitialManager
import unnamed.IconLoader
import unnamed.LicenseState
import unnamed.InterstitialAdManager
import unnamed.launchWhen
import unnamed.RewardedAdFragment
import unnamed.RewardedVideoManager
import unnamed.AppSizeHistoryViewModel
import unnamed.StatusBarUtils
import unnamed.ThemeUtil
import unnamed.UiUtils
import unnamed.ViewInsetApplier

/**
 * Shows app size history.
 * AppSizeHistoryWnd.kt
 */
class AppSizeHistoryWnd : AdBaseFragment(), InterstitialAdManager.AdListener2, RewardedVideoManager.Listener {

    val viewModel: AppSizeHistoryViewModel by viewModels()
    /**
     * Not synchronised, so it must be read on one thread; its lookup needs the ll_height view that
     * setContentView has already inflated.
     */
    private val rootViewLazy = lazy(LazyThreadSafetyMode.NONE) { requireView<View>(R.id.ll_height) }
    @JvmField
    var adHelper: RewardedAdFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.size_history_wnd)
        if (ShowTransparentNavigationBar(requireView<View>(R.id.ll_height), null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this,
                ViewInsetApplier(requireView<View>(R.id.abl_size_history), 3, false))
        }
        SetSupportActionBar(R.id.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(this@AppSizeHistoryWnd.title)
            setSubtitle(viewModel.m_strPkgName)
        }
        // A package id of zero or below means there is nothing to show, so the screen closes
        // through finish instead.
        if (viewModel.m_lPkgId > 0L) {
            supportFragmentManager.run {
                val frgName = AppSizeHistoryFragment.className
                // Looking up by tag first keeps a fragment restored after recreation from being
                // added a second time.
                val frg: AppSizeHistoryFragment? =
                    findFragmentByTag(frgName) as? AppSizeHistoryFragment
                if (frg == null) {
                    val frgNew = AppSizeHistoryFragment()
                    UiUtils.commitSafely(this@AppSizeHistoryWnd,
                        beginTransaction().add(R.id.container, frgNew, frgName))
                }
            }
            // The rewarded-ad helper is only created while LicenseState.licensed is set; otherwise
            // adHelper stays null and onUserEarnedReward ignores rewards.
            if (LicenseState.licensed.get()) {
                adHelper = RewardedAdFragment.ensureFragment(this, RewardedAdFragment::class.java, true)
            }
            launchWhen(Lifecycle.State.CREATED) { loadAppColors() }
            launchWhen(Lifecycle.State.RESUMED) {
                requestAd("/Ad/AppSizeHistory")
                AppInterstitialManager.onFirstResume(this@AppSizeHistoryWnd)
                ScreenAnalytics.trackScreen(this@AppSizeHistoryWnd, "/AppSizeHistory")
            }
        } else finish()
    }

    override fun onDestroy() {
        AppInterstitialManager.getInstance().unregister(this)
        super.onDestroy()
    }

    // The rewarded ad's state goes to m_isRefreshing, the ad-ready flag that shows the fragment's
    // reward button; m_isLoading is the history's own loading flag.
    override fun onAdLoading() {
        viewModel.m_isRefreshing.value = false
    }

    override fun onAdFailed() {
        // NOP
    }

    override fun onAdLoaded() {
        viewModel.m_isRefreshing.value = true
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
        if (bShow) AppInterstitialManager.getInstance().register(this)
    }

    /**
     * A reward counts only when a helper exists, the token is size_history and the amount is at
     * least 1; any other call changes nothing.
     */
    override fun onUserEarnedReward(amount: Int, token: String) {
        if (adHelper != null && "size_history" == token) {
            if (amount >= 1) viewModel.m_isRefreshing.value = true
        }
    }

    private suspend fun loadAppColors() {
        val pkgName = viewModel.m_strPkgName
        IconLoader.loadIcon(this, pkgName, null)
        // The cache is chosen by the current theme, so dark and light modes read separate colour
        // maps.
        val statusBarColors =
            if (ThemeUtil.isDarkTheme(this)) IconLoader.darkIconCache else IconLoader.iconCache
        // containsKey guards the lookup with 0 as the fallback; for example, in dark theme a
        // package missing from darkIconCache gets status bar colour 0.
        val color = if (statusBarColors.containsKey(pkgName)) statusBarColors.getOrDefault(pkgName, 0) else 0
        StatusBarUtils.setStatusBarColor(this, color)
        val bgColors =
            if (ThemeUtil.isDarkTheme(this)) IconLoader.darkSizeCache else IconLoader.sizeCache
        val lastColor = if (bgColors.containsKey(pkgName)) bgColors.getOrDefault(pkgName, 0) else 0
        (rootViewLazy.value as ViewGroup).background = ColorDrawable(lastColor)
    }
}
