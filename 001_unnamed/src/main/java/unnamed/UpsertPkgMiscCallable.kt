package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The body of the misc DAO's transaction for one row: inserts the AppPackageMisc row, or updates
 * it when the insert is ignored; gives 1 for an insert, else the update's result.
 */
class UpsertPkgMiscCallable(
    @JvmField val dao: PkgMiscDao,
    @JvmField val misc: AppPackageMisc,
    completion: Continuation<*>?
) : Function1<Continuation<Any?>, Any?> {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = {
            if ((dao.insert(misc) as Number).toLong() != -1L) 1 else dao.update(misc)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
