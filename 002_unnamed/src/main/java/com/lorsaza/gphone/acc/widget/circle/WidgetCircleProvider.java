/*
 * App widget provider that draws each circle widget as a bitmap set on a RemoteViews image button.
 * updateAll finds every placed instance and calls updateWidget for each one. updateWidget loads
 * that widget's config, sizes and renders the circle, sets the accessibility text and wires a
 * click into WidgetMainWnd. Most framework callbacks pass their work to tasks posted through
 * BytesUtil.post with the application context. onReceive filters custom and media broadcasts
 * before routing them.
 */
package com.lorsaza.gphone.acc.widget.circle;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.widget.WidgetMainWnd;

import unnamed.BytesUtil;
import unnamed.ChainSolver;
import unnamed.CircularProgressDrawer;
import unnamed.CommonUtils2;
import unnamed.DeferredTask3;
import unnamed.DispatchRunnable8;
import unnamed.DisplayPermissionUtils;
import unnamed.Logger6;
import unnamed.OrientationUtil;
import unnamed.PackageSizeCalculator2;
import unnamed.PackageUtils;
import unnamed.ResumeHandler;
import unnamed.StatusUpdateTask;
import unnamed.TaskRunnable;
import unnamed.TextJoiner;
import unnamed.TraceRunnable;
import unnamed.WidgetCircleConfig;

/**
 * The provider handle widget refresh actions.
 */
public final class WidgetCircleProvider extends AppWidgetProvider {
	public static final int NO_FLAGS = 0;

	/**
	 * A null context or a failed lookup leaves the ids null, and an empty array is turned into
	 * null too, so nothing is logged or drawn without at least one instance. The try wraps the
	 * whole loop, so an exception in one update silently skips the remaining widgets.
	 */
	public static void updateAll(final Context context, final boolean done) {
		int[] appWidgetIds = null;
		if (null != context) {
			final AppWidgetManager manager = AppWidgetManager.getInstance(context);
			try {
				final ComponentName c = new ComponentName(context, WidgetCircleProvider.class);
				appWidgetIds = manager.getAppWidgetIds(c);
				if (null != appWidgetIds) {
					if (appWidgetIds.length == 0) {
						appWidgetIds = null;
					}
				}
			} catch (Exception ignored) {
			}
		}

		if (null != appWidgetIds) {
			Logger6.log(context, "update " + appWidgetIds.length + " widgets, done=" + done);
			try {
				final AppWidgetManager manager = AppWidgetManager.getInstance(context);
				for (final int appWidgetId : appWidgetIds) {
					updateWidget(context, manager, appWidgetId, done);
				}
			} catch (Exception ignored) {
			}
		}
	}

	public static void updateWidget(final Context context, final AppWidgetManager manager,
									 final int appWidgetId, final boolean done) {
		final WidgetCircleConfig config = WidgetCircleConfig.load(
				context, appWidgetId, 1);
		final RemoteViews views = new RemoteViews(context.getPackageName(),
				R.layout.widget_circle_layout);

		// Render widget background
		final CircularProgressDrawer renderer = new CircularProgressDrawer(config);

		final boolean landscape = OrientationUtil.isLandscape(context);
		final Resources res = context.getResources();
		// Landscape takes the smaller of innerRadius and padding, and portrait the smaller of
		// strokeWidth and outerRadius. Twice the widget_size_padding dimension is then subtracted.
		int s = Math.min(landscape ? config.innerRadius : config.strokeWidth,
				landscape ? config.padding : config.outerRadius);
		s -= DisplayPermissionUtils.pxToDpRounded(
				res.getDimensionPixelSize(R.dimen.widget_size_padding)) << 1;

		// Read available screen size
		final Point screenSize = new Point();
		DisplayPermissionUtils.getAvailableSize(context, screenSize);
		screenSize.x = DisplayPermissionUtils.pxToDpRounded(screenSize.x);
		screenSize.y = DisplayPermissionUtils.pxToDpRounded(screenSize.y);
		// The size is capped by the available screen width and height in dp. For example, 180
		// minus 2*8 gives 164, which a 360x640 screen keeps, while a 150-wide screen cuts it to
		// 150.
		s = Math.min(s, screenSize.x);
		s = Math.min(s, screenSize.y);

		config.refresh(context);
		final long totalSize = config.totalBytes;
		final long freeSize = config.freeBytes;
		final long availSize = config.availableBytes;
		final long usedSize = config.usedBytes;
		final String text;
		// When done is false, the counts are still drawn but the centre text is the unknown
		// string.
		if (done) {
			text = config.text;
			Logger6.log(context, "update circle widget#" + appWidgetId + " with [" + text + "]");
		} else {
			text = context.getString(R.string.unknown);
		}
		views.setImageViewBitmap(R.id.btn_widget_circle,
				renderer.renderBitmap(usedSize, availSize, freeSize, totalSize,
						config.displayMode, text, config.label,
						DisplayPermissionUtils.dpToPxRounded(s)));
		// An empty or null label gives just the text as the description; otherwise the label and
		// text are joined with a newline.
		if (TextUtils.isEmpty(config.label)) {
			views.setContentDescription(R.id.btn_widget_circle, text);
		} else {
			views.setContentDescription(R.id.btn_widget_circle,
					TextJoiner.join(new StringBuilder(), config.label, "\n", text));
		}

		// Put click intent
		final Intent click = new Intent(context, WidgetMainWnd.class);
		click.putExtra(WidgetMainWnd.EXTRA_MODE, 0x01);
		click.putExtra(WidgetMainWnd.EXTRA_CONF_COMPONENT, new ComponentName(context, WidgetCircleConfWnd.class));
		click.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// Setting the intent's own URI as its data makes each widget's intent distinct, because
		// PendingIntent matching ignores extras. Without it, FLAG_UPDATE_CURRENT would let one
		// widget's id overwrite another's.
		click.setData(Uri.parse(click.toUri(Intent.URI_INTENT_SCHEME)));
		final PendingIntent acc = ChainSolver.createPendingActivity(context,
				click, PendingIntent.FLAG_UPDATE_CURRENT);
		views.setOnClickPendingIntent(R.id.btn_widget_circle, acc);

		manager.updateAppWidget(appWidgetId, views);
	}

