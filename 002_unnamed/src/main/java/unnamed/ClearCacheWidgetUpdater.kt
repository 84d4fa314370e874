/*
 * Draws and refreshes clear-cache home-screen widgets, next to several unrelated helpers whose
 * behaviour depends on a kind byte. refreshAllWidgets may first load the app list for
 * LicenseChecker, then hands the ids to updateWidgetsSequentially, which calls updateSingleWidget
 * for each id in order. Each widget update fills in missing sizes from the widget options, shows a
 * loading chart, loads cache sizes on the IO context, then shows the final chart and stores the
 * package list in its saved state. scheduleHistoryWork enqueues an hourly unique periodic job
 * unless one with that interval already exists. The companion holds stateless helpers for ids,
 * dialogs, click intents and setting registration.
 */
package unnamed

import dramerex.yw1
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.RemoteViews
import androidx.fragment.app.FragmentActivity
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd
import com.lorsaza.gphone.acc.widget.WidgetMainWnd
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.UUID
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * kind decides what toString returns: 15 and 20 give key-style names, and any other value gives
 * the default text.
 */
open class ClearCacheWidgetUpdater(@JvmField val kind: Byte) :
    EnumLookup, KeyFactorySource, ScaleCalculator, BoundsSource, StateListener {

    /**
     * The kind is fixed at 13. When FipsStatus.isCompatible(1) is false, the constructor reports a
     * security error and throws NullPointerException.
     */
    constructor(key: ByteArray, provider: Provider?) : this(13) {
        if (!FipsStatus.isCompatible(1)) {
            SecurityErrors.raise("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available")
            throw NullPointerException()
        }
        SecretKeySpec(key, "AES")
    }

    suspend fun updateWidgetsSequentially(
        context: Context,
        mgr: AppWidgetManager,
        ids: IntArray,
        refreshCache: Boolean
    ) {
        // the first failing widget stops the remaining updates
        try {
            // Only the first id gets the caller's refreshCache value, and every later one gets
            // false. For example, ids [4, 7] with true update widget 4 with true and widget 7 with
            // false.
            var refreshCache = refreshCache
            for (id in ids) {
                updateSingleWidget(context, mgr, id, refreshCache)
                refreshCache = false
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    suspend fun refreshAllWidgets(context: Context, mgr: AppWidgetManager, ids: IntArray?, refreshCache: Boolean) {
        // A null id array means nothing is updated at all, and the license step is skipped too.
        ids ?: return
        if (AppSettings.instance.verifyLicense.get()) {
            // Suspends until AppsDbProvider delivers its list through ResumeCallback. A null list
            // skips only the LicenseChecker update; the widgets are still refreshed.
            val list = suspendCancellableCoroutine<List<*>?> { cont ->
                AppsDbProvider.getInstance().enqueue(ResumeCallback(cont))
            }
            if (list != null) {
                LicenseChecker.update(context, list)
            }
        }
        updateWidgetsSequentially(context, mgr, ids, refreshCache)
    }

    /**
     * Does nothing here, so state changes are ignored unless a subclass overrides it.
     */
    open fun onWidgetStateChanged(owner: StateOwner, state: Int, widgetId: Int) {
    }

    /**
     * The rect becomes the whole display in pixels, anchored at the origin. The view is used only
     * for its resources, not its position.
     */
    open fun setRectToScreen(rect: Rect, view: View) {
        val metrics = view.resources.displayMetrics
        rect.set(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Falls back to UNRECOGNIZED whenever yw1.a returns null for the number.
     */
    final override fun forNumber(value: Int): Any {
        return yw1.a(value) ?: yw1.UNRECOGNIZED
    }

    final override fun toString(): String {
        when (this.kind.toInt()) {
            15 -> {
                // The hash is written in base 16, so a hash of 255 becomes "ff".
                val hexCode = hashCode().toString(16)
                val kClass = ViewModelOwnerValue::class
                return "CreationExtras.Key@$hexCode<${kClass.qualifiedName}>"
            }
            20 -> {
                val hexCode = hashCode().toString(16)
                val kClass = Application::class
                return "CreationExtras.Key@$hexCode<${kClass.qualifiedName}>"
            }
            else -> return super.toString()
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    final override fun createKeyFactory(algorithm: String, provider: Provider?): Any {
        return if (provider == null) {
            KeyFactory.getInstance(algorithm)
        } else {
            KeyFactory.getInstance(algorithm, provider)
        }
    }

    final override fun packFloatPair(srcSize: Long, dstSize: Long): Long {
        val f = ScaleMath.ratio(srcSize, dstSize)
        // Both halves get the raw float bits; a factor of 1.0f (0x3F800000) gives
        // 0x3F8000003F800000. The mask stops sign extension of negative bit patterns from spilling
        // into the high half.
        val bits = f.toRawBits()
        // the same factor is stored in both halves
        return bits.toLong() shl 32 or (bits.toLong() and 0xffffffffL)
    }

    suspend fun invokeAllHandlers(handlers: ArrayList<*>, dataListener: DataUpdater) {
        val events = ArrayList<BasicEvent>()
        // HandlerCollector receives the handlers and fills events, and the loop below runs
        // whatever it added.
        dataListener.updateData(HandlerCollector(handlers, events, null, 0))

        // every handler runs; the first failure is rethrown with the later ones suppressed
        val ret = AdRef()
        for (eh in events) {
            try {
                eh.invoke()
            } catch (t: Throwable) {
                val err = ret.error
                if (null == err) {
                    ret.error = t
                } else {
                    ErrorUtils.addSuppressed(err as Throwable, t)
                }
            }
        }

        // When every handler succeeds no error was recorded, and the method returns normally.
        val exr = ret.error as Throwable?
        if (exr != null) {
            throw exr
        }
    }

    suspend fun updateSingleWidget(context: Context, mgr: AppWidgetManager, widgetId: Int, refreshCache: Boolean) {
        val prefs = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE)
        val state = WidgetStateStore.load(context, prefs, widgetId)

        // If any of the four stored dimensions is 0, all four are replaced from the widget options
        // and saved. If the options are null, the zeros stay.
        if (state.widthLandscape == 0 || state.heightPortrait == 0 || state.widthPortrait == 0 || state.heightLandscape == 0) {
            val widgetOptions = mgr.getAppWidgetOptions(widgetId)
            if (widgetOptions != null) {
                val sizes = WidgetSizeOptions(widgetOptions)
                state.widthLandscape = sizes.landscapeWidth
                state.widthPortrait = sizes.portraitWidth
                state.heightPortrait = sizes.portraitHeight
                state.heightLandscape = sizes.landscapeHeight
                state.save(context)
            }
        }

        val renderer = BitmapRenderer(context)
        val isLandscape = DisplayHelper.isLandscape(context)
        val widthS = if (isLandscape) state.widthLandscape else state.widthPortrait
        val heightS = if (isLandscape) state.heightLandscape else state.heightPortrait
        // The side is the smaller stored dimension minus twice the widget_border dimension, capped
        // by the screen width and height in dp and then converted back. For example, min(180, 150)
        // = 150, minus 2×8 gives 134, and a 360×640 screen leaves it at 134.
        val size = Math.min(widthS, heightS).let { it - (context.resources.getDimensionPixelSize(R.dimen.widget_border) shl 1) }.let {
            val point = Point()
            ScreenUtils.getScreenSizeWithoutInsets(context, point)
            point.x = ScreenUtils.pxToDpInt(point.x)
            point.y = ScreenUtils.pxToDpInt(point.y)
            ScreenUtils.dpToPx(Math.min(Math.min(it, point.x), point.y))
        }

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_clear_cache)
        // Fixed 0/0/100/100 values show a loading chart while the real sizes are computed.
        remoteViews.setImageViewBitmap(R.id.chart, renderer.render(0L, 0L, 100L, 100L, context.getString(R.string.loading), state.label, size))
        bindConfigClick(context, widgetId, remoteViews)
        mgr.updateAppWidget(widgetId, remoteViews)

        // Any Exception from the loader ends the update and leaves the loading chart on screen.
        val result = try {
            withContext(CoroutineContexts.ioContext, AppCacheSizeLoader(refreshCache, context, state.largeCacheSize, state.notifyLargeCache, null) as suspend CoroutineScope.() -> Any?) as ValuePair<*, *>
        } catch (e: Exception) {
            return
        }

        val apps = result.first
        val cacheSize = result.second
        CalcLog.log(context, "clear cache widget (#$widgetId), calc cache=$refreshCache, apps=${(apps as List<*>).size}, total cache=$cacheSize")
        val updatedViews = RemoteViews(context.packageName, R.layout.widget_clear_cache)
        // The stored package list is replaced, not merged, before the state is saved.
        with(state.packages) {
            clear()
            @Suppress("UNCHECKED_CAST")
            addAll(result.first as Collection<Any?>)
        }
        state.save(context)

        val cacheBytes = (cacheSize as Number).toLong()
        val formattedSize = AppUtils4.formatByteSize(1, cacheBytes, false)
        val totalSpace = DeviceUtils.getTotalStorageSpace()
        val freeSpace = DeviceUtils.getFreeStorageSpace()
        // The chart receives used space (total minus free), the cache bytes, free space and total
        // space.
        updatedViews.setImageViewBitmap(R.id.chart, renderer.render(totalSpace - freeSpace, cacheBytes, freeSpace, totalSpace, formattedSize, state.label, size))
        // With an empty label, only the size is announced; otherwise the label goes on its own
        // line above it.
        updatedViews.setContentDescription(R.id.chart, if (TextUtils.isEmpty(state.label)) {
            formattedSize
        } else {
            "${state.label}\n$formattedSize"
        })
        // updatedViews is a new RemoteViews, so the click intent must be bound again or the widget
        // would lose it.
        bindConfigClick(context, widgetId, updatedViews)
        mgr.updateAppWidget(widgetId, updatedViews)
    }

    suspend fun scheduleHistoryWork(app: AppContext): Boolean {
        val workService = WorkLookup.workManager(app)
        val record = WorkLookup.findUniqueWork(workService, "HistoryUpdateWorker")

        if (record != null) {
            // the ":ind:" tag carries the input data of the scheduled work as JSON
            val tags = record.tags
            val prevEntry = try {
                val tag = tags.firstOrNull { TextMatch.startsWith(it, ":ind:", false) }
                // substring(5) drops the five-character ":ind:" prefix. A missing tag or bad JSON
                // gives an empty object, whose itv reads as 0 and forces rescheduling.
                if (tag != null) JSONObject(tag.substring(5)) else JSONObject()
            } catch (e: Throwable) {
                JSONObject()
            }

            // Work already scheduled at 3600000 ms (one hour) is kept. The method only launches an
            // immediate SizeHistoryRefreshTask when history is available and enabled, and returns
            // false because nothing was enqueued.
            if (prevEntry.optLong("itv", 0L) == 3600000L) {
                if (SizeHistory.isAvailable()) {
                    if (SizeHistoryPrefs.isEnabled()) {
                        CoroutineBuilders.launch(AppScope, CoroutineContexts.defaultContext, block = SizeHistoryRefreshTask(0L, app, null))
                    }
                }
                return false
            }
        }

        CalcLog.log(app, "HistoryUpdateWorker scheduled(1h)")

        val dataBuilder = DataBuilder(10)
        dataBuilder.put(3600000L, "itv")
        val data = dataBuilder.build()

        val constraints = WorkConstraints(NetworkSpec(null), 1, false, false, false, false, -1L, -1L,
            CollectionUtils.toSet(LinkedHashSet<Any?>()))

        val builder = PeriodicRequestBuilder(SizeHistoryUpdateWorker::class.java)
        val spec = builder.spec
        spec.intervalDuration = 3600000L
        spec.flexDuration = RangeMath.coerceIn(3600000L, 300000L, 3600000L)
        val request = builder.addTag("HistoryUpdateWorker").addTag(InputTag.of(data)).setInputData(data)
            .setConstraints(constraints).build()

        try {
            try {
                // An IOException from this launch is ignored, so enqueueing still goes ahead.
                CoroutineBuilders.launch(AppScope, CoroutineContexts.defaultContext, block = WorkNameTask("HistoryUpdateWorker", null, 3))
            } catch (e: IOException) {
                // ignore
            }

            // Enqueueing runs on the serial executor inside a traced section. Any Throwable is
            // logged, and the method still returns true.
            Tracing.traced(workService.config.tracer, "enqueueUniquePeriodic_HistoryUpdateWorker",
                workService.executors.serialExecutor, EnqueueAction(workService, request, 11))
        } catch (e: Throwable) {
            ErrorLog.report("failed to enqueue unique periodic work, HistoryUpdateWorker", e)
        }
        return true
    }

    companion object {
        @JvmStatic
        fun newRandomId(): String {
            val uuid = UUID.randomUUID()
            // The spare seventeenth byte holds the copy of the first UUID byte. Base64 flags 11
            // are URL_SAFE, NO_WRAP and NO_PADDING (8+2+1). 17 bytes encode to 23 characters, so
            // keeping 22 drops the last 4 bits of the moved byte.
            return ByteBuffer.wrap(ByteArray(17)).apply {
                putLong(uuid.mostSignificantBits)
                putLong(uuid.leastSignificantBits)
            }.array().apply {
                // the first byte moves to the end and gets 7 as its high nibble
                this[16] = this[0]
                this[0] = ((this[16].toInt() and 0x0F) or 0x70).toByte()
            }.let { String(Base64.encode(it, 11), Charset.defaultCharset()).substring(0, 22) }
        }

        @JvmStatic
        suspend fun runInBackground(context: Context) {
            // Suspends until CacheActionSuspend completes on the default context.
            withContext(CoroutineContexts.defaultContext, CacheActionSuspend(context, null, 4) as suspend CoroutineScope.() -> Any?)
        }

        @JvmStatic
        fun showDialogOnce(listener: FragmentActivity, action: String, id: Long): Boolean {
            listener.supportFragmentManager.let { fragMgr ->
                val tag = PDialogFragment.TAG
                // A fragment already registered under PDialogFragment.TAG means the dialog is
                // showing, so no second one is added and true is returned.
                if (fragMgr.findFragmentByTag(tag) != null) {
                    return true
                }
                PDialogFragment().apply {
                    // The dialog receives id under "gid" and action under "on".
                    arguments = BundleHelper.bundleOf(ValuePair("gid", id), ValuePair("on", action))
                }.let { dlg ->
                    return CalcLog.showFragment(listener, dlg, fragMgr, tag)
                }
            }
        }

        @JvmStatic
        fun bindConfigClick(context: Context, appWidgetId: Int, rvs: RemoteViews) {
            // A tap opens WidgetMainWnd with type 2, the config window component and this widget's
            // id.
            rvs.setOnClickPendingIntent(R.id.chart, PendingIntents.getActivity(context, Intent(context, WidgetMainWnd::class.java).apply {
                putExtra(WidgetMainWnd.EXTRA_WIDGET_TYPE, 2)
                putExtra(WidgetMainWnd.EXTRA_COMPONENT, ComponentName(context, WidgetClearCacheConfWnd::class.java))
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // The data URI is the intent's own URI form, which includes the widget id. This
                // makes each widget's intent distinct, so FLAG_UPDATE_CURRENT does not make
                // widgets share one PendingIntent.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        @JvmStatic
        fun registerSetting(setting: String, flag: Int, validity: Int, db_key: String, coexist: Boolean) {
            // Entries go into the shared PrefetchTask.registeredSettings list. validity bits
            // override the arguments: 4 forces Int.MIN_VALUE in place of flag, 8 gives
            // Int.MAX_VALUE instead of 29, and 0x10 forces coexist to true. For example, validity
            // 12 with flag 5 stores Int.MIN_VALUE and Int.MAX_VALUE.
            PrefetchTask.registeredSettings.add(
                SettingEntry(setting,
                    if (validity and 4 != 0) Int.MIN_VALUE else flag,
                    if (validity and 8 != 0) Int.MAX_VALUE else 29,
                    db_key,
                    if (validity and 0x10 != 0) true else coexist
                )
            )
        }
    }
}
