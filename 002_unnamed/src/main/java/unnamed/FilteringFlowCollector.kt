/*
 * One FlowCollector whose constructor sets kind and fills the generic state, upstream and
 * transform fields with different types per kind, which emit casts back according to kind. Each
 * constructor's field layout must match its emit branch, or the casts throw ClassCastException.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// kind 0 drops values until the predicate first fails, kind 1 emits the result of the
// transaction block for each value, kind 2 emits downstream within the given context
class FilteringFlowCollector : FlowCollector<Any?> {
    val kind: Byte
    val state: Any
    val upstream: Any
    val transform: Any

    constructor(
        registry: Ref.BooleanRef,
        upstream: FlowCollector<Any>,
        predicate: BinaryFunction
    ) {
        this.kind = 0
        this.state = registry
        this.upstream = upstream
        this.transform = predicate
    }

    constructor(upstream: FlowCollector<Any>, transform: RoomDatabase, action: Function1<Any?, Any?>) {
        this.kind = 1
        this.upstream = upstream
        this.state = transform
        this.transform = action
    }

    constructor(
        upstream: FlowCollector<Any>,
        context: CoroutineContext,
    ) {
        this.kind = 2
        this.state = context
        // Here upstream holds the result of folding the context from 0 with ColorUtils3.combine,
        // not a collector; the real collector is wrapped in the SuspendBlock.
        this.upstream = context.fold(0, ColorUtils3.combine)
        this.transform = SuspendBlock(upstream, null, 0.toByte())
    }



    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val registry = state as Ref.BooleanRef
                val upstream = upstream as FlowCollector<Any>
                // Once the flag is set, later values pass without calling the predicate. Example:
                // with predicate x < 3 and values 1, 4, 2, the 1 is dropped, while 4 and 2 are
                // emitted.
                if (registry.element) {
                    upstream.emit(value)
                    return
                }

                val predicate = transform as BinaryFunction
                if (predicate.invoke(value) as Boolean) return
                registry.element = true
                upstream.emit(value)
            }
            1 -> {
                val upstream = upstream as FlowCollector<Any>
                val transform = state as RoomDatabase
                val action = this.transform as Function1<Any?, Any?>
                // The emitted value itself is ignored; every emission runs the transaction block
                // and emits its result.
                val updatedCache =
                    DBUtil.performSuspending(transform, true, false, action as (SQLiteConnection) -> Any?)
                upstream.emit(updatedCache)
            }
            else -> {

                val collector = state as CoroutineContext
                val activeJob= value
                val task = upstream

                val retry = transform as SuspendBlock
                DialogHelpers.runWithContext(collector,activeJob,task,retry)
            }
        }
    }

}
