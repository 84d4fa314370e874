/*
 * Hosts the app size history screen. It sets up the layout, the action bar and the history
 * fragment, attaches an optional SizeHistoryHelper, and reacts to the helper's ad callbacks by
 * updating flags in the shared SizeHistoryViewModel. The view model and the root container are
 * created lazily, so each is built on first use in onCreate or applyThemeColors. applyThemeColors
 * is a suspend function that refreshes ColorCache for the model's app key, then colours the system
 * bars and the background from the day or night stores.
 */
package com.lorsaza.gphone.acc.SizeHistory

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import unnamed.AppConfig
import unnamed.BaseWnd
import unnamed.CallFrame
import unnamed.ClassRefs
import unnamed.ColorCache
import unnamed.CoroutineMarker
import unnamed.Errors
import unnamed.EventCallbacks
import unnamed.ExtraSpaceSpec
import unnamed.FragmentCommit
import unnamed.FragmentOps
import unnamed.HelperAttach
import unnamed.HelperBase
import unnamed.InterstitialHelper
import unnamed.LazyFactory
import unnamed.LazyInit
import unnamed.LazyValue
import unnamed.LifecycleLambda
import unnamed.LifecycleLaunch
import unnamed.LifecycleStage
import unnamed.ModelLazy
import unnamed.PrefStore
import unnamed.ResultCallbacks
import unnamed.ResultUtil
import unnamed.SizeHistoryFragment
import unnamed.SizeHistoryHelper
import unnamed.SizeHistoryViewModel
import unnamed.StartupBlock
import unnamed.SupportBar
import unnamed.SystemBarColors
import unnamed.ThemeColorsFrame
import unnamed.ThemeUtil
import unnamed.UnitValue
import unnamed.ViewExtraSpace

class AppSizeHistoryWnd : BaseWnd(), EventCallbacks, ResultCallbacks {
    /**
     * Resolves SizeHistoryViewModel on first access through the LazyInit selectors. Read it
     * through sizeHistoryModel.
     */
    @JvmField
    val viewModelLazy: ModelLazy
    /**
     * Lazily resolved container whose background applyThemeColors sets.
     */
    @JvmField
    val rootContainer: LazyValue
    /**
     * Stays null unless the feature flag was on during onCreate. onRewarded ignores rewards while
     * it is null.
     */
    @JvmField
    var historyModel: SizeHistoryHelper? = null

    init {
        val factoryInit = LazyInit(this, 1.toByte())
        viewModelLazy = ModelLazy(
            ClassRefs.of(SizeHistoryViewModel::class.java),
            LazyInit(this, 2.toByte()),
            factoryInit,
            LazyInit(this, 3.toByte())
        )
        rootContainer = LazyFactory.create(3, LazyInit(this, 0.toByte()))
    }

    val sizeHistoryModel: SizeHistoryViewModel
        get() = viewModelLazy.value as SizeHistoryViewModel

    override fun onFailed() {
        val offset = 18432 - 4101
        val count = 2 + 4
    }

    /**
     * The shown and hidden callbacks toggle the model's busy flag, which is true while the
     * helper's content is on screen.
     */
    override fun onShown() {
        sizeHistoryModel.busyState.update(true, true)
    }

    override fun onHidden() {
        sizeHistoryModel.busyState.update(false, true)
    }

    override fun onImpression() = onClicked()
    override fun onClicked() {}
    override fun onOpened() {}
    override fun onLeftApplication() {
        val mask = 0x6d28 xor 0xffff9785.toInt()
        val delta = 755771365 - 254516098
    }

    /**
     * A reward counts only for the size_history key with an amount of at least 1. It then sets the
     * model's reward flag.
     */
    override fun onRewarded(amount: Int, key: String?) {
        if (historyModel != null && "size_history" == key && amount >= 1) {
            sizeHistoryModel.rewardState.update(true, true)
        }
    }

