/*
 * Suspend lambda that loads a find-apps widget's settings: it maps the Glance id to the app-widget
 * id and returns the state read from the find-apps preferences, with defaults for any key not
 * stored.
 */
package com.lorsaza.gphone.acc.widget.FindApps;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.glance.GlanceId;

import unnamed.AppWidgetIds;
import unnamed.BinaryLambda;
import unnamed.SuspendLambdaBase;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.GlanceWidgetFindAppsDataRepository$LoadWidgetFindAppsObj$obj$1", f = "WidgetFindAppsProvider.kt", l = {}, m = "invokeSuspend")
public final class FindAppsLoadCont extends SuspendLambdaBase implements BinaryLambda {
    public final Context context;
    public final GlanceId glanceId;

    public FindAppsLoadCont(Continuation continuation, Context context, GlanceId glanceId) {
        super(2, continuation);
        this.context = context;
        this.glanceId = glanceId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FindAppsLoadCont(continuation, this.context, this.glanceId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Creates a fresh instance bound to the given continuation and runs it immediately, so its
        // result is the loaded state.
        return ((FindAppsLoadCont) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure the coroutine was resumed with before any preferences are read.
        ResultKt.throwOnFailure(obj);
        int appWidgetId = AppWidgetIds.getAppWidgetId(this.glanceId, this.context);
        final SharedPreferences prefs = FindAppsWidgetState.Storage.getPrefs(this.context);
        // Never null: readState returns a new state, filled with defaults when nothing was saved
        // for this id.
        return FindAppsWidgetState.Storage.readState(prefs, appWidgetId);
    }
}
