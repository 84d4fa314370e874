package unnamed

import com.lorsaza.gphone.base.work.blBaseCoroutineWorker

/**
 * Adds (type 0) or removes (any other type) the worker's id under [name] in the work registry.
 */
@Suppress("unused")
suspend fun runWorkerRequest(
    name: String,
    request: blBaseCoroutineWorker,
    type: Byte
) {
    val id = request.params.id
    // Only type 0 adds; every other value, not just 1, removes.
    when (type.toInt()) {
        0 -> WorkRegistry.instance.add(name, id)
        else -> WorkRegistry.instance.remove(name, id)
    }
}
