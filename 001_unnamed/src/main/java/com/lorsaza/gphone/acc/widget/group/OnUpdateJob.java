package com.lorsaza.gphone.acc.widget.group;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import unnamed.BinaryLambda;
import unnamed.Continuation2;
import unnamed.DebugMetadata;
import unnamed.ResultKt;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider$onUpdate$1", f = "WidgetGroupProvider.kt", l = {}, m = "invokeSuspend")
public final class OnUpdateJob extends SuspendLambdaBase implements BinaryLambda {
	public final int[] $appWidgetIds;
	public final AppWidgetManager $appWidgetManager;
	public final Context $context;

	public OnUpdateJob(int[] appWidgetIds, Context context, AppWidgetManager appWidgetManager, Continuation2<? super OnUpdateJob> continuation) {
		super(2, continuation);
		this.$appWidgetIds = appWidgetIds;
		this.$context = context;
		this.$appWidgetManager = appWidgetManager;
	}

	@Override
	public final Continuation2 create(Continuation2 continuation, Object obj) {
		return new OnUpdateJob(this.$appWidgetIds, this.$context, this.$appWidgetManager, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((OnUpdateJob) create((Continuation2) continuation, obj)).invokeSuspend(UnitValue.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows if the coroutine was resumed with a failure, before any widget is touched.
		ResultKt.throwOnFailure(obj);
		// An empty id array does nothing. An exception from one id stops the remaining ids.
		for (int appWidgetId : this.$appWidgetIds) {
			WidgetGroupProvider.WidgetUpdater.updateWidget(this.$context, this.$appWidgetManager, appWidgetId);
		}
		return UnitValue.INSTANCE;
	}
}
