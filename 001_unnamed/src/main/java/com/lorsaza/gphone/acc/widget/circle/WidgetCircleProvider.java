/*
 * Draws and refreshes the circle-style storage home-screen widgets, and handles the system and app
 * broadcasts that should redraw them. updateWidget is the single rendering path. It loads the
 * per-widget CircleWidgetConfig, sizes a bitmap from the widget's stored dimensions, renders the
 * storage figures and status text into it, and wires a tap to WidgetMainWnd. Framework callbacks
 * capture the application context and pass small Runnable tasks to CoroutineLauncher.runAsync.
 * Those tasks save, remap or delete per-widget config, then call updateWidget or updateAllWidgets.
 */
package com.lorsaza.gphone.acc.widget.circle;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.widget.WidgetMainWnd;

import unnamed.CacheSizeTask;
import unnamed.CircularProgressDrawer;
import unnamed.CircleWidgetConfig;
import unnamed.CompatUtils;
import unnamed.CoroutineLauncher;
import unnamed.ScreenUtils;
import unnamed.LogFacade;
import unnamed.PackageUtils;
import unnamed.PendingIntentFactory;
import unnamed.Transform;
import unnamed.WidgetUtils;

public final class WidgetCircleProvider extends AppWidgetProvider {
    /**
     * Only used as a throwaway starting value for locals that are reassigned before they are read.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Redraws every circle widget currently placed for this provider. A null context, a failed id
     * lookup or an empty id array each end with nothing redrawn. loadCache true draws the cached
     * status text; false draws the calculating placeholder.
     */
    public static void updateAllWidgets(Context context, boolean loadCache) {
        int[] ids = null;
        if (context != null) {
            AppWidgetManager widgetMgr = AppWidgetManager.getInstance(context);
            try {
                int[] appWidgetIds = widgetMgr.getAppWidgetIds(
                        new ComponentName(context, WidgetCircleProvider.class));
                if (appWidgetIds != null && appWidgetIds.length != 0) {
                    ids = appWidgetIds;
                }
            } catch (Exception ex) {
                // treated as no widgets
            }
        }
        if (ids != null) {
            LogFacade.isAllowed(context, "update " + ids.length + " widgets, done="
                    + loadCache);

            // One try wraps the whole loop, so an exception on one widget silently skips that
            // widget and every widget after it.
            try {
                final AppWidgetManager mgr = AppWidgetManager.getInstance(context);
                for (int id : ids) {
                    updateWidget(context, mgr, id, loadCache);
                }
            } catch (Exception ex) {
                // ignored
            }
        }
    }

