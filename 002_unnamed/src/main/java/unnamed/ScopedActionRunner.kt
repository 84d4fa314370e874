/*
 * Routes the action to page loading when obj equals the Byte 0; any other value requires scope to
 * be an OverscrollHost.
 */
package unnamed

object ScopedActionRunner {
    suspend fun run(obj: Any, scope: Scope, coroutineScope: CoroutineScope4, action: MovableContentController) {
        if (obj == 0.toByte()) {
            loadPage(scope, PageLoadCoroutine(coroutineScope, action, null))
        } else {
            (scope as OverscrollHost).runActionCoroutine(OverscrollCoroutine(coroutineScope, action, null))
        }
    }
}
