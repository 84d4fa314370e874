/*
 * Shows storage usage as circular previews for main, removable and system storage, each backed by
 * a CircleWidgetConfig that is refreshed on the IO dispatcher and then bound to a PreviewView and
 * a name label. onCreateView picks a full or mini layout, caches the text views, restores the
 * expanded flag, and defers refreshStorageInfo(root) until RESUMED; onResume schedules it again. A
 * status receiver is registered in onCreateView and unregistered in onDestroyView.
 */
package unnamed

import com.lorsaza.gphone.acc.R
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.lorsaza.gphone.acc.widget.circle.PreviewView
import com.lorsaza.gphone.acc.wnd.PrefWnd
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.withContext

class WidgetSettingsFrg: BaseItem() {
    /**
     * Each holds the config from the last loadStorage call; bigFileConfig and systemConfig are
     * null when that section is skipped.
     */
    var mainConfig: CircleWidgetConfig? = null
    var bigFileConfig: CircleWidgetConfig? = null
    var systemConfig: CircleWidgetConfig? = null
    var statusReceiver: AppStatusReceiver? = null

    lateinit var expandedView: View
    lateinit var titleText: TextView
    lateinit var collapsedView: View
    lateinit var availableText: TextView
    lateinit var usedText: TextView
    lateinit var unfilledText: TextView
    lateinit var fillText: TextView
    /**
     * True shows expandedView and hides collapsedView; it is saved and restored under lcKey.
     */
    var expanded = false

    /**
     * Must run where views can be touched: each storage query runs inside withContext on the IO
     * dispatcher, and the views are updated after it returns. All three configs use the same load
     * arguments and differ only in storageType 0, 1 or 2.
     */
    suspend fun loadStorage(ctx: Context, root: View) {
        val idAuto = ctx.getString(R.string.auto)
        val isDark = if (ThemeUtil.isDarkTheme(ctx)) 1 else 0

        val main = CircleWidgetConfig.load(ctx, 0, isDark)
        main.loadStorageLabels(ctx)
        val labels = main.storageLabels
        // A negative index means there is no such label; it is tested for the removable and system
        // sections below.
        val ixMain = main.indexOfLabelId(ctx, 0)
        val ixBig = main.indexOfLabelId(ctx, 1)
        val ixSys = main.indexOfLabelId(ctx, 2)
        mainConfig = main
        main.displayMode = 99
        main.storageType = 0
        main.innerText = idAuto

        withContext(CoroutineDispatchers.ioDispatcher) { main.refreshStorageInfo(ctx) }
        val mainRoot = root.requireView<PreviewView>(R.id.main)
        mainRoot.setConfig(main)
        mainRoot.autoSize = false
        mainRoot.invalidate()

        root.requireView<TextView>(R.id.main_name).text = labels[ixMain]
        availableText.setTextColor(main.centerColor)
        usedText.setTextColor(main.centerColor)
        unfilledText.setTextColor(main.unfilledColor)
        fillText.setTextColor(main.fillColor)

        // Shown only when removable storage exists and its label is present; otherwise
        // bigFileConfig is cleared and the container hidden, so an earlier config does not linger.
        if (StorageUtils2.hasRemovableStorage() && ixBig >= 0) {
            val bigCfg = CircleWidgetConfig.load(ctx, 0, isDark)
            bigFileConfig = bigCfg
            bigCfg.displayMode = 99
            bigCfg.storageType = 1
            bigCfg.innerText = idAuto

            withContext(CoroutineDispatchers.ioDispatcher) { bigCfg.refreshStorageInfo(ctx) }
            val bigRoot = root.requireView<PreviewView>(R.id.sdcard)
            bigRoot.setConfig(bigCfg)
            bigRoot.autoSize = false
            bigRoot.invalidate()

            root.requireView<TextView>(R.id.sdcard_name).text = labels[ixBig]
            root.requireView<View>(R.id.sdcard_container).visibility = View.VISIBLE
            // Extra info appears only in the full layout, with free space above zero and external
            // storage not emulated; this branch never hides it again.
            if (arguments?.getBoolean("mini", false) != true && bigCfg.availableSpace > 0L && !PrefWnd.isExternalStorageEmulated()) {
                root.requireView<View>(R.id.extra_storage_info_container).visibility = View.VISIBLE
            }
        } else {
            bigFileConfig = null
            root.requireView<View>(R.id.sdcard_container).visibility = View.GONE
        }

        // Returns early with systemConfig cleared and the container hidden when there is no system
        // label.
        if (ixSys < 0) {
            systemConfig = null
            root.requireView<View>(R.id.system_container).visibility = View.GONE
            return
        }

        val sysCfg = CircleWidgetConfig.load(ctx, 0, isDark)
        systemConfig = sysCfg
        sysCfg.displayMode = 99
        sysCfg.storageType = 2
        sysCfg.innerText = idAuto

        withContext(CoroutineDispatchers.ioDispatcher) { sysCfg.refreshStorageInfo(ctx) }
        val sysRoot = root.requireView<PreviewView>(R.id.system)
        sysRoot.setConfig(sysCfg)
        sysRoot.autoSize = false
        sysRoot.invalidate()

        root.requireView<TextView>(R.id.system_name).text = labels[ixSys]
        root.requireView<View>(R.id.system_container).visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val ctx = requireContext()
        val isMini = arguments?.getBoolean("mini", false) == true
        val layoutRes = if (isMini) R.layout.content_widget_settings_mini_item else R.layout.content_widget_settings_item
        val root = inflater.inflate(layoutRes, container, false)

        expandedView = root.requireView(R.id.expanded_container)
        titleText = root.requireView(R.id.title)
        collapsedView = root.requireView(R.id.collapsed_container)
        availableText = root.requireView(R.id.available)
        usedText = root.requireView(R.id.free)
        unfilledText = root.requireView(R.id.unfilled)
        fillText = root.requireView(R.id.fill)

        // Saved state takes precedence over arguments, so a toggle survives recreation; with
        // neither present, expanded is false.
        val args = savedInstanceState ?: arguments
        expanded = args?.getBoolean(lcKey, false) ?: false
        // rlrpKey drops left and right padding but keeps top and bottom.
        if (arguments?.getBoolean(rlrpKey, false) == true) {
            root.setPadding(0, root.paddingTop, 0, root.paddingBottom)
        }

        // The refresh runs only once the lifecycle reaches RESUMED.
        launchWhen(Lifecycle.State.RESUMED) { refreshStorageInfo(root) }

        if (isMini) {
            root.requireView<View>(R.id.extra_storage_info_container).visibility = View.GONE
        } else {
            val emulated = PrefWnd.isExternalStorageEmulated()
            // bigFileConfig stays null until a storage load has set it, so on a fresh instance
            // this check leaves the container as laid out.
            val bigCfg = bigFileConfig
            if (bigCfg != null && bigCfg.availableSpace > 0L && !emulated) {
                root.requireView<View>(R.id.extra_storage_info_container).visibility = View.VISIBLE
            }
        }

        val cacheText = root.requireView<TextView>(R.id.cache_info)
        if (isMini) {
            cacheText.visibility = View.GONE
        } else {
            val lastCalcTime = CacheSizeTask.getLastCalcTime(ctx)
            val sb = StringBuilder(0x20)
            sb.append(requireActivity().getString(R.string.last_calo))
            // A time of zero or less means no calculation is recorded and shows "---"; otherwise
            // it shows a medium date with a short time.
            if (lastCalcTime <= 0L) {
                sb.append("---")
            } else {
                sb.append(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(lastCalcTime))
            }
            cacheText.text = sb
        }

        updateVisibility()

        // Kept in a field so onDestroyView can unregister the same instance.
        val receiver = AppStatusReceiver(this)
        statusReceiver = receiver
        val filter = IntentFilter("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated")
        SafeComponentUtils.registerReceiverSafe(requireContext(), receiver, filter)
        return root
    }

