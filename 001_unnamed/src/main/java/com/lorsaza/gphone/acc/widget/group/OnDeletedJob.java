/*
 * Coroutine body run when group widgets are removed: for each removed widget id it loads that
 * widget's stored settings and deletes them from the shared preferences. create copies the
 * captured ids and context into a new instance bound to a continuation, and invoke chains create
 * with invokeSuspend.
 */
package com.lorsaza.gphone.acc.widget.group;

import android.content.Context;

import unnamed.BinaryLambda;
import unnamed.SuspendLambdaBase;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider$onDeleted$1", f = "WidgetGroupProvider.kt", l = {}, m = "invokeSuspend")
public final class OnDeletedJob extends SuspendLambdaBase implements BinaryLambda {
	public final int[] $appWidgetIds;
	public final Context $context;

	public OnDeletedJob(int[] appWidgetIds, Context context, Continuation<? super OnDeletedJob> continuation) {
		super(2, continuation);
		this.$appWidgetIds = appWidgetIds;
		this.$context = context;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new OnDeletedJob(this.$appWidgetIds, this.$context, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((OnDeletedJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		// An empty id array does nothing; load is called only so delete can build the per-id keys
		// from the settings object.
		for (int appWidgetId : this.$appWidgetIds) {
			Context context = this.$context;
			WidgetSettings.delete(WidgetSettings.WidgetSettingsStores.load(context, appWidgetId), context);
		}
		return Unit.INSTANCE;
	}
}
