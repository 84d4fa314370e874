/*
 * Refreshes every placed clear-cache widget through WidgetClearCacheProvider.refreshWidgets and
 * passes forceRefresh along.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import android.appwidget.AppWidgetManager
import android.content.Context
import unnamed.WidgetUtils

internal class UpdateWidgetsCoroutine(
    private val context: Context,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        // A null id array ends the call early, before AppWidgetManager is fetched.
        val ids = WidgetUtils.getWidgetIds(context, WidgetClearCacheProvider::class.java)
            ?: return
        WidgetClearCacheProvider.refreshWidgets(
            context, AppWidgetManager.getInstance(context), ids, forceRefresh
        )
    }
}
