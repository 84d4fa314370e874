/*
 * Refreshes clear-cache home-screen widgets, schedules an hourly size-history job, and bundles
 * small helpers whose behaviour partly depends on the kind byte. updateWidgets may first sync
 * license data, then hands off to updateEachWidget, which calls updateWidget once per widget id.
 * updateWidget loads the widget's saved state, shows a placeholder image, runs the cache scan on a
 * background dispatcher, and redraws the widget with the result. Each widget's state is read from
 * the "widget_clear_cache" preferences and saved after its sizes are filled in and after each
 * scan. The companion object holds stateless helpers for tokens, click intents, dialogs and
 * registry entries.
 */
package unnamed

import dramerex.yw1
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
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
import java.util.LinkedHashSet
import java.util.UUID
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class WidgetCacheUpdater(val kind: Byte) : LongBinaryOperation,
    CipherFactory, CacheKeyProvider, Resettable, ValueAccessor {

    /**
     * Only kinds 15 and 20 get a key-style label, for example
     * "CreationExtras.Key@1a2b<Application>", with the hash in hex; every other kind falls back to
     * the default Object text.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            15 -> {
                "CreationExtras.Key@${hashCode().toString(16)}<" +
                        "${StoreOwner::class.simpleName}>"
            }

            20 -> {
                "CreationExtras.Key@${hashCode().toString(16)}<" +
                        "${Application::class.simpleName}>"
            }

            else -> return super.toString()
        }
    }

    /**
     * Always builds an instance of kind 13. When the FIPS check for argument 1 fails, it logs the
     * reason and throws before the key spec is created.
     */
    constructor(key: ByteArray, ctx: Provider) : this(13) {
        if (!HashCombiner.isFipsAvailable(1)) {
            Logger6.reportError(
                "Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available"
            )
            throw NullPointerException()
        }
        SecretKeySpec(key, "AES")
    }

    /**
     * An unknown number maps to yw1.UNRECOGNIZED, so callers never get null back.
     */
    override fun findValueByNumber(number: Int): Any {
        val value = yw1.a(number)
        return value ?: yw1.UNRECOGNIZED
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createCipher(s: String, ctx: Provider?): Any {
        if (ctx == null)
            return KeyFactory.getInstance(s)
        return KeyFactory.getInstance(s, ctx)
    }

    override fun combine(n1: Long, n2: Long): Long {
        val compareFloat = MathUtils.compareFloat(n1, n2)
        // The raw bits are shifted into the upper 32 bits, and their low 32 bits, masked with
        // 0xFFFFFFFF, are ORed into the lower half.
        return compareFloat.toRawBits().toLong() shl 32 or
                (compareFloat.toRawBits().toLong() and 4294967295L)
    }

    companion object {
        @JvmStatic
        fun generateToken(): String {
            val uuid = UUID.randomUUID()
            val arr = ByteBuffer.wrap(ByteArray(1 + 16))
            arr.putLong(uuid.mostSignificantBits)
            arr.putLong(uuid.leastSignificantBits)
            val res = arr.array()
            // The buffer holds 17 bytes; the extra slot keeps the first byte's original value
            // before its high nibble is overwritten.
            res[16] = res[0] // copy most sig. byte to the end
            res[0] = ((res[0].toInt() and 0x0f) or 0x70).toByte() // clear and place the version
            // Flag 11 is URL_SAFE, NO_WRAP and NO_PADDING. The 17 bytes encode to 23 characters,
            // and keeping 22 keeps 132 bits: all 16 UUID bytes plus the high nibble of the copied
            // byte, so the nibble replaced by 0x7 still survives in the last character.
            val base64 = Base64.encode(res, 11)
            return String(
                base64,
                Charset.defaultCharset(),
            ).substring(0, 22)
        }

        // bits 4, 8 and 0x10 of defaultsMask select the default min, max and flag values
        @JvmStatic
        fun addEntry(title: String, minSdk: Int, defaultsMask: Int, notice: String, offByDefault: Boolean) {
            // Example: a mask of 12 sets bits 4 and 8, giving a range of
            // Int.MIN_VALUE..Int.MAX_VALUE while keeping offByDefault. A mask of 0 uses minSdk..29
            // unchanged.
            PermissionRegistry.extraSpaceItems.add(
                PermissionItem2(
                    title,
                    if ((defaultsMask and 4) != 0) 0x80000000.toInt() else minSdk,
                    if ((defaultsMask and 8) != 0) 0x7fffffff else 29,
                    notice,
                    if ((defaultsMask and 0x10) != 0) true else offByDefault,
                ),
            )
        }

        @JvmStatic
        suspend fun runInBackground(context: Context) {
            // Suspends until LoadCoroutine finishes on the default dispatcher.
            invokeCancellableFunction(
                CoroutineDispatchers.defaultDispatcher,
                LoadCoroutine(context, null, 4),
            )
        }

        @JvmStatic
        fun setClickIntent(context: Context, appWidgetId: Int, views: RemoteViews) {
            // 把按钮设为打开 APP 的 Intent
            val intent = Intent(context, WidgetMainWnd::class.java).apply {
                putExtra(WidgetMainWnd.EXTRA_MODE, 0x02)
                putExtra(
                    WidgetMainWnd.EXTRA_TARGET,
                    ComponentName(context, WidgetClearCacheConfWnd::class.java),
                )
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // PendingIntent matching ignores extras but compares data. Putting the whole
                // intent, widget id included, into its URI keeps one widget's click intent from
                // replacing another's.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            val pi = PendingIntentHelper.create(
                context,
                intent,
                0x08000000,
            )
            // This is called for both the loading views and the final views, because each
            // RemoteViews instance sent to the manager must carry its own click handler.
            views.setOnClickPendingIntent(R.id.stub_container, pi)
        }

        @JvmStatic
        fun showDialogOnce(
            act: FragmentActivity,
            extra: String,
            gid: Long,
        ): Boolean {
            val fm = act.supportFragmentManager
            // An existing fragment with this tag means the dialog is already showing, so it
            // reports success without adding a second one.
            if (fm.findFragmentByTag(SizeFragment.TAG) != null) {
                return true
            }
            val f = SizeFragment().apply {
                arguments = resultEntry(
                    ValuePair("gid", gid),
                    ValuePair("on", extra),
                )
            }
            return show(act, f, fm, SizeFragment.TAG)
        }
    }

    fun getDisplayRect(outRect: Rect, view: View) {
        val resources: Resources = view.resources
        val metrics = resources.displayMetrics
        // Kotlin's index-set syntax calls Rect.set(0, 0, widthPixels, heightPixels), so the
        // rectangle covers the whole display in pixels.
        outRect[0, 0, metrics.widthPixels] = metrics.heightPixels
    }

    fun onChanged(source: ChangeSource, start: Int, end: Int) {
        val mask = 0x6d703da7 xor 0xdd0547cd.toInt()
    }

    suspend fun updateWidgets(
        context: Context,
        mgr: AppWidgetManager,
        ids: IntArray?,
        isUpdateNeeded: Boolean,
    ) {
        // A null id array ends the update without touching the license sync or any widget.
        ids ?: return
        if (AppState.instance.ready.get()) {
            // Suspends until the license client calls back. The list is used only when it is
            // non-null, and the widgets are updated in either case.
            val chList = suspendCancellableCoroutine<List<*>?> { cont ->
                LicenseClient.getInstance().query(ContinuationCallback(cont))
            }
            if (chList != null) {
                LicenseSync.update(context, chList)
            }
        }
        updateEachWidget(context, mgr, ids, isUpdateNeeded)
    }

    suspend fun updateEachWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetIds: IntArray,
        isUpdateNeeded: Boolean
    ) {
        // only the first widget recalculates the cache
        var calcCache = isUpdateNeeded
        // Example: ids [5, 7, 9] with isUpdateNeeded true pass true for 5 and false for 7 and 9.
        // An exception stops the loop, so later widgets keep their previous image.
        for (appWidgetId in appWidgetIds) {
            try {
                updateWidget(
                    context, manager, appWidgetId, calcCache,
                )
            } catch (e: Exception) {
                break
            }
            calcCache = false
        }
    }

    suspend fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        isUpdateNeeded: Boolean,
    ) {
        val prefs = context.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE)
        val state = WidgetStateStore.loadWidgetState(context, prefs, appWidgetId)
        // Any zero dimension means the sizes were never stored. They are read from the widget's
        // options and saved, so later updates skip this step.
        if (state.width == 0 || state.height == 0 || state.maxWidth == 0 || state.maxHeight == 0) {
            val bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
            if (bundle != null) {
                val sizes = AppWidgetSizes(bundle)
                state.width = sizes.minWidth
                state.maxWidth = sizes.maxWidth
                state.height = sizes.minHeight
                state.maxHeight = sizes.maxHeight
                state.save(context)
            }
        }
        val render = ChartShader(context)
        val w = if (isRtl(context)) state.width else state.maxWidth
        val h = if (isRtl(context)) state.maxHeight else state.height
        val width = Holder3()
        // The drawing side is the smaller of the chosen width and height, minus twice a dimension
        // resource used as a margin on both sides.
        width.value = min(w, h) - (pxToDpRounded(context.resources.getDimensionPixelSize(2131165282).toFloat()) shl 1)

        val screenDim = Point()
        getSizeInDp(context, screenDim)
        // Kotlin's index-set syntax calls Point.set, turning both screen values through
        // pxToDpRounded before they are used as limits.
        screenDim[pxToDpRounded(screenDim.x)] =
            pxToDpRounded(screenDim.y)
        width.value = min(width.value, screenDim.x)
        width.value = min(width.value, screenDim.y)
        // Example: w 300 and h 200 with an 8-unit margin give 184; a 360 by 640 screen leaves it
        // at 184, and the value is then converted for drawing.
        width.value = dpToPxRounded(width.value)
        val views = RemoteViews(context.packageName, R.layout.widget_preview)
        // Fixed sample values and the "calculating" text give the user an image while the scan
        // runs.
        val bmpLoading = render.render(
            0L, 0L, 100L, 100L,
            context.getString(R.string.widget_calculating),
            state.title, width.value,
        )
        views.setImageViewBitmap(R.id.stub_container, bmpLoading)
        setClickIntent(context, appWidgetId, views)
        appWidgetManager.updateAppWidget(appWidgetId, views)
        val result: ValuePair = try {
            invokeCancellableFunction(
                CoroutineDispatchers.backgroundDispatcher,
                CacheScanTask(isUpdateNeeded, context, state.groupId, state.launchOnClick, null),
            )
        } catch (e: Exception) {
            // If the scan fails, the widget keeps the loading image and its saved package list
            // stays unchanged.
            return
        }
        @Suppress("UNCHECKED_CAST")
        val packageNames = result.first as List<String>
        val finalTotalSize = result.second
        Logger3.info(
            context, "clear cache widget (#$appWidgetId)," +
                    " calc cache=$isUpdateNeeded," +
                    " apps=${packageNames.size}," +
                    " total cache=$finalTotalSize",
        )
        val views2 = RemoteViews(context.packageName, R.layout.widget_preview)
        // The saved list is replaced rather than merged, so apps that are no longer found drop
        // out.
        state.packageNames.apply {
            clear()
            addAll(packageNames)
        }
        state.save(context)
        val usedSize = (finalTotalSize as Number).toLong()
        val sUsedSize = AppUtils4.formatByteSize(1, usedSize, false)
        val totalSize = StorageInfo.getTotalStorageBytes()
        val freeSize = StorageInfo.getFreeStorageBytes()
        // The arguments are storage used (total minus free), cache size, free space and total
        // storage, all in bytes.
        val bmp2 = render.render(
            totalSize - freeSize, usedSize, freeSize,
            totalSize, sUsedSize, state.title, width.value,
        )
        views2.setImageViewBitmap(R.id.stub_container, bmp2)
        views2.setContentDescription(
            R.id.stub_container,
            if (TextUtils.isEmpty(state.title)) sUsedSize
            else state.title + "\n" + sUsedSize
        )
        setClickIntent(context, appWidgetId, views2)
        appWidgetManager.updateAppWidget(appWidgetId, views2)
    }

    suspend fun scheduleHistoryUpdate(app: AppBase): Boolean {
        val mgr = WorkSchedulerHelper.getWorkManager(app)
        val wi = WorkSchedulerHelper.getWorkInfoByName(mgr, "HistoryUpdateWorker")
        if (wi != null) {
            var ind = JSONObject()
            try {
                // A missing or malformed ":ind:" tag leaves the empty JSON object, so "itv" reads
                // as 0 and the work is enqueued again.
                for (tag in wi.tags) {
                    if (tag.startsWith(":ind:")) {
                        ind = JSONObject(tag.substring(5))
                        break
                    }
                }
            } catch (e: Throwable) {
            }
            // An interval of exactly one hour (3,600,000 ms) means the job already exists. It then
            // only starts an immediate data pass when the feature is ready and size history is
            // enabled, and returns false.
            if (ind.optLong("itv", 0L) == 60 * 60 * 1000L) {
                if (FeatureChecker.isReady() && SizeHistorySettings.isSizeHistEnabled()) {
                    launchJob(
                        AppScope.instance,
                        CoroutineDispatchers.defaultDispatcher,
                        block = AddDataWorkEnqueuer(0L, app, null),
                    )
                }
                return false
            }
        }
        Logger3.info(app, "HistoryUpdateWorker scheduled(1h)")
        val groupTime = 60 * 60 * 1000L
        val entry = ValuePair("itv", groupTime)
        val dataBuilder = WorkDataBuilder(10)
        dataBuilder.put(entry.second, entry.first)
        val data = dataBuilder.build()
        val constraints = WorkConstraints(
            InputData(null),
            1, false,
            false, false,
            false, -1L, -1L,
            CollectionUtils.toSet(LinkedHashSet<Any>()),
        )
        val builder = PeriodicRequestBuilder(SizeHistoryUpdateWorker::class.java)
        builder.workSpec.apply {
            interval = groupTime
            flex = CommonUtils2.combine(groupTime, 5 * 60 * 1000L, groupTime)
        }
        // The second tag carries the work data, which is what the ":ind:" check above inspects on
        // the next call.
        val request = builder.setTag("HistoryUpdateWorker").setTag(WorkTags.indicatorTag(data))
            .wrapFlag(data).setConstraints(constraints).build()

        try {
            try {
                launchJob(
                    AppScope.instance,
                    CoroutineDispatchers.defaultDispatcher,
                    block = BinarySearchHelper("HistoryUpdateWorker", null, 3),
                )
            } catch (e: IOException) {
            }
            // Any failure here is logged rather than thrown, so the method returns true even when
            // enqueueing fails.
            runTracedOperation(
                mgr.configuration.tracer,
                "enqueueUniquePeriodic_HistoryUpdateWorker",
                mgr.taskExecutor.serialExecutor,
                EnqueueTask(mgr, request, 11),
            )
        } catch (e: Throwable) {
            Logger3.error("failed to enqueue unique periodic work, HistoryUpdateWorker", e)
        }
        return true
    }

    /**
     * Every collected action runs even when earlier ones throw. Example: if A succeeds, B throws X
     * and C throws Y, all three run and X is rethrown with Y attached as suppressed.
     */
    suspend fun runAll(coroutines: ArrayList<Any?>, gcl1: DataInitializer) {
        val collected = ArrayList<SuspendAction>()
        gcl1.updateData(CollectTask(coroutines, collected, null, 0))
        val tmp = ErrorHolder2()
        for (lambda in collected) {
            try {
                lambda.invoke()
            } catch (t: Throwable) {
                val first = tmp.error
                if (first == null) {
                    tmp.error = t
                } else {
                    ThrowableUtils.addSuppressed(first, t)
                }
            }
        }
        tmp.error?.let { throw it }
    }
}
