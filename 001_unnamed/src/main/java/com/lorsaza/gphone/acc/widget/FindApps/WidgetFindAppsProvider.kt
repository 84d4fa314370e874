/*
 * This Glance receiver hosts AppListWidget for the Find Apps widget. When the last instance is
 * removed, it clears the in-memory repository states. On option changes it records the widget's
 * size bounds into that widget's stored state. After a backup restore it moves stored states from
 * the old ids to the new ones, marks the restore as completed and redraws every instance. Its
 * companion updateWidget lets the configuration screen refresh a single instance.
 */
package com.lorsaza.gphone.acc.widget.FindApps

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.updateAll
import com.lorsaza.gphone.acc.main.CoreApp
import kotlinx.coroutines.launch
import unnamed.AppListWidget
import unnamed.CoroutineDispatchers
import unnamed.CoroutineHolder
import unnamed.CoroutineLauncher
import unnamed.FindAppsRepository
import unnamed.LogFacade
import unnamed.WidgetUtils

class WidgetFindAppsProvider : GlanceAppWidgetReceiver() {

	/**
	 * The getter returns this one instance for every call on the same receiver.
	 */
	private val glanceWidget = AppListWidget()

	override val glanceAppWidget: AppListWidget
		get() = glanceWidget

	override fun onDisabled(context: Context) {
		// This clears cached state for all instances when the last one is removed.
		FindAppsRepository.states.clear()
	}

	override fun onEnabled(context: Context) {
	}

	override fun onAppWidgetOptionsChanged(
		context: Context,
		appWidgetManager: AppWidgetManager,
		appWidgetId: Int,
		newOptions: Bundle
	) {
		// The size is written asynchronously, so super runs before the state is saved.
		CoroutineHolder.INSTANCE.launch(CoroutineDispatchers.ioDispatcher) {
			// record widget size
			val ctx = CoreApp.getInstance()
			val st = FindAppsWidgetState.Storage.readState(
				FindAppsWidgetState.Storage.getPrefs(ctx), appWidgetId
			)
			// The minimum width and height are stored as normal, and the maximum width and height
			// as extra.
			val size = WidgetUtils.WidgetSize(newOptions)
			st.normalWidth = size.minWidth
			st.extraWidth = size.maxWidth
			st.normalHeight = size.minHeight
			st.extraHeight = size.maxHeight
			st.saveToPrefs(ctx)
		}
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
	}

	override fun onRestored(context: Context, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
		val applicationContext = context.applicationContext

		CoroutineLauncher.goAsync(this, CoroutineDispatchers.ioDispatcher) {
			try {
				// States must be remapped to the new ids before the redraw below reads them.
				FindAppsWidgetState.Storage.updateStates(applicationContext, oldWidgetIds, newWidgetIds)
				val widgetIds = WidgetUtils.getWidgetIds(applicationContext,
					WidgetFindAppsProvider::class.java)
				if (widgetIds != null && widgetIds.isNotEmpty()) {
					val manager = AppWidgetManager.getInstance(applicationContext)
					// Setting OPTION_APPWIDGET_RESTORE_COMPLETED tells the host that each restored
					// widget has been handled.
					val extras = bundleOf(AppWidgetManager.OPTION_APPWIDGET_RESTORE_COMPLETED to true)
					widgetIds.forEach { widgetId -> manager.updateAppWidgetOptions(widgetId, extras) }
					AppListWidget().updateAll(applicationContext)
					widgetIds.forEach { LogFacade.isAllowed(applicationContext, "widget #$it settings restored") }
				}
			} catch (e: Throwable) {
				// failures during restore are ignored
			}
		}
	}

	companion object {

		private val sizeMode = SizeMode.Exact

		suspend fun updateWidget(ctx: CoreApp, appWidgetId: Int) {
			// An id with no Glance id, whether the lookup returns null or throws, makes the method
			// return without updating anything.
			val glanceId = try {
				GlanceAppWidgetManager(ctx).getGlanceIdBy(appWidgetId)
			} catch (e: Throwable) {
				null
			} ?: return

			// The repository is updated first, and the widget is redrawn after it.
			FindAppsRepository.update(ctx, glanceId)
			AppListWidget().update(ctx, glanceId)
		}
	}
}
