/*
 * Both arguments arrive untyped and are cast according to kind, so a mismatched pair fails with a
 * ClassCastException. The emitted snapshot carries only settings.grant(null), and its other two
 * fields are null.
 */
package unnamed

import android.content.Context

// Kind 0 runs a context action, any other kind emits a session snapshot after an error.
class StartupErrorHandler(val monolithExecutor: Any?, val kind: Byte) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? =
        when (kind.toInt()) {
            0 -> invoke(first as Context, second as String)
            else -> invoke(first as ValueCollector, second as Throwable)
        }

    suspend fun invoke(context: Context, s: String): Any {
        val action = monolithExecutor as ContextAction
        action.invoke(context, s)
        return Unit
    }

    suspend fun invoke(collector: ValueCollector, th: Throwable): Any {
        val userSession = SessionSnapshot((monolithExecutor as SessionManager).settings.grant(null), null, null)
        th.message
        collector.emit(userSession)
        return Unit
    }
}
