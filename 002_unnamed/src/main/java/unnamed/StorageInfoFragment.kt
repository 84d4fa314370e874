/*
 * Shows storage usage as circle previews with labels, inflating a compact or a full layout
 * depending on the "mini" argument. onCreateView binds the views, restores the expanded flag and
 * launches a view task, which onResume relaunches. loadStorageInfo builds one WidgetCircleConfig
 * per volume with storage modes 0, 1 and 2, loads each on the IO dispatcher, then binds it to its
 * preview and label. A status broadcast receiver is registered while the view is created and
 * unregistered in onDestroy.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.lorsaza.gphone.acc.pref.PrefsWnd
import com.lorsaza.gphone.acc.widget.circle.PreviewView
import java.text.DateFormat
import java.util.Locale
import kotlinx.coroutines.withContext

class StorageInfoFragment : SizeHistoryBase() {
  var expanded = false
  var internalInfo: WidgetCircleConfig? = null
  var sdCardInfo: WidgetCircleConfig? = null
  var sdInfo: WidgetCircleConfig? = null
  lateinit var contentView: View
  lateinit var footerView: TextView
  lateinit var loadingView: View
  lateinit var sizeView: TextView
  var statusReceiver: ActionReceiver? = null
  lateinit var titleView: TextView
  lateinit var usedView: TextView
  lateinit var valueView: TextView


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val context = requireContext()
    // With no arguments this defaults to false, which selects the full layout.
    val isWidget = arguments?.getBoolean("mini", false) ?: false

    val newView =
      if (isWidget) {
        inflater.inflate(2131494321, container, false)
      } else {
        inflater.inflate(2131494322, container, false)
      }

    loadingView = ViewCompat.requireViewById(newView, 2131297357)
    sizeView = ViewCompat.requireViewById(newView, 2131297356)
    contentView = ViewCompat.requireViewById(newView, 2131296469)
    usedView = ViewCompat.requireViewById(newView, 2131297358)
    valueView = ViewCompat.requireViewById(newView, 2131296470)
    titleView = ViewCompat.requireViewById(newView, 2131297862)
    footerView = ViewCompat.requireViewById(newView, 2131296412)

    // Saved state takes precedence over arguments; when both are null the flag is false.
    expanded =
      (savedInstanceState ?: arguments)?.getBoolean(KEY_CHECKED, false) ?: false
    // Only the horizontal padding is cleared; top and bottom padding are kept.
    if (arguments?.getBoolean(KEY_PADDED, false) ?: false) {
      newView.setPadding(0,
        newView.paddingTop,
        0,
        newView.paddingBottom)
    }

    // The same task kind, 27, is launched again from onResume, so the view content is refreshed
    // each time the fragment resumes.
    FragmentScopes.launch(this, FragmentViewTask(this, newView, null, 27.toByte()))

    if (isWidget) {
      ViewCompat.requireViewById<View>(newView, 2131297772).visibility = View.GONE
    } else {
      val prefKey = PrefsWnd.PREF_KEY
      val file = StorageInfoHolder.rootDir
      var emulated = false
      try {
        emulated = Environment.isExternalStorageEmulated()
      } catch (e: Throwable) {
        // treated as not emulated
      }
      val info = internalInfo
      // The view is made visible only when an earlier load left internalInfo with positive total
      // space and storage is not emulated; otherwise it keeps the visibility it was inflated with.
      if (info != null && info.totalSpace > 0L && !emulated) {
        ViewCompat.requireViewById<View>(newView, 2131297772).visibility = View.VISIBLE
      }
    }

    val sizeHintView = ViewCompat.requireViewById<TextView>(newView, 2131296629)
    if (isWidget) {
      sizeHintView.visibility = View.GONE
    } else {
      val historyTimestamp = SizeHistoryStore.lastUpdateTime(context)
      val builder = StringBuilder(32)
      builder.append(resources.getString(2131886481))
      // A positive timestamp is formatted as a medium date with a short time; zero or a negative
      // value shows "---".
      if (historyTimestamp > 0) {
        builder
          .append(DateFormat.getDateTimeInstance(2, 3).format(historyTimestamp))
      } else {
        builder.append("---")
      }
      sizeHintView.text = builder
    }

    updateVisibility()

    // The receiver is kept in a field so onDestroy can unregister the same instance.
    statusReceiver?.let { GlanceWidgetUtils.unregisterReceiverSafely(requireContext(), it) }
    statusReceiver = ActionReceiver(this, 15.toByte())
    val receiver = statusReceiver
    val filter = IntentFilter("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated")
    GlanceWidgetUtils.registerReceiverCompat(requireContext(), receiver, filter)
    return newView
  }

  suspend fun loadStorageInfo(context: Context, root: View) {
    val defaultLabel = context.getString(2131886943)
    // The launcher check is passed to every load call as a 0 or 1 flag.
    val hasMsfLauncher = if (Outline2.hasMsfLauncher(context)) 1 else 0
    val config = WidgetCircleConfig.load(context, 0, hasMsfLauncher)
    config.loadVolumes(context)

    val ss = config.labels
    // Each index selects an entry of labels; a negative index for the second or third volume hides
    // that volume's section.
    val i = config.volumeIndex(context, 0)
    val j = config.volumeIndex(context, 1)
    val k = config.volumeIndex(context, 2)

    sdCardInfo = config
    config.displayMode = 99
    config.storageMode = 0
    config.label = defaultLabel

    // Each load runs on the IO dispatcher and finishes before its preview is configured, so the
    // preview always receives a config that has been loaded.
    withContext(CoroutineDispatchers.ioDispatcher,
      StorageLoader(config,
        context,
        null,
        0.toByte()))

    ViewCompat.requireViewById<PreviewView>(root, 2131297331).apply {
      setConfig(config)
      autoLayout = false
      invalidate()
    }
    ViewCompat.requireViewById<TextView>(root, 2131297338).apply {
      this.text = ss[i]
    }

    usedView.setTextColor(config.blur)
    valueView.setTextColor(config.blur)
    titleView.setTextColor(config.titleColor)
    footerView.setTextColor(config.footerColor)

    // The second section also depends on StorageSupport being available; when it is hidden,
    // internalInfo is cleared, which keeps the check in onCreateView from using stale data.
    if (!StorageSupport.isAvailable() || j < 0) {
      internalInfo = null
      ViewCompat.requireViewById<View>(root, 2131296706).visibility = View.GONE
    } else {
      val internalConfig =
        WidgetCircleConfig.load(context, 0, hasMsfLauncher)
      internalInfo = internalConfig
      internalConfig.displayMode = 99
      internalConfig.storageMode = 1
      internalConfig.label = defaultLabel

      withContext(CoroutineDispatchers.ioDispatcher,
        StorageLoader(internalConfig,
          context,
          null,
          1.toByte()))

      ViewCompat.requireViewById<PreviewView>(root, 2131296705).apply {
        setConfig(internalConfig)
        autoLayout = false
        invalidate()
      }
      ViewCompat.requireViewById<TextView>(root, 2131296713).text = ss[j]
      ViewCompat.requireViewById<View>(root, 2131296706).visibility = View.VISIBLE
    }

    if (k < 0) {
      sdInfo = null
      ViewCompat.requireViewById<View>(root, 2131296699).visibility = View.GONE
    } else {
      val sdConfig =
        WidgetCircleConfig.load(context, 0, hasMsfLauncher)
      sdInfo = sdConfig
      sdConfig.displayMode = 99
      sdConfig.storageMode = 2
      sdConfig.label = defaultLabel

      withContext(CoroutineDispatchers.ioDispatcher,
        StorageLoader(sdConfig,
          context,
          null,
          2.toByte()))


      ViewCompat.requireViewById<PreviewView>(root, 2131296698).apply {
        setConfig(sdConfig)
        autoLayout = false
        invalidate()
      }
      ViewCompat.requireViewById<TextView>(root, 2131296701).text = ss[k]
      ViewCompat.requireViewById<View>(root, 2131296699).visibility = View.VISIBLE
    }
  }

  override fun onResume() {
    super.onResume()
    view?.let { loadedView ->
      FragmentScopes.launch(this, FragmentViewTask(this, loadedView, null, 27.toByte()))
    }
  }

  override fun onDestroy() {
    // Setting the field to null means a repeated onDestroy does not unregister the receiver twice.
    statusReceiver?.let { receiver ->
      GlanceWidgetUtils.unregisterReceiverSafely(requireContext(), receiver)
      statusReceiver = null
    }
    super.onDestroy()
  }

  /**
   * The loading and content views are always in opposite states: expanded shows the loading view
   * and hides the content.
   */
  fun updateVisibility() {
    loadingView.visibility = if (expanded) View.VISIBLE else View.GONE
    contentView.visibility = if (expanded) View.GONE else View.VISIBLE
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // onCreateView reads this value back, preferring it over the fragment arguments.
    outState.putBoolean(KEY_CHECKED, expanded)
  }

  companion object {
    val KEY_CHECKED = StorageInfoFragment::class.java.name + ".lc"
    val KEY_PADDED = StorageInfoFragment::class.java.name + ".rlrp"

    @JvmStatic
    fun setUsageText(view: TextView, used: Long, total: Long) {
      view.text = if (total < 0 || used < 0) {
        // A negative value for either argument shows a fixed resource string instead of a size.
        view.context.getString(2131886792)
      } else {
        // A zero total or zero used value shows only the size, which also avoids dividing by zero.
        if (total == 0L || used == 0L) {
          String.format("%s", AppUtils4.formatByteSize(1, used, false))
        } else {
          // The percentage is rounded to the nearest integer: used 250 of 1000 gives 25.0 + 0.5,
          // which becomes 25, and used 1 of 3 gives 33.83, which becomes 33.
          String.format(
            Locale.US,
            "%s (%d%%)",
            AppUtils4.formatByteSize(1, used, false),
            (used * 100f / total + 0.5f).toInt()
          )
        }
      }
    }
  }
}
