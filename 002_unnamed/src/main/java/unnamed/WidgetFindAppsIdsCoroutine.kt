/*
 * Runs WidgetFindAppsProvider's findApps or findAppsAsync for a group of widget ids inside a
 * coroutine. Invoke calls create to get a fresh copy that holds the scope, then starts it with
 * invokeSuspend. The started flag is set before the provider call, so a resume after suspension
 * only checks the result and returns Unit. appWidgetIds is passed on as is, including null.
 */
package unnamed

import android.content.Context
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider

/** Suspend lambda for a set of widgets; [type] 0 runs [WidgetFindAppsProvider.findApps], otherwise findAppsAsync. */
class WidgetFindAppsIdsCoroutine(
    @JvmField val provider: WidgetFindAppsProvider,
    @JvmField val context: Context,
    @JvmField val appWidgetIds: IntArray?,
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
        val lambda = if (type == 0.toByte())
            WidgetFindAppsIdsCoroutine(provider, context, appWidgetIds, completion, 0)
        else
            WidgetFindAppsIdsCoroutine(provider, context, appWidgetIds, completion, 1)
        lambda.scope = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val receiver = value as CoroutineScope4?
        val continuation = completion as CoroutineContinuation?
        return (create(continuation, receiver) as WidgetFindAppsIdsCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            ResultUtils.throwOnFailure(result)
            return UnitValue.INSTANCE
        }
        ResultUtils.throwOnFailure(result)
        val receiver = scope as CoroutineScope4?
        started = true
        val outcome = if (type == 0.toByte())
            provider.findApps(receiver, context, appWidgetIds, this)
        else
            provider.findAppsAsync(receiver, context, appWidgetIds, this)
        // A suspension is passed up as is, and any completed value becomes Unit.
        return if (outcome === CoroutineState.COROUTINE_SUSPENDED) outcome else UnitValue.INSTANCE
    }
}
