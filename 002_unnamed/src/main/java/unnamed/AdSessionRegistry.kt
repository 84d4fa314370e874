/*
 * Keeps one content holder per widget id, filled with content loaded on the background dispatcher.
 */
package unnamed

import android.content.Context

import java.util.LinkedHashMap

import kotlinx.coroutines.withContext

object AdSessionRegistry {
  @JvmField
  val sessions = LinkedHashMap<WidgetId, ContentHolder>()

  suspend fun register(context: Context, widgetId: WidgetId) {
    val content: WidgetContent = withContext(AppDispatchers.background, WidgetContentLoader(
      context,
      widgetId,
      null
    )
    )

    // Repeat registrations reuse the existing holder but still push the freshly loaded content
    // into it.
    sessions.getOrPut(widgetId) { ContentHolders.create(content) }.update(content)
  }
}
