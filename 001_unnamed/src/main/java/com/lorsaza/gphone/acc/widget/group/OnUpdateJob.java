/*
 * Coroutine body for the provider's update broadcast: it redraws each listed widget, one after
 * another, through WidgetUpdater.updateWidget with the captured context and manager. create
 * rebuilds the job with the same captured ids, context and manager on a fresh continuation, and
 * invoke runs that copy's invokeSuspend with Unit.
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

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider$onUpdate$1", f = "WidgetGroupProvider.kt", l = {}, m = "invokeSuspend")
public final class OnUpdateJob extends SuspendLambdaBase implements BinaryLambda {
	public final int[] $appWidgetIds;
	public final AppWidgetManager $appWidgetManager;
	public final Context $context;

	public OnUpdateJob(int[] appWidgetIds, Context context, AppWidgetManager appWidgetManager, Continuation<? super OnUpdateJob> continuation) {
		super(2, continuation);
		this.$appWidgetIds = appWidgetIds;
		this.$context = context;
		this.$appWidgetManager = appWidgetManager;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new OnUpdateJob(this.$appWidgetIds, this.$context, this.$appWidgetManager, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((OnUpdateJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failed resume result is rethrown here before any widget is touched; an empty id array
		// redraws nothing, and an exception from one widget stops the ones after it.
		ResultKt.throwOnFailure(obj);
		for (int appWidgetId : this.$appWidgetIds) {
			WidgetGroupProvider.WidgetUpdater.updateWidget(this.$context, this.$appWidgetManager, appWidgetId);
		}
		return Unit.INSTANCE;
	}
}
