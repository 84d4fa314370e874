/*
 * An app widget provider where each framework callback either passes an action object to
 * SecurityUtils.registerWorkerKeepAlive or, when that returns false, runs a suspend lambda on
 * `scope` through runAsync. The suspend entry points deleteWidgets, triggerAction, updateWidgets
 * and resizeWidget first call syncState. syncState starts a FindAppsSuspendLambda in the given
 * TaskScope, and the entry point then works on the widgets through the shared `widget`
 * ActionController. onReceive handles a custom "ACTION_TRIGGER_LAMBDA" broadcast and two
 * broadcasts that update every widget. All other broadcasts go to the base class.
 */
package com.lorsaza.gphone.acc.widget.FindApps

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import unnamed.ActionController
import unnamed.DefaultDispatcher
import unnamed.FindAppsSuspendLambda
import unnamed.GlobalCoroutineScope
import unnamed.IoDispatcher
import unnamed.SecurityUtils
import unnamed.SessionEventLambda
import unnamed.TaskScope
import unnamed.WidgetCache
import unnamed.WidgetIdAction
import unnamed.WidgetIdSuspendLambda
import unnamed.WidgetIdsAction
import unnamed.WidgetIdsSuspendLambda
import unnamed.WidgetKey
import unnamed.WidgetOptionsLambda
import unnamed.WidgetRestoreLambda
import unnamed.WidgetUpdateLambda
import unnamed.awaitAllOf
import unnamed.launchCoroutine
import unnamed.runAsync
import unnamed.runAsyncOn
import unnamed.startAsync

class WidgetFindAppsProvider : AppWidgetProvider() {
	companion object

	override fun onAppWidgetOptionsChanged(ctx: Context,
										   mgr: AppWidgetManager,
										   id: Int,
										   newOpt: Bundle
	) {
		// The options lambda is launched in the global scope on IoDispatcher without waiting for
		// it. updateWidget is then called right away, so the two steps are not ordered relative to
		// each other.
		GlobalCoroutineScope.launchCoroutine(IoDispatcher, block = WidgetOptionsLambda(id, newOpt, null, 2))
		updateWidget(ctx, mgr, id, newOpt)
	}

	override fun onDeleted(ctx: Context, appWidgetIds: IntArray) {
		// When registration returns true, the method returns and no async deletion is scheduled
		// here.
		if (SecurityUtils.registerWorkerKeepAlive(ctx, WidgetIdsAction(this, appWidgetIds, 0))) {
			return
		}
		runAsync(scope, WidgetIdsSuspendLambda(this, ctx, appWidgetIds, null, 0))
	}

	override fun onDisabled(ctx: Context) {
		// The framework calls onDisabled after the last instance of this provider is removed, so
		// the shared cache is emptied at that point.
		WidgetCache.items.clear()
	}

	override fun onEnabled(ctx: Context) {
	}

	override fun onReceive(ctx: Context, intent: Intent) {
		// Any exception inside, such as a missing extra or a missing canonical name, is caught
		// here and ends processing without being rethrown.
		runCatching {
			when (intent.action) {
				"ACTION_TRIGGER_LAMBDA" -> {
					val actionKey = intent.getStringExtra("EXTRA_ACTION_KEY")
						?: error("Intent is missing ActionKey extra")
					// -1 is the sentinel for an absent id, so an extra that actually holds -1 is
					// also rejected.
					val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
					if (appWidgetId == -1) {
						error("Intent is missing AppWidgetId extra")
					}
					if (SecurityUtils.registerWorkerKeepAlive(ctx, WidgetIdAction(this, appWidgetId, actionKey, 0))) {
						return
					}
					runAsync(scope, WidgetIdSuspendLambda(this, ctx, appWidgetId, actionKey, null, 1))
					// Returns early so a trigger broadcast never reaches the update path below.
					return
				}
				// These actions rebuild all widgets of this provider.
				"androidx.glance.appwidget.action.DEBUG_UPDATE",
				"android.intent.action.LOCALE_CHANGED" -> {
				}
				else -> {
					// The base class dispatches the standard widget broadcasts to the onUpdate,
					// onDeleted and related overrides here.
					return super.onReceive(ctx, intent)
				}
			}
			val mgr = AppWidgetManager.getInstance(ctx)
			// The component is built from this class's canonical name, and error() throws if the
			// class has none.
			val name = ComponentName(ctx.packageName,
				javaClass.canonicalName
					?: error("no canonical name"))
			onUpdate(ctx,
				mgr,
				if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
					intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
				} else {
					mgr.getAppWidgetIds(name)
				})
		}.onFailure { ex ->
			Log.e("WidgetFindAppsProvider", "onReceive failed for action ${intent.action}", ex)
		}
	}

	override fun onRestored(
		ctx: Context,
		oldWidgetIds: IntArray,
		newWidgetIds: IntArray,
	) {
		// The lambda receives the application context rather than the receiver's context.
		val appContext = ctx.applicationContext
		runAsyncOn(IoDispatcher, WidgetRestoreLambda(appContext, oldWidgetIds, newWidgetIds, null, 19))
	}

	override fun onUpdate(ctx: Context,
						  appWidgetManager: AppWidgetManager,
						  appWidgetIds: IntArray
	) {
		if (SecurityUtils.registerWorkerKeepAlive(ctx, WidgetIdsAction(this, appWidgetIds, 1))) {
			return
		}
		runAsync(scope, WidgetIdsSuspendLambda(this, ctx, appWidgetIds, null, 1))
	}

	fun updateWidget(ctx: Context,
	                 mgr: AppWidgetManager,
	                 id: Int,
	                 opt: Bundle
	) {
		// This single-widget path follows the same rule: if registration succeeds, nothing is
		// scheduled locally.
		if (SecurityUtils.registerWorkerKeepAlive(ctx, WidgetIdAction(this, id, opt, 1))) {
			return
		}
		runAsync(scope, WidgetIdSuspendLambda(this, ctx, id, opt, null, 0))
	}

	// Handles the given widgets one after another.
	suspend fun deleteWidgets(taskScope: TaskScope, ctx: Context, appWidgetIds: IntArray) {
		// syncState is a plain function, so the deletion loop starts as soon as it returns.
		syncState(taskScope, ctx)
		for (id in appWidgetIds) {
			widget.delete(ctx, id)
		}
	}

	fun syncState(taskScope: TaskScope, ctx: Context) {
		taskScope.launchCoroutine(block = FindAppsSuspendLambda(ctx, this, null, 7))
	}

	suspend fun triggerAction(taskScope: TaskScope, ctx: Context, appWidgetId: Int, actionKey: String) {
		syncState(taskScope, ctx)
		widget.sendEvent(ctx, WidgetKey(appWidgetId), null, SessionEventLambda(actionKey, null, 1))
	}

	// Updates all given widgets in parallel and waits for them to finish.
	suspend fun updateWidgets(taskScope: TaskScope, ctx: Context, appWidgetIds: IntArray) {
		syncState(taskScope, ctx)
		// Each id gets its own async task; an empty id array awaits an empty list.
		val updates = appWidgetIds.map { id -> taskScope.startAsync(block = WidgetUpdateLambda(this, ctx, id, null)) }
		awaitAllOf(updates)
	}

	suspend fun resizeWidget(taskScope: TaskScope, ctx: Context, appWidgetId: Int, options: Bundle) {
		syncState(taskScope, ctx)
		// The options bundle is passed both to sendEvent and into the event lambda.
		widget.sendEvent(ctx, WidgetKey(appWidgetId), options, SessionEventLambda(options, null, 0))
	}

	val scope = DefaultDispatcher
	val widget = ActionController(13)
}
