/*
 * Runs a block inside a database transaction in one of two ways chosen by mode. Mode 0 hands the
 * block to db.runTransaction wrapped in RunBody. Mode 1 drives the transaction itself with
 * beginTransaction, the block, commitTransaction and endTransaction. Each invoke builds a fresh
 * instance, so hasResumed starts false for every run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

final class TransactionRunner(
    @JvmField val mode: Byte,
    completion: Continuation<Any?>?,
    @JvmField val block: Function1<Continuation<Any?>, Any?>,
    @JvmField val db: CacheStore,
) : LambdaBase(1, completion), Function1<Continuation<Any?>, Any?> {
    @JvmField var hasResumed = false

    override fun invoke(p1: Continuation<Any?>): Any? {
        return when (mode.toInt()) {
            0 -> TransactionRunner(0, p1, block, db).invokeSuspend(kotlin.Result.success(Unit))
            else -> TransactionRunner(1, p1, block, db).invokeSuspend(kotlin.Result.success(Unit))
        }
    }

    override fun invokeSuspend(input: kotlin.Result<Any?>): Any? {
        when (mode.toInt()) {
            0 -> {
                if (hasResumed) {
                    input.getOrThrow()
                    return input.getOrNull()
                } else {
                    input.getOrThrow()
                    val txn = RunBody(0, null, block, db)
                    hasResumed = true
                    val result = db.runTransaction(false, txn, this)
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return result
                }
            }
            else -> {
                // On resume, input carries the block's result, which is committed and returned
                // like a direct result.
                var blockResult: Any? = input.getOrNull()
                if (hasResumed) {
                    try {
                        input.getOrThrow()
                    } catch (t: Throwable) {
                        // A failure delivered on resume still closes the transaction opened before
                        // suspension.
                        db.endTransaction()
                        throw t
                    }
                } else {
                    input.getOrThrow()
                    db.beginTransaction()
                    try {
                        hasResumed = true
                        blockResult = block(this)
                        // Suspending here leaves the transaction open until resume.
                        if (blockResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (t: Throwable) {
                        db.endTransaction()
                        throw t
                    }
                }
                try {
                    // endTransaction runs once on each path that finishes: after a commit, or
                    // before rethrowing when the block or the commit fails.
                    db.commitTransaction()
                } catch (t: Throwable) {
                    db.endTransaction()
                    throw t
                }
                db.endTransaction()
                return blockResult
            }
        }
    }
}
