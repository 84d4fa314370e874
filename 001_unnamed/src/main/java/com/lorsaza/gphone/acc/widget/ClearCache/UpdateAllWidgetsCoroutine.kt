/*
 * Runs UpdateWidgetsCoroutine on the default dispatcher while
 * WidgetClearCacheProvider.isCalcRunning is set to true.
 */
package com.lorsaza.gphone.acc.widget.ClearCache

import android.content.Context
import kotlinx.coroutines.withContext
import unnamed.CoroutineDispatchers

private class UpdateAllWidgetsCoroutine(
    private val context: Context,
    private val forceRefresh: Boolean
){
    suspend operator fun invoke() {
        WidgetClearCacheProvider.isCalcRunning = true
        try {
            withContext(CoroutineDispatchers.defaultDispatcher) {
                UpdateWidgetsCoroutine(context, forceRefresh)()
            }
        } finally {
            // The finally block clears the flag even when the update throws or is cancelled.
            WidgetClearCacheProvider.isCalcRunning = false
        }
    }
}
