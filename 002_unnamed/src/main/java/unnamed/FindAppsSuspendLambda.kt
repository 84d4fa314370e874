/*
 * Chooses how the widget provider updates the given widget ids: variant 0 refreshes them, and any
 * other variant updates them concurrently within the scope.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider
import kotlinx.coroutines.CoroutineScope

suspend fun FindAppsSuspendLambda(
    provider: WidgetFindAppsProvider,
    scope: CoroutineScope,
    context: Context,
    appWidgetIds: IntArray,
    variant: Byte
) {
    when (variant) {
        0.toByte() -> provider.refreshWidgets(scope, context, appWidgetIds)
        else -> provider.updateWidgetsConcurrently(scope, context, appWidgetIds)
    }
}