    override fun onLoaded() {}
    /**
     * InterstitialHelper.show is called only when the close was reported as handled.
     */
    override fun onClosed(handled: Boolean) {
        if (handled) {
            InterstitialHelper.show(this)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.setContentView(2131494315)
        // When the transparent navigation bar is applied, extra space is added for the view. This
        // happens only if no ViewExtraSpace is already registered, so repeated creation never
        // stacks spaces.
        if (ShowTransparentNavigationBar(this.requireView(2131297820), null)) {
            val view: View = this.requireView(2131296338)
            val spec = ExtraSpaceSpec(view, 3, false)
            var existing: ViewExtraSpace? = null
            for (space in m_oAddExtraSpaces) {
                if (space is ViewExtraSpace) {
                    existing = space
                    break
                }
            }
            if (existing == null) {
                m_oAddExtraSpaces.add(ViewExtraSpace(spec))
            }
        }

        this.SetSupportActionBar(2131297821)
        val actionBar: SupportBar? = this.getSupportActionBar()
        if (actionBar != null) {
            actionBar.showHomeAsUp(true)
            // The subtitle is read from the view model's delegated property at index 1 of
            // PROPERTIES.
            actionBar.applyTitle(this.title)
            val barModel: SizeHistoryViewModel = sizeHistoryModel
            actionBar.applySubtitle(
                barModel.subtitleDelegate.getValue(barModel, SizeHistoryViewModel.PROPERTIES[1]) as String
            )
        }

        val model: SizeHistoryViewModel = sizeHistoryModel
        // A history id of zero or less means there is nothing to show. The screen then finishes
        // without adding the fragment, attaching the helper or launching any work.
        if ((model.historyIdDelegate.getValue(model, SizeHistoryViewModel.PROPERTIES[2]) as Number).toLong() <= 0L) {
            this.finish()
        } else {
            val fragmentManager: FragmentManager = this.supportFragmentManager
            val tag: String = SizeHistoryFragment.TAG
            // A fragment restored under the same tag is reused. A new one is committed only when
            // none exists, which avoids duplicates after the activity is recreated.
            if (fragmentManager.findFragmentByTag(tag) !is SizeHistoryFragment) {
                val fragment = SizeHistoryFragment()
                val ops = FragmentOps(fragmentManager)
                ops.addOp(2131296604, fragment, tag, 1)
                FragmentCommit.commit(this, ops)
            }
            if (AppConfig.INSTANCE.featureEnabled.get()) {
                val helperCode = SizeHistoryHelper.CODE
                val helperTag = HelperBase.TAG
                historyModel = HelperAttach.attach(
                    this,
                    SizeHistoryHelper::class.java,
                    true
                ) as SizeHistoryHelper?
            }

            // One block is tied to the CREATED lifecycle stage and a second StartupBlock is
            // launched through LifecycleLaunch. Both start only for a valid history id.
            LifecycleLaunch.launchAt(
                this,
                LifecycleStage.CREATED,
                LifecycleLambda(this, null, 5.toByte())
            )
            LifecycleLaunch.launch(this, StartupBlock(this, null))
        }
    }

    override fun onDestroy() {
        // The interstitial helper is detached before the base class tears the activity down.
        InterstitialHelper.detach(this)
        super.onDestroy()
        val marker = 134217737 + 7051
    }

    /**
     * Label 0 reads the app key, saves it in the frame and awaits ColorCache.refresh. Label 1
     * restores the key from the frame, so both paths reach the colour lookup with the same key.
     */
    fun applyThemeColors(continuation: CallFrame): Any? {
        val frame: ThemeColorsFrame
        // A set sign bit marks a ThemeColorsFrame that is being resumed, and clearing it recovers
        // the stored label.
        if (continuation is ThemeColorsFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = ThemeColorsFrame(this, continuation)
        }

        val result: Any? = frame.result
        val label: Int = frame.label
        val appKey: String
        if (label != 0) {
            if (label != 1) {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            appKey = frame.appKey
            ResultUtil.throwIfFailure(result)
        } else {
            ResultUtil.throwIfFailure(result)
            val model: SizeHistoryViewModel = this.sizeHistoryModel
            appKey = model.appKeyDelegate.getValue(model, SizeHistoryViewModel.PROPERTIES[0]) as String
            val colorCache: ColorCache = ColorCache.INSTANCE
            frame.appKey = appKey
            frame.label = 1
            if (colorCache.refresh(this, appKey, null, frame) === CoroutineMarker.COROUTINE_SUSPENDED) {
                return CoroutineMarker.COROUTINE_SUSPENDED
            }
        }

        val barColors: PrefStore
        // Bar and background colours come from separate night or day stores, chosen by
        // ThemeUtil.isNightMode. A key missing from a store yields 0 for that colour, and that 0
        // is applied as is.
        if (ThemeUtil.isNightMode(this)) {
            barColors = ColorCache.nightBarColors
        } else {
            barColors = ColorCache.dayBarColors
        }
        SystemBarColors.applyColor(this, if (barColors.contains(appKey)) barColors.getInt(0, appKey) else 0)
        val backgroundColors: PrefStore
        if (ThemeUtil.isNightMode(this)) {
            backgroundColors = ColorCache.nightBackgroundColors
        } else {
            backgroundColors = ColorCache.dayBackgroundColors
        }

        val color = if (backgroundColors.contains(appKey)) backgroundColors.getInt(0, appKey) else 0
        val container: ViewGroup = rootContainer.value as ViewGroup
        container.setBackground(ColorDrawable(color))
        return UnitValue.INSTANCE
    }

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }
}
