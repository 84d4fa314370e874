/*
 * Coroutine body run after a backup restore gives the group widgets new ids. It first moves each
 * widget's stored settings from its old id to its new one. It then asks AppWidgetManager for every
 * widget currently bound to WidgetGroupProvider, flags each with a restore-completed option and
 * redraws it through WidgetUpdater.updateWidget. A failure inside this work is swallowed, so a
 * failed restore ends quietly with Unit.
 */
package com.lorsaza.gphone.acc.widget.group;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import unnamed.BinaryLambda;
import kotlin.Pair;
import unnamed.LogFacade;
import unnamed.SuspendLambdaBase;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider$onRestored$1", f = "WidgetGroupProvider.kt", l = {}, m = "invokeSuspend")
public final class OnRestoredJob extends SuspendLambdaBase implements BinaryLambda {
	public final Context $appCtx;
	public final Context $context;
	public final int[] $newWidgetIds;
	public final int[] $oldWidgetIds;

	public OnRestoredJob(Context appCtx, int[] oldWidgetIds, int[] newWidgetIds, Context context, Continuation<? super OnRestoredJob> continuation) {
		super(2, continuation);
		this.$appCtx = appCtx;
		this.$oldWidgetIds = oldWidgetIds;
		this.$newWidgetIds = newWidgetIds;
		this.$context = context;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new OnRestoredJob(this.$appCtx, this.$oldWidgetIds, this.$newWidgetIds, this.$context, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((OnRestoredJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		Context appCtx = this.$appCtx;
		ResultKt.throwOnFailure(obj);
		try {
			// Migration must come first: updateWidget below loads settings by the new ids, which
			// hold nothing until this copies them over.
			WidgetSettings.WidgetSettingsStores.migrateWidgetIds(appCtx, this.$oldWidgetIds, this.$newWidgetIds);
			AppWidgetManager instance = AppWidgetManager.getInstance(appCtx);
			int[] appWidgetIds;
			try {
				// All widgets of this provider are redrawn, not only those in newWidgetIds; an
				// empty result or a lookup exception both become null and skip the rest.
				appWidgetIds = instance.getAppWidgetIds(new ComponentName(appCtx, WidgetGroupProvider.class));
				if (appWidgetIds == null || appWidgetIds.length == 0) {
					appWidgetIds = null;
				}
			} catch (Exception e) {
				appWidgetIds = null;
			}
			if (appWidgetIds != null && appWidgetIds.length != 0) {
				AppWidgetManager manager = AppWidgetManager.getInstance(appCtx);
				Bundle bundleOf = BundleKt.bundleOf(new Pair[]{new Pair<>("appWidgetRestoreCompleted", Boolean.TRUE)});
				// Every widget gets the option before any widget is redrawn, and the same Bundle
				// is reused for each call.
				for (int appWidgetId : appWidgetIds) {
					manager.updateAppWidgetOptions(appWidgetId, bundleOf);
				}
				for (int appWidgetId : appWidgetIds) {
					WidgetGroupProvider.WidgetUpdater.updateWidget(this.$context, manager, appWidgetId);
					LogFacade.isAllowed(appCtx, "widget #" + appWidgetId + " settings restored");
				}
			}
		} catch (Throwable th) {
			// restore failures are ignored
		}
		return Unit.INSTANCE;
	}
}