	@Override
	public final void onAppWidgetOptionsChanged(final Context context, final AppWidgetManager appWidgetManager,
												final int appWidgetId, final Bundle newOptions) {
		final Context applicationContext = context.getApplicationContext();
		// Work is posted with the application context, since the receiver's context is valid only
		// during the callback.
		BytesUtil.post(this,
				new DeferredTask3(applicationContext, appWidgetManager, appWidgetId, newOptions));
	}

	@Override
	public final void onDeleted(final Context context, final int[] appWidgetIds) {
		BytesUtil.post(this, new TraceRunnable(
				appWidgetIds, context.getApplicationContext(), (byte) 0x09));
	}

	@Override
	public final void onDisabled(final Context context) {
	}

	@Override
	public final void onEnabled(final Context context) {
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (null == context || null == context.getResources() || null == intent) {
			return;
		}

		// super.onReceive runs before the action filter, so the standard widget callbacks such as
		// onUpdate and onDeleted still fire even when the filter below returns.
		super.onReceive(context, intent);
		final String action = intent.getAction();
		// Ignore the broadcast when the app signature doesn't match
		if (null == action ||
				(PackageUtils.hasSignatureBytes() &&
						PackageUtils.getSignature(context).hashCode() != -1105923880)) {
			return;
		}

		final Context applicationContext = context.getApplicationContext();
		if ("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
			// The "su" extra defaults to 0 when absent.
			final int isSuccFlag = intent.getIntExtra("su", 0);
			BytesUtil.post(this, new StatusUpdateTask(
					applicationContext, isSuccFlag));
		} else if (Intent.ACTION_MEDIA_MOUNTED.equals(action) ||
				Intent.ACTION_MEDIA_UNMOUNTED.equals(action) ||
				Intent.ACTION_MEDIA_REMOVED.equals(action)) {
			// Media mount, unmount and removal all post the same task.
			BytesUtil.post(this, new TaskRunnable(applicationContext, (byte) 0x1c));
		} else {
			// Every other action is passed to handlePinWidgetIntent.
			CommonUtils2.handlePinWidgetIntent(intent, new ResumeHandler(
					context, (byte) 0x0e));
		}
	}

	@Override
	public final void onRestored(final Context context, final int[] oldWidgetIds, final int[] newWidgetIds) {
		BytesUtil.post(this, new DispatchRunnable8((byte) 0x03, context.getApplicationContext(),
				oldWidgetIds, newWidgetIds, false));
	}

	@Override
	public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager,
							   final int[] appWidgetIds) {
		// onUpdate draws nothing itself; it only calls PackageSizeCalculator2.startCalcTaskSync
		// with the two flags shown.
		PackageSizeCalculator2.startCalcTaskSync(context, false, true);
	}
}