    override fun onResume() {
        super.onResume()
        val root = this.view
        if (root != null) {
            // Refreshes on every resume using the current root view; nothing is scheduled when the
            // view is gone.
            launchWhen(Lifecycle.State.RESUMED) { refreshStorageInfo(root) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(lcKey, expanded)
    }

    /**
     * Exactly one of the two containers is visible after each call.
     */
    fun updateVisibility() {
        if (expanded) {
            expandedView.visibility = View.VISIBLE
            collapsedView.visibility = View.GONE
        } else {
            expandedView.visibility = View.GONE
            collapsedView.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Clearing the field after unregistering makes a second call do nothing.
        val receiver = statusReceiver
        if (receiver != null) {
            SafeComponentUtils.unregisterReceiverSafe(requireContext(), receiver)
            statusReceiver = null
        }
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val rlrpKey: String = WidgetSettingsFrg::class.java.name + ".rlrp"
        @JvmField
        val lcKey: String = WidgetSettingsFrg::class.java.name + ".lc"

        @JvmStatic
        fun formatUsage(view: TextView, used: Long, total: Long) {
            val ctx = view.context
            // Negative inputs show a placeholder string; a zero used or total shows only the used
            // size, which also avoids dividing by zero.
            view.text = if (total < 0L || used < 0L) {
                ctx.getString(R.string.grngs)
            } else if (total == 0L || used == 0L) {
                String.format("%s", AppUtils4.formatByteSize(1, used, false))
            } else {
                // Rounds half up: used 2 of total 3 gives 66.67 + 0.5 = 67.17, truncated to 67%.
                val percent = (((100.0f * used.toFloat()) / total.toFloat()) + 0.5f).toInt()
                String.format(Locale.US, "%s (%d%%)", AppUtils4.formatByteSize(1, used, false), percent)
            }
        }
    }
}
