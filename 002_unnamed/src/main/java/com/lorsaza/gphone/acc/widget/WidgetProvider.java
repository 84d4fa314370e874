/*
 * Renders and refreshes home-screen widgets that show cache sizes. refreshAllWidgets sends the
 * package-scoped ActionRefresh broadcast, but only if at least one widget exists for any of the
 * three provider classes. onReceive turns that broadcast, or the clear-finished broadcast, into
 * PackageSizeCalculator2.updateAllWidgets. A status-updated broadcast instead runs a new
 * WidgetRefreshTask. updateWidget builds one widget's RemoteViews, either from the calculated data
 * or as placeholder text, and attaches a click that opens WidgetMainWnd. The only shared state is
 * the static dateFormat, which is created on first use.
 */
package com.lorsaza.gphone.acc.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.RemoteViews;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;

import java.text.DateFormat;

import unnamed.GlanceWidgetUtils;
import unnamed.WidgetRefreshTask;
import unnamed.CommonUtils;
import unnamed.LogContext;
import unnamed.CommonUtils2;
import unnamed.PackageSizeCalculator2;
import unnamed.SystemCompat;
import unnamed.Logger6;
import unnamed.CleanerSettings;
import unnamed.AsyncTaskHolder;
import unnamed.ChainSolver;

public final class WidgetProvider extends AppWidgetProvider {
    /**
     * Null until the first updateWidget call that shows calculated data; after that every call
     * reuses the same short time formatter.
     */
    public static DateFormat dateFormat;

    /**
     * Lookups go in order, WidgetProvider, then WidgetCircleProvider, then
     * WidgetClearCacheProvider, and stop at the first that yields ids. forceCalc travels to
     * receivers as the "fcc" extra.
     */
    public static void refreshAllWidgets(Context context, boolean forceCalc) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] widgetIds;

        try {
            widgetIds = mgr.getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
            // An empty array is treated like null, and so is an exception, so either case moves
            // the search on to the next provider class.
            if (null != widgetIds && widgetIds.length == 0) {
                widgetIds = null;
            }
        } catch (Exception e) {
            widgetIds = null;
        }
        if (null == widgetIds) {
            mgr = AppWidgetManager.getInstance(context);
            try {
                widgetIds = mgr.getAppWidgetIds(new ComponentName(context, WidgetCircleProvider.class));
                if (null != widgetIds && widgetIds.length == 0) {
                    widgetIds = null;
                }
            } catch (Exception e) {
                widgetIds = null;
            }
            if (null == widgetIds) {
                // For the last provider only a null result ends the method; any non-null array,
                // even an empty one, lets the broadcast go out.
                final int[] r = CommonUtils2.getAppWidgetIds(context, WidgetClearCacheProvider.class);
                if (null == r) {
                    return;
                }
            }
        }
        final Intent broadCast = new Intent("com.lorsaza.gphone.acc.widget.ActionRefresh");
        broadCast.putExtra("fcc", forceCalc);
        // Setting the package limits delivery to this app's own receivers.
        broadCast.setPackage(context.getPackageName());
        GlanceWidgetUtils.sendBroadcastSafely(context, broadCast);
        Logger6.log(context, "refresh all widgets, force calc cache is " + forceCalc);
    }

    /**
     * When bSuppressShowDlg is true, entries 0, 1 and 4 of the widget data array must be Longs:
     * calc time, cache size and suggested size. When it is false, placeholder text is shown and
     * the other two fields are blanked.
     */
    public static void updateWidget(LogContext context, AppWidgetManager mgr, int appWidgetId, boolean bSuppressShowDlg) {
        final Resources res = context.getResources();
        final RemoteViews rv = new RemoteViews(context.getPackageName(), 2131494325);
        String time;
        if (bSuppressShowDlg) {
            final Object[] data = PackageSizeCalculator2.getWidgetData(context);
            final Long calcTime = (Long) data[0];
            final long cacheSize = (Long) data[1];
            final long suggestCacheSize = (Long) data[4];
            // touches PrefsWnd so its static state is initialised
            final String prefsTag = PrefsWnd.TAG;
            // show cache size in widget
            rv.setTextViewText(2131296462, CommonUtils.formatSize(
                    2, CleanerSettings.isSuggestedSizeShown() ? suggestCacheSize : cacheSize, true));
            final long totalCacheSize = SystemCompat.getTotalCacheSize();
            rv.setTextViewText(2131296411, res.getString(2131886956,
                    CommonUtils.formatSize(1, totalCacheSize, true)));
            if (dateFormat == null) {
                dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            }
            // DateFormat.format(Object) accepts a Number and reads it as epoch milliseconds, so
            // the boxed calcTime can be passed as is.
            time = dateFormat.format(calcTime);
        } else {
            rv.setTextViewText(2131296462, res.getString(2131886312));
            time = "";
            rv.setTextViewText(2131296411, "");
        }
        // Always set, so the placeholder branch clears any time left over from an earlier update.
        rv.setTextViewText(2131297810, time);
        final Intent intent = new Intent(context, WidgetMainWnd.class);
        intent.putExtra(WidgetMainWnd.EXTRA_TYPE, 0);
        intent.putExtra(WidgetMainWnd.EXTRA_DATA, (Parcelable) null);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // PendingIntent matching ignores extras but compares data, so encoding the whole intent as
        // its data URI keeps each appWidgetId's click intent distinct. FLAG_UPDATE_CURRENT then
        // refreshes the extras.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        final PendingIntent pi = ChainSolver.getActivity(context, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(2131297822, pi);
        mgr.updateAppWidget(appWidgetId, rv);
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        // Bails out before super.onReceive if any of these is missing.
        if (null == context || null == context.getResources() || null == intent) {
            return;
        }
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if (null == action) {
            return;
        }
        // Both actions lead to the same full update; the "fcc" extra is not read here.
        if ("com.lorsaza.gphone.acc.widget.ActionRefresh".equals(action) ||
                "com.lorsaza.gphone.acc.ActionClearAppCachesFinished".equals(action)) {
            PackageSizeCalculator2.updateAllWidgets(context);
        } else if ("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
            // "su" defaults to 0. Status 1 runs the task with FALSE and status 2 with TRUE; any
            // other value does nothing.
            final int status = intent.getIntExtra("su", 0);
            final AsyncTaskHolder task = new WidgetRefreshTask();
            if (1 == status) {
                task.executeTask(new Boolean[]{Boolean.FALSE});
            } else if (2 == status) {
                task.executeTask(new Boolean[]{Boolean.TRUE});
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int len = appWidgetIds.length;
        // The given ids are ignored: one calculation is started, and the widgets are redrawn from
        // its results.
        PackageSizeCalculator2.startCalc(context, false, true);
    }
}
