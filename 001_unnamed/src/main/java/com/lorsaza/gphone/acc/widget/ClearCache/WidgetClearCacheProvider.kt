/*
 * Draws a home-screen widget showing the total size of app caches as a ring image, alongside
 * storage usage. Launcher callbacks save each widget's size in ClearCacheWidgetState, then either
 * schedule WidgetClearCacheUpdateWorker or call recalcCache directly. recalcCache sets
 * isCalcRunning and calls refreshWidgets. refreshWidgets first refreshes purchase state when
 * licensed, then updateWidgets renders each widget: a placeholder ring first, then the computed
 * cache total. onEnabled queues a unique work request with a very long delay, and onDisabled
 * cancels it together with the tagged update work.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.lorsaza.gphone.acc.R
import com.lorsaza.gphone.acc.group.MyAppsDb
import com.lorsaza.gphone.acc.widget.WidgetMainWnd
import unnamed.WorkManagerHelper
import com.lorsaza.gphone.playbilling.BillingGateway
import com.lorsaza.gphone.playbilling.GuardedResultListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.CompositeLambda
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.LicenseState
import unnamed.LogFacade
import unnamed.PackageUtils
import unnamed.StoredPurchase
import unnamed.PendingIntentFactory
import unnamed.ProgressRingRenderer
import unnamed.ScreenUtils
import unnamed.AppUtils4
import unnamed.StorageUtils2
import unnamed.WidgetUtils
import java.util.concurrent.TimeUnit

class WidgetClearCacheProvider : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?) {
        // Without an options bundle there is no size to read, so nothing is saved or scheduled.
        if (newOptions == null) {
            return
        }
        val appCtx = context.getApplicationContext();
        CoroutineLauncher.launch(this, {
            val state = ClearCacheWidgetState.Storage.loadState(appCtx, appWidgetId)
            // The four old values are kept before the state is overwritten, because the change
            // test below compares them with the new ones.
            val oldMaxWidth = state.extraWidth
            val oldMaxHeight = state.extraHeight
            val oldMinWidth = state.normalWidth
            val oldMinHeight = state.normalHeight
            val widgetSize = WidgetUtils.WidgetSize(newOptions)
            // Minimum sizes go into the normal fields and maximum sizes into the extra fields;
            // updateWidget later picks between them by orientation.
            state.normalWidth = widgetSize.minWidth
            state.extraWidth = widgetSize.maxWidth
            state.normalHeight = widgetSize.minHeight
            state.extraHeight = widgetSize.maxHeight
            // The new size is saved every time, but a redraw is scheduled only if any of the four
            // values changed. For example, a resize from 110x40 to 110x80 changes the height
            // values and schedules one.
            state.saveToPrefs(appCtx)
            if (oldMaxWidth != state.extraWidth || oldMaxHeight != state.extraHeight || oldMinWidth != state.normalWidth || oldMinHeight != state.normalHeight) {
                WidgetClearCacheUpdateWorker.schedule(appCtx, false, false)
            }
        })
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val appCtx = context.getApplicationContext();
        // Loading and removing preferences for each deleted id runs on the IO dispatcher, off the
        // broadcast thread.
        CoroutineLauncher.launchOn(this, CoroutineDispatchers.ioDispatcher, {
            for (appWidgetId in appWidgetIds) {
                ClearCacheWidgetState.removeFromPrefs(ClearCacheWidgetState.Storage.loadState(appCtx.getApplicationContext(), appWidgetId), appCtx.getApplicationContext())
            }
        })
    }

    override fun onDisabled(context: Context) {
        val workManager = WorkManagerHelper.getWorkManager(context)
        try {
            // Each cancel has its own try, so a failure in the first still lets the second run.
            workManager.cancelAllWorkByTag("WidgetClearCacheUpdateWorker")
        } catch (e: Throwable) {
        }
        val workManager2 = WorkManagerHelper.getWorkManager(context)
        try {
            workManager2.cancelUniqueWork("WidgetClearCacheUpdateWorker_AlwaysPending")
        } catch (e: Throwable) {
        }
    }

    override fun onEnabled(context: Context) {
        // Setup always pending worker
        val builder = Constraints.Builder()
        builder.setRequiresCharging(false)
        val constraints = builder.build()
        // With a delay of 5000 days this request stays queued. Under KEEP, enabling again while it
        // is queued leaves the existing request in place.
        val worker =
            OneTimeWorkRequest.Builder(WidgetClearCacheUpdateWorker::class.java).addTag("WidgetClearCacheUpdateWorker_AlwaysPending").setInitialDelay(5000L, TimeUnit.DAYS)
                .setConstraints(constraints).build()
        WorkManagerHelper.enqueueUniqueWork(
            WorkManagerHelper.getWorkManager(context), "WidgetClearCacheUpdateWorker_AlwaysPending", ExistingWorkPolicy.KEEP, worker
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast with no context, resources or intent is ignored.
        if (context == null || context.getResources() == null) {
            return
        }
        if (intent == null) {
            return
        }
        try {
            // super dispatches the standard widget actions to the overrides above; if it throws,
            // the custom handling below is skipped too.
            super.onReceive(context, intent)
        } catch (e: Throwable) {
            return
        }
        val action = intent.getAction() ?: return
        // Only handle broadcasts when the app identity check passes
        if (PackageUtils.isInitialized()) {
            // This check runs only once PackageUtils is initialized. The app signature's hash must
            // equal a fixed value, or the broadcast is dropped.
            if (PackageUtils.getAppSignature(context).hashCode() != -1105923880) {
                return
            }
        }
        when (action) {
            "com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated" -> {
                // Only a status extra of 2 triggers a recalculation; a missing extra reads as 0
                // and is ignored.
                if (intent.getIntExtra("su", 0) != 2) {
                    return
                }
                // Skip while the cache is being recalculated
                if (isCalcRunning) {
                    return
                }
                CoroutineLauncher.launch(this, {
                    recalcCache(context)
                })
            }
            else -> {
                // Every action other than the status update, including the standard widget actions
                // already handled by super, goes to the pin-result handler.
                WidgetUtils.handlePinWidgetResult(intent, CompositeLambda(2, context));
            }
        }
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        val appCtx = context.getApplicationContext();
        CoroutineLauncher.launchOn(this, CoroutineDispatchers.ioDispatcher, {
            try {
                // Stored per-widget states are moved from the old ids to the new ids before any
                // widget is redrawn.
                ClearCacheWidgetState.Storage.updateStates(appCtx, oldWidgetIds, newWidgetIds)

                val ids = WidgetUtils.getWidgetIds(appCtx, WidgetClearCacheProvider::class.java)
                if (ids == null || ids.isEmpty()) {
                    return@launchOn
                }
                val appWidgetMgr = AppWidgetManager.getInstance(appCtx)
                // Each restored widget gets the restore-completed option in its options bundle.
                val bundle = androidx.core.os.bundleOf(
                    AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED to true
                )
                for (id in ids) {
                    appWidgetMgr.updateAppWidgetOptions(id, bundle)
                }
                // The redraw runs with cache calculation, and the log lines follow only after it
                // returns.
                recalcCache(context)
                for (id in ids) {
                    LogFacade.isAllowed(appCtx, "widget #$id settings restored");
                }
            } catch (e: Throwable) {
                // Any failure during the restore is logged once and ends the whole restore step.
                LogFacade.isAllowed(appCtx, "widget settings restore failed: $e");
            }
        })
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        if (appWidgetIds == null) {
            return
        }
        val appCtx = context.getApplicationContext();
        CoroutineLauncher.launch(this, {
            val appWidgetMgr = AppWidgetManager.getInstance(appCtx)
            // The update is scheduled only when the manager exists and removeUnsizedWidgetIds
            // returns a non-null result.
            if (appWidgetMgr?.let { WidgetUtils.removeUnsizedWidgetIds(it, appWidgetIds) } != null) {
                // Schedule an update of the widgets
                WidgetClearCacheUpdateWorker.schedule(context, true, true)
            }
        })
    }

    companion object Companion {
        /** True while recalcCache is running. */
        @JvmField
        var isCalcRunning = false;

        /**
         * Updates the widgets one by one, stopping at the first failure.
         *
         * @param calculateCache Passed to the first widget only; the others get false.
         */
        suspend fun updateWidgets(
            context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, calculateCache: Boolean
        ) {
            // updateWidget catches failures of the data load itself and returns normally, so the
            // loop goes on; only exceptions thrown elsewhere in updateWidget reach the break.
            var calcCache = calculateCache
            for (appWidgetId in appWidgetIds) {
                try {
                    updateWidget(context, appWidgetManager, appWidgetId, calcCache)
                } catch (e: Exception) {
                    break;
                }
                calcCache = false
            }
        }

        suspend fun updateWidget(
            context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, calculateCache: Boolean
        ) {
            // State
            val state = ClearCacheWidgetState.Storage.loadState(context, appWidgetId)
            // Update widget size settings if absent/incomplete
            if (state.normalWidth == 0 || state.normalHeight == 0 || state.extraWidth == 0 || state.extraHeight == 0) {
                val widgetSettings = appWidgetManager.getAppWidgetOptions(appWidgetId)
                if (widgetSettings != null) {
                    val widgetSize = WidgetUtils.WidgetSize(widgetSettings)
                    state.normalWidth = widgetSize.minWidth
                    state.extraWidth = widgetSize.maxWidth
                    state.normalHeight = widgetSize.minHeight
                    state.extraHeight = widgetSize.maxHeight
                    state.saveToPrefs(context)
                }
            }
            // Start loading indicator
            val progressRingRenderer = ProgressRingRenderer(context)
            val portrait = ScreenUtils.isPortrait(context)
            // In portrait the width is the minimum width and the height the maximum height; in
            // landscape it is the other way round, as the launcher size options describe the two
            // orientations.
            val widgetWidth = if (portrait) state.normalWidth else state.extraWidth
            val widgetHeight = if (portrait) state.extraHeight else state.normalHeight
            // The ring diameter in dp is the smaller side minus twice the small padding. For
            // example, a 110x180 dp widget with 8 dp padding gives 110 - 16 = 94 dp.
            var desiredProgressWidth = Math.min(widgetWidth, widgetHeight) - ScreenUtils.pxToDpInt(context.getResources()
                .getDimensionPixelSize(R.dimen.small_padding).toFloat()) * 2
            val screenSize = Point()
            ScreenUtils.getScreenSizeWithoutInsets(context, screenSize)
            screenSize.x = ScreenUtils.pxToDpInt(screenSize.x.toFloat())
            screenSize.y = ScreenUtils.pxToDpInt(screenSize.y.toFloat())
            // The diameter is capped by the screen width and height in dp, then converted back to
            // pixels for the bitmap.
            desiredProgressWidth = ScreenUtils.dpToPx(Math.min(Math.min(desiredProgressWidth, screenSize.x), screenSize.y))
            val layout = RemoteViews(context.getPackageName(), R.layout.widget_clear_cache)
            // A placeholder ring with fixed 0/0/100/100 values and the "acquiring data" text stays
            // on screen while the slower data load runs.
            val progBmp = progressRingRenderer.renderBitmap(0, 0, 100, 100, context.getString(R.string.mi_acquiring_data), state.title, desiredProgressWidth)
            layout.setImageViewBitmap(R.id.image, progBmp)
            // updateAppWidget replaces the whole RemoteViews, so each layout must get the click
            // intent again.
            setConfigIntent(context, appWidgetId, layout)
            appWidgetManager.updateAppWidget(appWidgetId, layout)
            // Start data acquiring
            val minCacheSize = state.groupId
            // state.groupId is passed as the minimum cache size and state.logCleared as the
            // system-apps flag.
            val includeSystemApps = state.logCleared
            val result = try {
                withContext(CoroutineDispatchers.ioDispatcher) {
                    PkgCacheSizeCoroutine(calculateCache, context, minCacheSize, includeSystemApps)()
                }
            } catch (e: Exception) {
                // If the load fails, the placeholder ring stays on screen and no exception reaches
                // updateWidgets.
                return
            }
            val tmpIgnoredList = result.first
            val totalCacheSize = result.second
            // Update UI with data
            LogFacade.isAllowed(context, "clear cache widget (#${appWidgetId}), calc cache=$calculateCache, apps=${tmpIgnoredList.size}, total cache=${totalCacheSize}");
            val layout2 = RemoteViews(context.getPackageName(), R.layout.widget_clear_cache)
            // The stored package list is replaced by the load result and saved before the final
            // ring is drawn.
            val ignoredList = state.packageNames;
            ignoredList.clear();
            ignoredList.addAll(tmpIgnoredList);
            state.saveToPrefs(context)

            val sizeText = AppUtils4.formatByteSize(1, totalCacheSize, /*abrName*/ false)
            val storageTotalSize = StorageUtils2.getTotalStorageSize()
            val storageFreeSize = StorageUtils2.getTotalFreeSpace()
            // The used space is total minus free. For example, 64 GB total with 20 GB free passes
            // 44 GB as used, next to the cache total.
            val progBmp2 = progressRingRenderer.renderBitmap(
                storageTotalSize - storageFreeSize, totalCacheSize, storageFreeSize, storageTotalSize, sizeText, state.title, desiredProgressWidth
            )
            layout2.setImageViewBitmap(R.id.image, progBmp2)
            // The accessibility text is the size alone when the title is empty, otherwise the
            // title, a newline and the size.
            layout2.setContentDescription(R.id.image, if (TextUtils.isEmpty(state.title)) sizeText else state.title + "\n" + sizeText);
            setConfigIntent(context, appWidgetId, layout2)
            appWidgetManager.updateAppWidget(appWidgetId, layout2)
        }

        suspend fun recalcCache(context: Context) {
            // The finally block clears the flag even when the refresh throws or the coroutine is
            // cancelled.
            withContext(CoroutineDispatchers.defaultDispatcher) {
                isCalcRunning = true
                try {
                    refreshWidgets(
                        context, AppWidgetManager.getInstance(context),
                        WidgetUtils.getWidgetIds(context, WidgetClearCacheProvider::class.java), true
                    )
                } finally {
                    isCalcRunning = false
                }
            }
        }

        suspend fun refreshWidgets(
            context: Context, appWidgetMgr: AppWidgetManager, appWidgets: IntArray?, calcCache: Boolean
        ) {
            // getWidgetIds may return null, and then nothing is refreshed.
            if (appWidgets == null) {
                return
            }
            // Get latest licensing state
            if (LicenseState.licensed.get()) {
                val billingHelper = BillingGateway.getInstance()
                // Purchases are fetched only while the licensed flag is set. The coroutine
                // suspends until the listener resumes it, and a null list leaves the stored
                // license state as it was.
                val list = suspendCancellableCoroutine<List<StoredPurchase>?> { continuation ->
                    billingHelper.runWhenConnected(GuardedResultListener(continuation))
                }
                if (list != null) {
                    MyAppsDb.updateLicenseState(context, list)
                }
            }
            // Update widgets
            updateWidgets(context, appWidgetMgr, appWidgets, calcCache)
        }

        fun setConfigIntent(context: Context, appWidgetId: Int, layout: RemoteViews) {
            // Config
            val intent = Intent(context, WidgetMainWnd::class.java)
            intent.putExtra(WidgetMainWnd.KEY_WIDGET_TYPE, 2)
            intent.putExtra(WidgetMainWnd.KEY_COMPONENT, ComponentName(context, WidgetClearCacheConfWnd::class.java))
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Intent extras are ignored when PendingIntents are compared. A unique data URI per
            // widget keeps one PendingIntent per widget id, instead of FLAG_UPDATE_CURRENT
            // overwriting a single shared PendingIntent with the last widget's id.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))); // To correctly use PendingIntent comparison
            val pendingIntent = PendingIntentFactory.getImmutableActivity(context, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            layout.setOnClickPendingIntent(R.id.image, pendingIntent)
        }
    }
}
