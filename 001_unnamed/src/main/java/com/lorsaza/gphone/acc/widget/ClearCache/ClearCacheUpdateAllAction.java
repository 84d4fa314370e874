/*
 * Suspend lambda that, run in a coroutine scope, asks the widget utilities for the ids of placed
 * clear-cache widgets and schedules the update worker only if that lookup returns an array.
 */
package com.lorsaza.gphone.acc.widget.ClearCache;

import android.content.Context;

import unnamed.BinaryLambda;
import unnamed.SuspendLambdaBase;
import unnamed.WidgetUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider$Companion$_UpdateAllAppWidgets$2", f = "WidgetClearCacheProvider.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheUpdateAllAction extends SuspendLambdaBase implements BinaryLambda {
    public final Context $context;

    public ClearCacheUpdateAllAction(Context context, Continuation<? super ClearCacheUpdateAllAction> continuation) {
        // The 2 matches the two arguments invoke receives: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheUpdateAllAction(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh copy bound to the caller's continuation and runs it at once.
        return ((ClearCacheUpdateAllAction) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any widget work.
        ResultKt.throwOnFailure(obj);
        final int[] widgetIds = WidgetUtils.getWidgetIds(this.$context, WidgetClearCacheProvider.class);
        // A null array skips scheduling; an empty array is non-null and still schedules.
        if (widgetIds != null) {
            WidgetClearCacheUpdateWorker.Companion.schedule(this.$context, false, false);
        }
        return Unit.INSTANCE;
    }
}
