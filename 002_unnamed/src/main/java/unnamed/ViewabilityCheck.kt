/*
 * Handles geometry updates by deciding whether a view is fully viewable, and if so passes each
 * stored query key and entry to f34.a with the holder's scope.
 */
package unnamed

import dramerex.f34
import dramerex.k84
import dramerex.yj3

import android.graphics.Rect

import kotlinx.coroutines.CoroutineScope

class ViewabilityCheck(scope: CoroutineScope, queryIdMap: Map<*, *>, service: yj3)
    : ScopedStateHolder(scope, queryIdMap, service), GeometryListener {

  override suspend fun onGeometry(it: k84) {
    val clientRect: Rect = it.d
    val iRect: Rect = it.i
    val gRect: Rect = it.g
    val width = clientRect.width()
    val height = it.d.height()
    // A rectangle counts only when its flag is set and its size equals the client rectangle's, for
    // example 300x250 against 300x250.
    val gMatches = it.h && gRect.height() == height && gRect.width() == width
    val iMatches = it.j && iRect.height() == height && iRect.width() == width
    // both rectangles must cover the whole view
    val viewable = gMatches && iMatches

    if (viewable) {
      for (entry in (queries as Map<*, *>).entries) {
        val key = entry.key as String
        val value = entry.value as QueryEntry
        f34.a(
          scope as CoroutineScope,
          null,
          dramerex.b3(key, value, null, 8))
      }
    }
  }
}
