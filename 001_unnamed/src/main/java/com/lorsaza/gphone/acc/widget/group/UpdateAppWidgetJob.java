/*
 * Coroutine body that redraws a single widget by calling WidgetUpdater.updateWidget with its
 * captured context, manager and id. Unlike the other jobs it holds one int id rather than an
 * array. create makes a fresh copy with the same three captured values bound to the given
 * continuation, and invoke starts that copy's invokeSuspend with Unit.
 */
package com.lorsaza.gphone.acc.widget.group;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import unnamed.BinaryLambda;
import unnamed.SuspendLambdaBase;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider$Companion$UpdateAppWidget$1", f = "WidgetGroupProvider.kt", l = {}, m = "invokeSuspend")
public final class UpdateAppWidgetJob extends SuspendLambdaBase implements BinaryLambda {
	public final Context $context;
	public final AppWidgetManager $manager;
	public final int $widgetId;

	public UpdateAppWidgetJob(Context context, AppWidgetManager appWidgetManager, int widgetId, Continuation<? super UpdateAppWidgetJob> continuation) {
		super(2, continuation);
		this.$context = context;
		this.$manager = appWidgetManager;
		this.$widgetId = widgetId;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new UpdateAppWidgetJob(this.$context, this.$manager, this.$widgetId, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((UpdateAppWidgetJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failed resume result is rethrown before the widget is drawn.
		ResultKt.throwOnFailure(obj);
		WidgetGroupProvider.WidgetUpdater.updateWidget(this.$context, this.$manager, this.$widgetId);
		return Unit.INSTANCE;
	}
}
