/*
 * Receives the system's widget broadcasts for group widgets and passes the work on. Update, delete
 * and restore callbacks each hand their widget ids and the application context to a coroutine, so
 * the callbacks themselves return at once. After normal dispatch, onReceive also handles
 * pin-widget intents.
 */
package com.lorsaza.gphone.acc.widget.group;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import unnamed.BytesUtil;
import unnamed.CommonUtils2;
import unnamed.CoroutineDispatchers;
import unnamed.RestoreWidgetsCoroutine;
import unnamed.WidgetCacheClearCoroutine;
import unnamed.WidgetConfigDispatcher;
import unnamed.WidgetUpdateAllCoroutine;

/**
 * Group widget provider.
 */
public final class WidgetGroupProvider extends AppWidgetProvider {

	public static final int UNSET_ID = 0;

    @Override
	public final void onDeleted(Context context, int[] appWidgetIds) {
	    Context appContext = context.getApplicationContext();
	    WidgetCacheClearCoroutine coroutine = new WidgetCacheClearCoroutine(appWidgetIds, appContext, null, (byte)1);
	    BytesUtil.runAsync(this, coroutine);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts that lack a context, an intent or resources are ignored.
		if (context == null || intent == null || context.getResources() == null) {
			return;
		}
		// The base class dispatches to onUpdate, onDeleted and the other callbacks. If it throws,
		// the broadcast is dropped silently and pin handling is skipped.
		try {
			super.onReceive(context, intent);
		} catch (Throwable throwable) {
			return;
		}
		CommonUtils2.handlePinWidgetIntent(intent, new WidgetConfigDispatcher(context, (byte)4));
	}

	@Override
	public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
		Context appContext = context.getApplicationContext();
		// Restores run on the IO dispatcher with both id arrays, so old widget ids from a backup
		// can be paired with the new ones.
		RestoreWidgetsCoroutine coroutine = new RestoreWidgetsCoroutine(appContext, oldWidgetIds, newWidgetIds, context, null);
		BytesUtil.runOn(this, CoroutineDispatchers.ioDispatcher, coroutine);
	}

	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Context appContext = context.getApplicationContext();
		WidgetUpdateAllCoroutine coroutine = new WidgetUpdateAllCoroutine(appWidgetIds, appContext, appWidgetManager, null, (byte)8);
		BytesUtil.runAsync(this, coroutine);
	}

}
