/*
 * Each kind casts subject and arg to its own types. Kind 0 executes a store batch and converts the
 * result, and kind 1 runs a block inside a nested store context. Kind 2 combines a measured
 * duration with h83 data, and any other kind takes the JSON stored under a UUID.
 */
package unnamed

import dramerex.h83
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

// kind selects which of the merged blocks runs; subject and arg are its captured values
suspend fun MultiStepContinuation(subject: Any?, arg: Any?, kind: Byte): Any? {
    return when (kind) {
        0.toByte() -> {
            var callback = subject as AdapterContext
            val continuation = arg as DataStoreHolder2
            val data = callback.items
            // A null or empty item list skips the runner and executes with false instead.
            val result = if (data == null || data.isEmpty()) {
                continuation.execute(false, StoreCallback(continuation, null, 0))
            } else {
                val newContinuation = StoreCallback(continuation, null, 0)
                val future = continuation.runner().run(BatchCallback(continuation, newContinuation, callback, null))
                future
            }
            (continuation.converter.convert(result))
        }
        1.toByte() -> {
            val database = arg as DataStoreHolder2
            val parent = coroutineContext[CoroutineContext2Key]
            // An enclosing store context, if present, validates this database before the new
            // context is nested under it.
            parent?.validate(database)
            withContext(CoroutineContext2(parent, database), (ContextBlock(database, subject as suspend (Any?) -> Any?, null, null)))
        }
        2.toByte() -> {
            val h = arg as h83
            val elapsed = (subject as suspend () -> Durations)()
            h83.a(Durations.combine(elapsed.value, h.g()), h)
            Unit
        }
        else -> {
            val adUuid = arg as UUID
            val adJsonObject = JsonStore.fetch(adUuid)
            // The entry is removed straight after it is read, so this call consumes it.
            JsonStore.remove(adUuid)
            adJsonObject
        }
    }
}
