/*
 * Provider for the clear-cache widget that pushes its lifecycle work into coroutines through
 * BytesUtil.goAsync, or goAsyncOn with the IO dispatcher for deletion and restore. onEnabled
 * schedules always-pending work through CacheWidgetHelper, and onDisabled cancels both the tagged
 * update work and that named always-pending work. onReceive drops broadcasts that fail the
 * signature check, starts a scheduling coroutine on status 2, and hands every other action to
 * CommonUtils2.handleWidgetIntent.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ScheduleComponentsCoroutine;
import unnamed.WidgetCacheUpdater;
import unnamed.BytesUtil;
import unnamed.WidgetConfigDispatcher;
import unnamed.WidgetCacheClearCoroutine;
import unnamed.WorkSchedulerHelper;
import unnamed.TaskExecutor;
import unnamed.UpdateWidgetsCoroutine;
import unnamed.CancelByTagTask;
import unnamed.CommonUtils2;
import unnamed.WidgetUpdateCoroutine;
import unnamed.CoroutineCaseRunner;
import unnamed.PackageUtils;
import unnamed.Ticket2;
import unnamed.CacheWidgetHelper;
import unnamed.CoroutineDispatchers;
import unnamed.SecurityUtils;

public final class WidgetClearCacheProvider extends AppWidgetProvider {
    /**
     * While true, status-2 broadcasts schedule nothing, so a second scheduling coroutine is not
     * started.
     */
    public static boolean statusUpdating;
    public static final WidgetCacheUpdater clearCacheWorkSpec = new WidgetCacheUpdater((byte) 21);

    public WidgetClearCacheProvider() {
        final int n = 1750859776 - -2097545216;
    }

    @Override
    public final void onAppWidgetOptionsChanged(final Context context, final AppWidgetManager appWidgetManager, final int n, final Bundle bundle) {
        // Without a bundle, no coroutine is started for the options change.
        if (null == bundle) {
            return;
        }
        // The application context outlives this callback, which matters because the coroutine
        // keeps running after onAppWidgetOptionsChanged returns.
        final Context applicationContext = context.getApplicationContext();
        BytesUtil.goAsync(this, new WidgetUpdateCoroutine(applicationContext, n, bundle, null, (byte) 0));
    }

    @Override
    public final void onDeleted(final Context context, final int[] array) {
        final Context applicationContext = context.getApplicationContext();
        // Cleanup for the removed ids runs on the IO dispatcher rather than the default one.
        BytesUtil.goAsyncOn(this, CoroutineDispatchers.ioDispatcher,
                new WidgetCacheClearCoroutine(array, applicationContext, null, (byte) 0));
    }

    @Override
    public final void onDisabled(final Context context) {
        final Ticket2 ticket2 = WorkSchedulerHelper.getWorkManager(context);
        // Any failure in the tag cancellation is swallowed, so the named cancellation below always
        // runs.
        try {
            SecurityUtils.launchAsync((CacheWidgetHelper) ticket2.configuration.tracer,
                    "CancelWorkByTag_WidgetClearCacheUpdateWorker",
                    (TaskExecutor) ticket2.executors.serialExecutor,
                    new CancelByTagTask(ticket2, "WidgetClearCacheUpdateWorker"));
        } catch (Throwable e) {
        }
        // Undoes the scheduleAlwaysPending call made in onEnabled.
        WorkSchedulerHelper.cancelWorkByName(WorkSchedulerHelper.getWorkManager(context), "WidgetClearCacheUpdateWorker_AlwaysPending");
    }

    @Override
    public final void onEnabled(final Context context) {
        CacheWidgetHelper.scheduleAlwaysPending(context);
        final int n = 2110033741 + 14571;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (null == context || null == intent || null == context.getResources()) {
            return;
        }
        // A failing super.onReceive ends handling silently instead of crashing the receiver.
        try {
            super.onReceive(context, intent);
        } catch (Throwable e) {
            return;
        }
        final String action = intent.getAction();
        if (null == action) {
            return;
        }
        // ignore broadcasts when the app signature does not match
        if (PackageUtils.hasSignatureBytes() && PackageUtils.getSignature(context).hashCode() != -1105923880) {
            return;
        }
        if ("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
            // Only status 2 counts here; other statuses and a missing "su" extra, which defaults
            // to 0, are ignored.
            if (2 == intent.getIntExtra("su", 0) && !statusUpdating) {
                BytesUtil.goAsync(this, new ScheduleComponentsCoroutine(context, null, (byte) 4));
            }
        } else {
            // Every action other than the status update, including standard widget broadcasts, is
            // routed through WidgetConfigDispatcher.
            CommonUtils2.handleWidgetIntent(intent, new WidgetConfigDispatcher(context, (byte) 3));
        }
    }

    @Override
    public final void onRestored(final Context context, final int[] array, final int[] array2) {
        final Context applicationContext = context.getApplicationContext();
        // Both old and new id arrays go to the coroutine, along with the application context and
        // the original context.
        BytesUtil.goAsyncOn(this, CoroutineDispatchers.ioDispatcher,
                new CoroutineCaseRunner(applicationContext, array, array2, context, null, (byte) 7));
    }

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // A null id array means there is nothing to update.
        if (null == appWidgetIds) {
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        BytesUtil.goAsync(this, new UpdateWidgetsCoroutine(applicationContext, appWidgetIds, context, null, (byte) 7));
    }
}
