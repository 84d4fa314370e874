/*
 * Runs one widget's load from WidgetFindAppsProvider inside a coroutine. Invoke builds a fresh
 * copy through create, which stores the scope. invokeSuspend then calls loadFromBundle or
 * loadFromString with that scope, the context, the widget id and the extra. The started flag takes
 * the place of a label: it is set before the call, so a resume after suspension only checks the
 * result and returns Unit.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider

/** Suspend lambda for one widget; [type] 0 passes a [Bundle] extra, otherwise a [String] extra. */
class WidgetFindAppsCoroutine(
    @JvmField val provider: WidgetFindAppsProvider,
    @JvmField val context: Context,
    @JvmField val widgetId: Int,
    @JvmField val extra: Any?,
    completion: CoroutineContinuation?,
    @JvmField val type: Byte,
) : BaseSuspendLambda(2, completion), BinaryFunction {
    /**
     * Receiver scope, set on the instances create builds.
     */
    @JvmField
    var scope: Any? = null

    @JvmField
    var started = false

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        // Casts extra to the type that type expects, so a non-null extra of the wrong class fails
        // here with ClassCastException.
        val lambda = if (type == 0.toByte())
            WidgetFindAppsCoroutine(provider, context, widgetId, extra as Bundle?, completion, 0)
        else
            WidgetFindAppsCoroutine(provider, context, widgetId, extra as String?, completion, 1)
        lambda.scope = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val receiver = value as CoroutineScope4?
        val continuation = completion as CoroutineContinuation?
        return (create(continuation, receiver) as WidgetFindAppsCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            ResultUtils.throwOnFailure(result)
            return UnitValue.INSTANCE
        }
        ResultUtils.throwOnFailure(result)
        val receiver = scope as CoroutineScope4?
        val outcome = if (type == 0.toByte()) {
            val bundle = extra as Bundle?
            started = true
            provider.loadFromBundle(receiver, context, widgetId, bundle, this)
        } else {
            val text = extra as String?
            started = true
            provider.loadFromString(receiver, context, widgetId, text, this)
        }
        return if (outcome === CoroutineState.COROUTINE_SUSPENDED) outcome else UnitValue.INSTANCE
    }
}