    /**
     * Builds the complete RemoteViews for one widget and pushes it to the host, replacing whatever
     * was shown before; the context and manager must be non-null.
     */
    public static void updateWidget(Context ctx, AppWidgetManager mgr, int appWidgetId,
            boolean loadCache) {
        final CircleWidgetConfig config = CircleWidgetConfig.load(ctx, appWidgetId, 1);
        final RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.widget_circle);
        final CircularProgressDrawer renderer = new CircularProgressDrawer(config);
        final boolean portrait = ScreenUtils.isPortrait(ctx);
        // Portrait hosts size the widget by its minimum width and maximum height, landscape hosts
        // by its maximum width and minimum height, so these pick the pair for the current
        // orientation.
        final int minWidth = portrait ? config.minWidth : config.maxWidth;
        final int minHeight = portrait ? config.maxHeight : config.minHeight;
        // Side of the square image in dp: the shorter widget edge minus twice the row spacing,
        // with the spacing's pixel size converted back to dp. Example: a 110 x 140 dp portrait
        // widget with 8 dp spacing gives min(110, 140) - 16 = 94.
        final int imgWidthDp = Math.min(minWidth, minHeight) -
                ScreenUtils.pxToDpInt(
                        ctx.getResources().getDimensionPixelSize(R.dimen.row_spacing)) * 2;
        // The screen size is measured without system insets and converted to dp, and it caps the
        // image so it never exceeds either screen edge. With a 360 x 740 dp screen, the 94 above
        // stays 94.
        final Point screenSize = new Point();
        ScreenUtils.getScreenSizeWithoutInsets(ctx, screenSize);
        screenSize.x = ScreenUtils.pxToDpInt(screenSize.x);
        screenSize.y = ScreenUtils.pxToDpInt(screenSize.y);
        final int imageWidthPx = Math.min(Math.min(imgWidthDp, screenSize.x), screenSize.y);
        // The four storage values are read from the config only after refreshStorageInfo has run
        // on it.
        config.refreshStorageInfo(ctx);
        final long total = config.totalSpace;
        final long used = config.usedSpace;
        final long usable = config.availableSpace;
        final long free = config.freeSpace;
        final String statusTxt;
        // loadCache selects the label: either the status text stored in the config or the
        // status_calculating string.
        if (loadCache) {
            statusTxt = config.statusText;
            LogFacade
                    .isAllowed(ctx, "update circle widget#" + appWidgetId + " with ["
                            + statusTxt + "]");
        } else {
            statusTxt = ctx.getString(R.string.status_calculating);
        }
        // imageWidthPx still holds a dp value at this point; it is converted to pixels only here,
        // at render time.
        final Bitmap bmp = renderer.renderBitmap(free, usable, used, total, config.displayMode,
                statusTxt, config.innerText, ScreenUtils.dpToPx(imageWidthPx));
        views.setImageViewBitmap(R.id.circle_img, bmp);
        // The content description mirrors what is drawn: the status text alone, or the inner text
        // and status on two lines when inner text is set.
        if (TextUtils.isEmpty(config.innerText)) {
            views.setContentDescription(R.id.circle_img, statusTxt);
        } else {
            views.setContentDescription(R.id.circle_img,
                    CompatUtils.concat3(new StringBuilder(), config.innerText, "\n", statusTxt));
        }
        // Tapping the image opens WidgetMainWnd with widget type 1, the circle config screen's
        // component and this widget's id.
        final Intent wndIntent = new Intent(ctx, WidgetMainWnd.class);
        wndIntent.putExtra(WidgetMainWnd.KEY_WIDGET_TYPE, 1);
        wndIntent.putExtra(WidgetMainWnd.KEY_COMPONENT,
                new ComponentName(ctx, WidgetCircleConfWnd.class));
        wndIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Encoding the intent into its own data URI gives each widget's intent different data.
        // PendingIntent matching ignores extras, so without this one PendingIntent would be shared
        // across widget ids. FLAG_UPDATE_CURRENT then refreshes the extras of the matching
        // PendingIntent.
        wndIntent.setData(Uri.parse(wndIntent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setOnClickPendingIntent(R.id.circle_img,
                PendingIntentFactory.getImmutableActivity(ctx, wndIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
        mgr.updateAppWidget(appWidgetId, views);
    }

    /**
     * Stores the new size and redraws through OptionsChangedTask. The task gets the application
     * context, which stays valid beyond this callback.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context,
            AppWidgetManager appWidgetManager,
            int appWidgetId, Bundle newOptions) {
        Context ctx = context.getApplicationContext();
        CoroutineLauncher.runAsync(this, new OptionsChangedTask(ctx, appWidgetManager, appWidgetId,
                newOptions));
    }

    /**
     * Deletes the stored settings of each removed widget through DeleteTask.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Context ctx = context.getApplicationContext();
        CoroutineLauncher.runAsync(this, new DeleteTask(ctx, appWidgetIds));
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onEnabled(Context context) {
    }

    /**
     * Entry point for every broadcast. After the null guards, super.onReceive dispatches the
     * standard widget actions to the callbacks in this class. The checks below then handle this
     * app's status action and media changes, and any other action goes to
     * WidgetUtils.handlePinWidgetResult.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || context.getResources() == null) {
            return;
        }

        if (intent == null) {
            return;
        }

        super.onReceive(context, intent);
        final String action = intent.getAction();
        if (action == null) {
            return;
        }

        // When PackageUtils is initialized and the app signature's hash differs from the fixed
        // value, the custom actions below are ignored. The standard widget actions were already
        // dispatched by super.onReceive.
        if (PackageUtils.isInitialized()) {
            if (PackageUtils.getAppSignature(context).hashCode() != -1105923880) {
                return;
            }
        }

        final Context ctx = context.getApplicationContext();
        // The status value comes from extra "su", defaulting to 0. StatusUpdateTask redraws with
        // the placeholder on 1 and the cached text on 2, and ignores any other value.
        if ("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
            final int status = intent.getIntExtra("su", 0);
            CoroutineLauncher.runAsync(this, new StatusUpdateTask(ctx, status));
            return;
        }

        // Mounting, unmounting or removing media changes the storage figures, so every widget is
        // redrawn with its cached status.
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action) ||
                Intent.ACTION_MEDIA_UNMOUNTED.equals(action) ||
                Intent.ACTION_MEDIA_REMOVED.equals(action)) {
            CoroutineLauncher.runAsync(this, new UpdateAllTask(ctx));
            return;
        }

        // ConfigLauncher is built with the receiver's own context here, not the application
        // context.
        WidgetUtils.handlePinWidgetResult(intent, new ConfigLauncher(context));
    }

    /**
     * After a backup restore, RestoreTask hands both id arrays to the config and then redraws
     * every current widget.
     */
    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        Context ctx = context.getApplicationContext();
        CoroutineLauncher.runAsync(this, new RestoreTask(ctx, oldWidgetIds, newWidgetIds));
    }

    /**
     * No drawing happens here; this only asks CacheSizeTask to start a size calculation if one is
     * needed.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int widgetCount = appWidgetIds.length;
        CacheSizeTask.startCalcIfNeeded(context, false, true);
    }

    /**
     * Copies the host's new size bounds into the widget's config, saves it, and redraws with the
     * cached status text.
     */
    public static final class OptionsChangedTask implements Runnable {
        private final Context context;

        private final AppWidgetManager manager;

        private final Bundle options;

        private final int appWidgetId;

        public OptionsChangedTask(Context context, AppWidgetManager manager,
                int appWidgetId, Bundle options) {
            this.appWidgetId = appWidgetId;
            this.options = options;
            this.context = context;
            this.manager = manager;
        }

        @Override
        public final void run() {
            Bundle options = this.options;
            // A null options bundle leaves the config and the widget untouched.
            if (options == null) {
                return;
            }

            final Context ctx = this.context;
            final int appWidgetId = this.appWidgetId;
            final CircleWidgetConfig config = CircleWidgetConfig.load(ctx, appWidgetId, 1);
            int valueToSet = INITIAL_VALUE;
            // Bundle.getInt returns 0 for a missing key, so an absent bound is saved as 0 rather
            // than keeping the old value.
            valueToSet = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            config.minWidth = valueToSet;
            valueToSet = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            config.maxWidth = valueToSet;
            valueToSet = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            config.minHeight = valueToSet;
            valueToSet = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            config.maxHeight = valueToSet;
            // Saved before updateWidget, which loads the config again by id.
            config.save(ctx);
            updateWidget(ctx, this.manager, appWidgetId, true);
        }
    }

    /**
     * Handles widget ids that a backup restore has reassigned.
     */
    public static final class RestoreTask implements Runnable {
        private final Context context;

        private final int[] oldIds;

        private final int[] newIds;

        public RestoreTask(Context context, int[] oldIds,
                int[] newIds) {
            this.context = context;
            this.oldIds = oldIds;
            this.newIds = newIds;
        }

        @Override
        public final void run() {
            final Context ctx;
            try {
                ctx = this.context;
                // CircleWidgetConfig.updateWidgets runs with both id arrays before any widget is
                // redrawn.
                CircleWidgetConfig.updateWidgets(ctx, this.oldIds, this.newIds);
                final int widgetCount = INITIAL_VALUE;
                int[] ids = null;
                if (ctx != null) {
                    AppWidgetManager widgetMgr = AppWidgetManager.getInstance(ctx);
                    try {
                        int[] appWidgetIds = widgetMgr.getAppWidgetIds(
                                new ComponentName(ctx, WidgetCircleProvider.class));
                        if (appWidgetIds != null && appWidgetIds.length != 0) {
                            ids = appWidgetIds;
                        }
                    } catch (Exception ex) {
                        // treated as no widgets
                    }
                }
                if (ids != null && ids.length > 0) {
                    final AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
                    Bundle bundle = new Bundle();
                    // OPTION_APPWIDGET_RESTORE_COMPLETED tells the host that this provider has
                    // finished handling the restored widgets. It is sent to every current id, not
                    // only the new ones.
                    bundle.putBoolean(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED, true);
                    for (int id : ids) {
                        mgr.updateAppWidgetOptions(id, bundle);
                    }
                    for (int id : ids) {
                        updateWidget(ctx, mgr, id, true);
                        LogFacade.isAllowed(ctx, "widget #" + id + " settings restored");
                    }
                }
            } catch (Throwable err) {
                // Any Throwable, including one from the config remap, ends the task silently and
                // leaves the remaining widgets unredrawn.
                return;
            }
        }
    }

    /**
     * Redraws all widgets with their cached status text; used after media mount changes.
     */
    public static final class UpdateAllTask implements Runnable {
        private final Context context;

        public UpdateAllTask(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            updateAllWidgets(this.context, true);
        }
    }

    /**
     * Removes the stored preferences of each deleted widget id; each config is loaded only to
     * reach deletePrefs.
     */
    public static final class DeleteTask implements Runnable {
        private final Context context;

        private final int[] widgetIds;

        public DeleteTask(Context context, int[] widgetIds) {
            this.widgetIds = widgetIds;
            this.context = context;
        }

        @Override
        public final void run() {
            for (int id : this.widgetIds) {
                final Context ctx = this.context;
                CircleWidgetConfig config = CircleWidgetConfig.load(ctx, id, 1);
                config.deletePrefs(ctx);
            }
        }
    }

    /**
     * Opens the circle config screen for the widget id passed in as an Integer, and always returns
     * null. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a non-activity
     * context.
     */
    public static final class ConfigLauncher implements Transform {
        private final Context context;

        public ConfigLauncher(Context context) {
            this.context = context;
        }

        @Override
        public Object apply(Object o) {
            final int appWidgetId = ((Integer) o).intValue();
            Context ctx = this.context;
            Intent intent = new Intent(ctx, WidgetCircleConfWnd.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);

            return null;
        }
    }

    /**
     * Maps the "su" status value to a redraw: 1 shows the calculating placeholder, 2 shows the
     * cached status text, and anything else is ignored.
     */
    public static final class StatusUpdateTask implements Runnable {
        private final Context context;

        private final int status;

        public StatusUpdateTask(Context context, int status) {
            this.status = status;
            this.context = context;
        }

        @Override
        public final void run() {
            final Context ctx = this.context;
            final int status = this.status;
            if (status == 1) {
                updateAllWidgets(ctx, false);
            } else if (status == 2) {
                updateAllWidgets(ctx, true);
            }
        }
    }
}
