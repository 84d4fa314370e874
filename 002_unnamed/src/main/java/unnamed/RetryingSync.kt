/*
 * Obtains a count and then runs the holder's cleanup step as a resumable one-argument suspend
 * lambda, with label recording the suspension it left off at. When remoteFlag is enabled the count
 * comes from countSource. Otherwise a ConfigSyncTask produces it on the worker dispatcher. Any
 * failure from cleanup is sent to errorSink together with the count and then rethrown.
 */
package unnamed

class RetryingSync(
    val store: DataStoreHolder2,
    continuation: Continuation3<*>,
) : LambdaBase(1, continuation), ObjectFunction {
    var label: Byte = 0
    var savedCount = 0

    override fun invoke(p1: Any?): Any? = RetryingSync(store, p1 as Continuation3<*>).invokeSuspend(KotlinUnit.INSTANCE)

    override fun invokeSuspend(value: Any?): Any? {
        val holder = store
        var result: Any? = value
        var count: Int? = null
        when (label.toInt()) {
            0 -> {
                y6.讎(result)
                if (holder.remoteFlag.isEnabled()) {
                    val source = holder.countSource()
                    label = 1
                    result = source.fetchCount(this)
                    if (result === yi.COROUTINE_SUSPENDED) return yi.COROUTINE_SUSPENDED
                    count = (result as Number).toInt()
                } else {
                    // Label 2 is set without suspending, so control falls through to the
                    // ConfigSyncTask branch with a null config.
                    label = 2
                    result = null
                }
            }
            1 -> {
                y6.讎(result)
                count = (result as Number).toInt()
            }
            2 -> y6.讎(result)
            3 -> {
                y6.讎(result)
                count = (result as Number).toInt()
            }
            4 -> {
                // savedCount is read back here because the local count does not survive the
                // suspension inside cleanup.run.
                val saved = savedCount
                try {
                    y6.讎(result)
                } catch (e: Throwable) {
                    holder.errorSink.send(ExceptionResult(saved, e))
                    throw e
                }
                return KotlinUnit.INSTANCE
            }
            else -> {
                ErrorUtils.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Without a count yet, it is computed on the store's dispatcher
        if (count == null) {
            val hcp = result as ModuleConfig?
            val 罓 = ConfigSyncTask(holder, hcp, null)
            val dispatcher = holder.dispatchers.worker
            label = 3
            result = ivg.艬(dispatcher, 罓, this)
            if (result === yi.COROUTINE_SUSPENDED) return yi.COROUTINE_SUSPENDED
            count = (result as Number).toInt()
        }
        try {
            val cleanup = holder.cleanup
            // Stored before label 4 so that a failure delivered on resume can still report the
            // count, for example ExceptionResult(5, e) after a count of 5.
            savedCount = count
            label = 4
            result = cleanup.run(this)
        } catch (e: Throwable) {
            holder.errorSink.send(ExceptionResult(count, e))
            throw e
        }
        if (result === yi.COROUTINE_SUSPENDED) return yi.COROUTINE_SUSPENDED
        return KotlinUnit.INSTANCE
    }
}
