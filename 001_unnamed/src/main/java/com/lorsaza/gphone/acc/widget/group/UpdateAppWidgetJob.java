package com.lorsaza.gphone.acc.widget.group;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import unnamed.BinaryLambda;
import unnamed.Continuation2;
import unnamed.DebugMetadata;
import unnamed.ResultKt;
import unnamed.SuspendLambdaBase;
import unnamed.UnitValue;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider$Companion$UpdateAppWidget$1", f = "WidgetGroupProvider.kt", l = {}, m = "invokeSuspend")
public final class UpdateAppWidgetJob extends SuspendLambdaBase implements BinaryLambda {
	public final Context $context;
	public final AppWidgetManager $manager;
	public final int $widgetId;

	public UpdateAppWidgetJob(Context context, AppWidgetManager appWidgetManager, int widgetId, Continuation2<? super UpdateAppWidgetJob> continuation) {
		super(2, continuation);
		this.$context = context;
		this.$manager = appWidgetManager;
		this.$widgetId = widgetId;
	}

	@Override
	public final Continuation2 create(Continuation2 continuation, Object obj) {
		// Each start gets a fresh instance carrying the same context, manager and widget id.
		return new UpdateAppWidgetJob(this.$context, this.$manager, this.$widgetId, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((UpdateAppWidgetJob) create((Continuation2) continuation, obj)).invokeSuspend(UnitValue.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows a failed resume result, so the widget is not redrawn in that case.
		ResultKt.throwOnFailure(obj);
		WidgetGroupProvider.WidgetUpdater.updateWidget(this.$context, this.$manager, this.$widgetId);
		return UnitValue.INSTANCE;
	}
}
