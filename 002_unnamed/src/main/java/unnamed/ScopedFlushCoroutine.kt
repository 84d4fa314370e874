/*
 * Suspending wrapper that runs a FlushBody inside db.runTransaction and returns the transaction's
 * result. The constructor's parameter order fixes mode: completion first gives 1 and completion
 * last gives 0, and create picks the matching constructor so copies keep it. Mode 0 passes bool to
 * runTransaction and a computed flag plus bool to FlushBody. Mode 1 passes key to runTransaction
 * and bool then key to FlushBody.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

final class ScopedFlushCoroutine : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField var hasResumed = false
    @JvmField val mode: Byte
    @JvmField val db: CacheStore
    @JvmField val key: Boolean
    @JvmField val bool: Boolean
    @JvmField val block: Function1<Continuation<Any?>, Any?>

    constructor(
        completion: Continuation<Any?>?,
        db: CacheStore,
        key: Boolean,
        bool: Boolean,
        block: Function1<Continuation<Any?>, Any?>,
    ) : super(2, completion) {
        this.mode = 1
        this.db = db
        this.key = key
        this.bool = bool
        this.block = block
    }

    constructor(
        db: CacheStore,
        key: Boolean,
        bool: Boolean,
        block: Function1<Continuation<Any?>, Any?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        this.mode = 0
        this.db = db
        this.key = key
        this.bool = bool
        this.block = block
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (mode.toInt()) {
            0 -> ScopedFlushCoroutine(db, key, bool, block, completion)
            else -> ScopedFlushCoroutine(completion, db, key, bool, block)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p2, p1) as ScopedFlushCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        when (this.mode.toInt()) {
            0 -> {
                if (hasResumed) {
                    throwOnFailure(input)
                    return input
                } else {
                    throwOnFailure(input)
                    // For example, with key true, an empty and locked store gives false and a
                    // non-empty one gives true; key false always gives false.
                    val skipWrite = (!db.isEmpty() || !db.isLocked()) && key
                    val hrm = FlushBody(skipWrite, bool, db, null, block, 0)
                    // Set before the call, so a resume after suspension returns the resumed value
                    // without starting a second transaction.
                    hasResumed = true
                    val res = db.runTransaction(bool, hrm, this)
                    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return res
                }
            }
            else -> {
                if (hasResumed) {
                    throwOnFailure(input)
                    return input
                } else {
                    throwOnFailure(input)
                    val hrm = FlushBody(bool, key, db, null, block, 1)
                    hasResumed = true
                    val res = db.runTransaction(key, hrm, this)
                    if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    return res
                }
            }
        }
    }
}
