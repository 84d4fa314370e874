/*
 * Suspend lambda run when a Glance find-apps widget is deleted: it drops the widget's cached state
 * from the repository map, resolves the Glance id to its app-widget id and deletes that widget's
 * keys from the find-apps preferences.
 */
package com.lorsaza.gphone.acc.widget.FindApps;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.glance.GlanceId;

import java.util.Map;

import unnamed.AppWidgetIds;
import unnamed.BinaryLambda;
import unnamed.FindAppsRepository;
import unnamed.SuspendLambdaBase;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.widget.FindApps.GlanceWidgetFindApps$onDelete$2", f = "WidgetFindAppsProvider.kt", l = {}, m = "invokeSuspend")
public final class FindAppsDeleteCont extends SuspendLambdaBase implements BinaryLambda {
    public final GlanceId $id;
    public final Context $context;

    public FindAppsDeleteCont(Continuation continuation, Context context, GlanceId glanceId) {
        super(2, continuation);
        this.$id = glanceId;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final GlanceId glanceId = this.$id;
        return new FindAppsDeleteCont(continuation, this.$context, glanceId);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Builds a fresh instance for this call's continuation and runs it at once.
        return ((FindAppsDeleteCont) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final Map __glanceMap = FindAppsRepository.states;
        // The in-memory entry, keyed by GlanceId, is removed separately from the preferences
        // cleanup that follows.
        __glanceMap.remove(this.$id);
        int appWidgetId = AppWidgetIds.getAppWidgetId(this.$id, this.$context);
        // The application context serves both the preferences lookup and the removal.
        final Context applicationContext = this.$context.getApplicationContext();
        final SharedPreferences prefs = FindAppsWidgetState.Storage.getPrefs(applicationContext);
        // readState here only yields a state whose widgetId is set; removeFromPrefs deletes keys
        // by that id whatever values were read.
        FindAppsWidgetState.removeFromPrefs(FindAppsWidgetState.Storage.readState(prefs, appWidgetId), applicationContext);
        return Unit.INSTANCE;
    }
}
